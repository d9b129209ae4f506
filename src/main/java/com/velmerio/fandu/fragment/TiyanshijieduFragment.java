/*
 * Loads one TiyanBean through TiyanPresenter and shows its notice, cover images and play count,
 * choosing between a game frame and a video card by IsAnZhuoOpen. The data arrives in model, the
 * EntityView callback, and is kept for the video clicks. Tapping the centre cover asks the server
 * for a game url and opens GameActivity or a tip popup depending on the response code. The data is
 * requested again each time the fragment is shown after being hidden.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.GameActivity;
import com.velmerio.fandu.activity.TxVideoPlayerActivity;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.bean.GameBean;
import com.velmerio.fandu.bean.TiyanBean;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.VipTipPopup;
import com.velmerio.fandu.presenter.TiyanPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;
import com.velmerio.fandu.widget.CustomRoundAngleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

public class TiyanshijieduFragment extends ToolBarFragment<TiyanPresenter> implements EntityView<TiyanBean> {
    /**
     * Created once in initAllMembersView; onHiddenChanged relies on it already existing.
     */
    ImmersionBar immersionBar;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Resetting and then initialising reapplies the bar settings when the fragment comes
            // back, and the data is fetched again.
            immersionBar.reset().init();
            presenter.getData();
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.init();
        presenter.getData();
        // Adds a top margin equal to the status bar height, so the top layout sits below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(llTop);
    }

    @Override
    public TiyanPresenter createPresenter() {
        return new TiyanPresenter();
    }

    @BindView(R.id.iv_center_fengmian)
    CustomRoundAngleImageView ivCenterFengmian;

    @BindView(R.id.iv_bottom_fengmian)
    ImageView ivBottomFengmian;
    @BindView(R.id.fl_youxi)
    FrameLayout fl_youxi;
    @BindView(R.id.card_video)
    CardView card_video;

    @BindView(R.id.iv_bottom_fengmian1)
    CustomRoundAngleImageView iv_bottom_fengmian1;

    @BindView(R.id.tv_bofangliang)
    TextView tvBofangliang;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Last data received; it stays null until model runs, which is why the video clicks check it.
     */
    TiyanBean data;

    @Override
    public void model(TiyanBean datum) {
        this.data = datum;
        tvContent.setText(datum.Notice);
        Glide.with(this).load(TextUtil.getImagePath(datum.MiddleImg)).into(ivCenterFengmian);
        Glide.with(this).load(TextUtil.getImagePath(datum.VideoSumImg)).into(ivBottomFengmian);
        // For example, SeeNums 120 gives "播放 120次".
        tvBofangliang.setText("播放 " + datum.SeeNums + "次");
        // Both views get default visibility first, and the branch below then sets them again. When
        // IsAnZhuoOpen is true the video card with its own cover is shown and the game frame is
        // hidden; when it is false the game frame is shown.
        fl_youxi.setVisibility(View.VISIBLE);
        card_video.setVisibility(View.GONE);
        if (datum.IsAnZhuoOpen) {
            fl_youxi.setVisibility(View.GONE);
            card_video.setVisibility(View.VISIBLE);
            Glide.with(this).load(TextUtil.getImagePath(datum.AnZhuoVideoSumImg)).into(iv_bottom_fengmian1);
        } else {
            fl_youxi.setVisibility(View.VISIBLE);
            card_video.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.iv_center_fengmian, R.id.iv_bottom_fengmian, R.id.card_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_center_fengmian:
                HashMap<String, Object> map = new HashMap<>();
                // The game url is requested with an empty parameter map.
                HttpUtils.GameUrlInfo(new SubscriberRes<GameBean>() {

                    @Override
                    public void onSuccess(GameBean obj) {

                        startActivity(new Intent(getContext(), GameActivity.class).putExtra("gameUrl", obj.GameUrl));

                    }

                    @Override
                    public void onNext(BaseEntityRes<GameBean> gameBeanBaseEntityRes) {
                        if (gameBeanBaseEntityRes.code == 200) {
                            startActivity(new Intent(getContext(), GameActivity.class).putExtra("gameUrl", gameBeanBaseEntityRes.data.GameUrl));
                        } else if (gameBeanBaseEntityRes.code == 9011) {
                            if (vipTipPopup == null) {
                                vipTipPopup = new VipTipPopup(getContext());
                            }
                            if (!vipTipPopup.isShow()) {
                                new XPopup.Builder(getContext()).asCustom(vipTipPopup).show();
                            }
                        } else {
                            ToolsUtils.showWarning(gameBeanBaseEntityRes.error);
                        }
                    }
                }, map);
                break;
            case R.id.iv_bottom_fengmian:
                if (data!=null){
                    // Plays the Video url; nothing happens before data has arrived.
                    startActivity(new Intent(getContext(), TxVideoPlayerActivity.class).putExtra("videoUrl",data.Video));

                }
                break;
            case R.id.card_video:
                if (data!=null){
                    // The video card plays AnZhuoVideo instead of Video.
                    startActivity(new Intent(getContext(), TxVideoPlayerActivity.class).putExtra("videoUrl",data.AnZhuoVideo));

                }
                break;
        }
    }

    /**
     * Opens the url with a VIEW intent; an empty url only shows a warning.
     */
    public void openBrower(String url) {
        if (!StringUtil.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } else {
            ToolsUtils.showWarning("地址不存在");
        }

    }

    /**
     * Created on the first 9011 response and reused afterwards.
     */
    VipTipPopup vipTipPopup;

    @Override
    protected int provideContentViewId() {
        // Layout holding the covers, the game frame, the video card and the notice text.
        return R.layout.ui_fragment_tiyanshijiedu2;
    }

    @Override
    protected String provideTitle() {
        // No title for this fragment.
        return null;
    }
}
