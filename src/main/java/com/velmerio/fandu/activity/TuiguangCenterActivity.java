/*
 * Shows the user's promotion screen with invited users, promotion earnings, a QR code and share
 * actions. On setup, presenter.getData requests a TuiguangCenterBean for model(), and
 * getQiabaoData fetches the wallet separately for the amount. model() fills the invitee list,
 * shows the view-all link only when there are invitees, and loads the QR code from the stored user
 * info. The invite button and the toolbar icon both open one SharePopup2, created on first use.
 * Its numbered choices send a share to a platform, copy the share URL or save the QR image.
 */
package com.velmerio.fandu.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.YaoqingUserAdapter;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.MyQianbaoBean;
import com.velmerio.fandu.bean.TuiguangCenterBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.SharePopup2;
import com.velmerio.fandu.presenter.TuiguangCenterPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.view.EntityView;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

/**
 * 推广中心
 */
public class TuiguangCenterActivity extends ToolBarActivity<TuiguangCenterPresenter> implements EntityView<TuiguangCenterBean> {

    @BindView(R.id.fl_haibao)
    FrameLayout flHaibao;
    @BindView(R.id.iv_haibao)
    ImageView ivHaibao;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_save_haibao)
    FrameLayout llSaveHaibao;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    @BindView(R.id.tv_yaoqinghaoyou)
    TextView tvYaoqinghaoyou;



    
    /**
     * The wallet request has no parameters, and only ExtensionAmount is shown, with a yuan sign in
     * front.
     */
    public void getQiabaoData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.MyWallet(new SubscriberRes<MyQianbaoBean>() {
            @Override
            public void onSuccess(MyQianbaoBean model) {
                tvMoney.setText("￥" + model.ExtensionAmount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);

    }
    YaoqingUserAdapter yaoqingUserAdapter;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        presenter.getData();
        getQiabaoData();
        // model() replaces this adapter's data each time the presenter answers.
        yaoqingUserAdapter=new YaoqingUserAdapter();
        recycleView.setAdapter(yaoqingUserAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The toolbar icon opens the same share popup, with the same choices, as the invite button.
        ivCol.setImageResource(R.drawable.tui_share);
        ivCol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(tvYaoqinghaoyou);
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_tuiguangzhongxin;
    }

    @Override
    protected String provideTitle() {
        return "推广中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TuiguangCenterPresenter createPresenter() {
        return new TuiguangCenterPresenter();
    }

    /**
     * The popup is created on the first share tap and reused, so later taps reopen the same popup.
     */
    SharePopup2 sharePopup;
    @Override
    public void model(TuiguangCenterBean tuiguangCenterBean) {

        yaoqingUserAdapter.setNewInstance(tuiguangCenterBean.InvitationList);
        yaoqingUserAdapter.notifyDataSetChanged();

        // The view-all link shows only when there is at least one invitee; an empty list hides it.
        if(tuiguangCenterBean.InvitationList.size()>0){
            tvViewAll.setVisibility(View.VISIBLE);
        }else {
            tvViewAll.setVisibility(View.GONE);
        }

        //二维码
        TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().QrCode, ivQr, 2, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_view_all, R.id.tv_yaoqinghaoyou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_all: //查看全部
                startActivity(YaoqingUserActivity.class);
                break;
            case R.id.tv_yaoqinghaoyou:  //分享
                if (sharePopup == null) {
                    sharePopup = new SharePopup2(getContext());
                }
                // The popup is shown only when it isn't already on screen, so a repeat tap does
                // not stack a second popup.
                if (!sharePopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                }
                // The listener is set again on every tap, replacing the old one. Choices 1 to 4
                // share to a platform, 5 copies ShareUrl, 6 saves a bitmap drawn from ivQr, and
                // any other index does nothing.
                sharePopup.setMyClickListener(new SharePopup2.MyClickListener() {
                    @Override
                    public void click(int index) {
                        switch (index) {
                            case 1:  //微信
                                showShare(Wechat.NAME);
                                break;
                            case 2: //朋友圈
                                showShare(WechatMoments.NAME);
                                break;
                            case 3: //QQ
                                showShare(QQ.NAME);
                                break;
                            case 4://qq空间
                                showShare(QZone.NAME);
                                break;
                            case 5://复制链接
                                StringUtil.copy(TuiguangCenterActivity.this, BaseApp.getmUtil().getUserinfo().ShareUrl);
                                break;
                            case 6://保存
                                // This saves what ivQr shows at that moment, so it is only the QR
                                // code once the image has loaded.
                                TextUtil.saveBitmap(getContext(), TextUtil.getViewBitmap(ivQr));
                                break;
                        }

                    }
                });
                break;
        }
    }
    public void showShare(String platfrom) {

        // Each share uses the app name as title and site, a fixed text, a bundled image, and the
        // user's ShareUrl as title link, link and site link; only the target platform changes.
        // setPlatform sends the share straight to that platform instead of showing a platform
        // grid.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platfrom);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getContext().getString(R.string.app_name));
        oks.setTitleUrl(BaseApp.getmUtil().getUserinfo().ShareUrl);
        oks.setText("体验式戒赌，永不复赌");
        oks.setImageData(BitmapFactory.decodeResource(getResources(),R.drawable.my_share));
        oks.setUrl(BaseApp.getmUtil().getUserinfo().ShareUrl);
        oks.setComment(getContext().getString(R.string.app_name));
        oks.setSite(getContext().getString(R.string.app_name));
        oks.setSiteUrl(BaseApp.getmUtil().getUserinfo().ShareUrl);
        oks.show(getContext());
    }
}
