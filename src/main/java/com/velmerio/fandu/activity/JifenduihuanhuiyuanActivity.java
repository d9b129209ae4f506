/*
 * Shows membership packages in a three-column grid, lets the user pick one, and trades points for
 * that package. initAllMembersView sets up the full-screen bar, the grid and a single-choice click
 * handler, then asks the presenter for data. The presenter hands a HuiyuansBean to model(), which
 * refills the grid, preselects the first package and fills the header and the benefits list. The
 * field vipid is the state these steps share: model() and item taps write it, and the open button
 * reads it to send the exchange request.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.JifenduihuanHuiyuanAdapter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.HuiyuanBean;
import com.velmerio.fandu.bean.HuiyuansBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.JifenduihuanhuiyuanPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;
import com.velmerio.fandu.widget.CircleImageView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JifenduihuanhuiyuanActivity extends ToolBarActivity<JifenduihuanhuiyuanPresenter> implements EntityView<HuiyuansBean> {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    JifenduihuanHuiyuanAdapter jifenduihuanHuiyuanAdapter;
    ImmersionBar immersionBar;
    /**
     * Id of the selected package; it stays null until model() preselects one or the user taps an
     * item, and while it is empty the open button only shows a warning.
     */
    String vipid;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The same bar instance is reused, and reset() drops earlier settings before
        // fitsSystemWindows(false) lets the content draw under the status bar.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().fitsSystemWindows(false).init();
        // Because the content now extends under the status bar, the header gets a top margin equal
        // to the bar's height so the bar does not cover it.
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);
        jifenduihuanHuiyuanAdapter = new JifenduihuanHuiyuanAdapter();
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleView.setAdapter(jifenduihuanHuiyuanAdapter);
        jifenduihuanHuiyuanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<HuiyuanBean> list = jifenduihuanHuiyuanAdapter.getData();
                HuiyuanBean huiyuanBean = list.get(position);
                vipid = huiyuanBean.Id;
                // Keeps a single selection: the tapped item is checked, and only rows whose state
                // changes are refreshed. For example, with item 0 checked, a tap on item 2
                // refreshes items 0 and 2 and leaves item 1 alone.
                for (int x = 0; x < jifenduihuanHuiyuanAdapter.getData().size(); x++) {
                    if (x == position) {
                        jifenduihuanHuiyuanAdapter.getData().get(x).isChecked = true;
                        jifenduihuanHuiyuanAdapter.notifyItemChanged(x);
                    } else {
                        if (jifenduihuanHuiyuanAdapter.getData().get(x).isChecked) {
                            jifenduihuanHuiyuanAdapter.getData().get(x).isChecked = false;
                            jifenduihuanHuiyuanAdapter.notifyItemChanged(x);
                        }
                    }
                }
            }
        });
        // The request is made after the adapter exists, because model() writes its result into
        // that adapter.
        presenter.getData();
    }

    @Override
    public JifenduihuanhuiyuanPresenter createPresenter() {
        return new JifenduihuanhuiyuanPresenter();
    }

    @Override
    public void model(HuiyuansBean huiyuansBean) {
        // When the list has items, the first is checked and its Id stored, so the user can press
        // open without tapping first; an empty list leaves vipid as it was.
        if(huiyuansBean.ItemList.size()>0){
            huiyuansBean.ItemList.get(0).isChecked=true;
            vipid=huiyuansBean.ItemList.get(0).Id;
        }
        jifenduihuanHuiyuanAdapter.setNewInstance(huiyuansBean.ItemList);
        jifenduihuanHuiyuanAdapter.notifyDataSetChanged();
        TextUtil.getImagePath(getContext(), huiyuansBean.HeadUrl, ivHead, 1, true);
        tvName.setText(huiyuansBean.NickName);
        // The header text depends on IsVip: either "membership already active" or a hint that
        // points can also buy member benefits.
        if(huiyuansBean.IsVip){
            tvDesc.setText("您已开通会员");
        }else{
            tvDesc.setText("您还没有开通会员，积分兑换也能尊享会员权益~");
        }
        // Description lists benefits separated by '|', escaped because split takes a regex. Each
        // part becomes a numbered line with its own newlines removed, so "A|B\nC" becomes "1、A", a
        // line break, then "2、BC".
        String[] str = huiyuansBean.Description.split("\\|");
        String des="";
        if(str.length>0){
            for (int x=0;x<str.length;x++){
                des+=(x==0?"":"\n")+(x+1)+"、"+str[x].replace("\n","");
            }
        }
        tvQuanyi.setText(des);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifenduihuanhuiyuan;
    }

    @Override
    protected String provideTitle() {
        return "兑换会员";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.iv_my_fanhui, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.tv_open:
                // Without a selected package the request is not sent and a warning asks the user
                // to choose one.
                if(StringUtil.isEmpty(vipid)){
                    ToolsUtils.showWarning("请选择任一套餐");
                }else{
                    Map<String, Object> values = new HashMap<>();
                    values.put("vipid", vipid);
                    // The request carries only vipid. Only success is handled here: a success
                    // toast is shown and the screen closes.
                    HttpUtils.JiFenToVip(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object o) {
                            ToolsUtils.showSuccess("兑换成功");
                            finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, values);
                }
                break;
        }
    }
}
