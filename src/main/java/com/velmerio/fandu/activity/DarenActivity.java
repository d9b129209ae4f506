/*
 * Shows a refreshable list of DarenBean rows, with loading and paging handled by the
 * MySwipeRefreshActivity base and DarenPresenter. A footer holds rule text that model() fills from
 * ApplyRule, and a header button opens a reusable ShenqingDarenPopup. Tapping a row or its iv_head
 * opens PersonHomeActivity for that row's DaRenId. tv_guanzhu sends a follow or unfollow request
 * through guanzhu, and the row's flag changes only after the server confirms.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.DarenAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.DarenBean;
import com.velmerio.fandu.bean.DarenDataBean;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.ShenqingDarenPopup;
import com.velmerio.fandu.presenter.DarenPresenter;
import com.velmerio.fandu.view.EntityArrayView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the list, EntityArrayView gives this activity the model callback, which receives
 * page-level data carried in DarenDataBean.
 */
public class DarenActivity extends MySwipeRefreshActivity<DarenPresenter, DarenAdapter, DarenBean>implements EntityArrayView<DarenBean, DarenDataBean<DarenBean>>  {

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;

    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.tv_shenqingdaren)
    TextView tvShenqingdaren;


    /**
     * Inflated once in initAllMembersView; tvGuize is null before then, so model must not run
     * before setup.
     */
    View bottomView;
    TextView tvGuize;




    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Inflating with a null parent ignores the root's layout params; the adapter then adds the
        // view as its footer.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.ui_bottom_shenqingguize,null);
        tvGuize=bottomView.findViewById(R.id.tv_guize);
        adapter.setFooterView(bottomView);


        tvShenqingdaren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is created lazily and reused, and the isShow check keeps a second tap
                // from stacking another copy.
                if (shenqingDarenPopup==null){
                    shenqingDarenPopup=new ShenqingDarenPopup(getContext());
                }
                if (!shenqingDarenPopup.isShow()){
                    new XPopup.Builder(getContext()).asCustom(shenqingDarenPopup).show();
                }
            }
        });

        // Child clicks are delivered only for ids registered here, which is why iv_head and
        // tv_guanzhu can reach the child listener.
        adapter.addChildClickViewIds(R.id.iv_head,R.id.tv_guanzhu);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int p) {
                DarenBean darenBean= (DarenBean) adapter.getData().get(p);
                startActivity(new Intent(getContext(),PersonHomeActivity.class).putExtra("type","1").putExtra("friendid",darenBean.DaRenId));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int p) {
                DarenBean postBean = (DarenBean) baseQuickAdapter.getData().get(p);
                switch (view.getId()) {
                    case R.id.iv_head:
                        startActivity(new Intent(getContext(),PersonHomeActivity.class).putExtra("type","1").putExtra("friendid",postBean.DaRenId));
                        break;
                    case R.id.tv_guanzhu:
                        Map<String, Object> map = new HashMap<>();
                        // The requested state is the opposite of the current flag. A row with
                        // IsFollow true sends state 0, and a row with IsFollow false sends state
                        // 1.
                        if (postBean.IsFollow){
                            map.put("state",0);
                        }else {
                            map.put("state",1);
                        }
                        map.put("friendid", postBean.DaRenId);
                        // IsFollow is not changed locally before the request, so quick repeat taps
                        // send the same state until a response arrives.
                        guanzhu(map,p);
                        break;
                }
            }
        });
    }

    /**
     * Null until the first tap on tvShenqingdaren; after that the same instance is reused.
     */
    ShenqingDarenPopup shenqingDarenPopup;

    @Override
    public DarenPresenter createPresenter() {
        return new DarenPresenter();
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_daren;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected DarenAdapter provideAdapter() {
        return new DarenAdapter();
    }

    @Override
    public void model(DarenDataBean<DarenBean> gameDataBeanDataBean) {
        tvGuize.setText(gameDataBeanDataBean.ApplyRule);
    }

    /**
     * onSuccess reads "state" back from the same map; the (int) cast unboxes the Integer put
     * there. Position p must still match the row, because the flag is written by index into
     * adapter.getData().
     */
    public void guanzhu(Map<String, Object> map, int p) {
        HttpUtils.FollowUserOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                if ((int)map.get("state") == 0){
                    adapter.getData().get(p).IsFollow = false;
                }else {
                    adapter.getData().get(p).IsFollow = true;
                }
                // Only row p is redrawn, so the follow button reflects the new IsFollow.
                adapter.notifyItemChanged(p);
                // An empty DianzanGuanzhuBean is posted so EventBus subscribers elsewhere learn
                // that a follow state changed.
                EventBus.getDefault().post(new DianzanGuanzhuBean());

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the iv_fanhui click to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        // The back image simply closes this screen.
        finishActivity();
    }
}
