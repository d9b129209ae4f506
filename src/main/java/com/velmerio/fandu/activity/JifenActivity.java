/*
 * Shows the user's JifenBean data as a four-cell day grid, the NowJiFenAmount total, a
 * continued-days line, a SignIn button, three bonus blocks for days five to seven, and a one-tab
 * ViewPager holding a JifenRenwuFragment. initAllMembersView sets up the views and calls
 * presenter.getData(). The result comes back through the EntityView callback model, which repaints
 * every one of these views from the bean. Tapping tv_qiandao sends HttpUtils.SignIn, and on
 * success it calls presenter.getData() again so that model redraws with the new state. The bound
 * view fields are filled by ButterKnife.bind in onCreate.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.DayAdapter;
import com.velmerio.fandu.adapter.MyViewPagerAdapter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.DayBean;
import com.velmerio.fandu.bean.JifenBean;
import com.velmerio.fandu.fragment.JifenRenwuFragment;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.JifenPresenter;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我要积分
 */

public class JifenActivity extends ToolBarActivity<JifenPresenter> implements EntityView<JifenBean>{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.tv_jilu)
    TextView tvJilu;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_lianxu_qiandao)
    TextView tvLianxuQiandao;
    @BindView(R.id.tv_tian5)
    TextView tvTian5;
    @BindView(R.id.tv_jifen5)
    TextView tvJifen5;
    @BindView(R.id.ll_jifen5)
    LinearLayout llJifen5;
    @BindView(R.id.tv_tian6)
    TextView tvTian6;
    @BindView(R.id.tv_jifen6)
    TextView tvJifen6;
    @BindView(R.id.ll_jifen6)
    LinearLayout llJifen6;
    @BindView(R.id.tv_tian7)
    TextView tvTian7;
    @BindView(R.id.tv_jifen7)
    TextView tvJifen7;
    @BindView(R.id.ll_jifen7)
    LinearLayout llJifen7;
    /**
     * Created on first use and then reused, so a repeated initAllMembersView resets the same
     * ImmersionBar instead of building another one.
     */
    ImmersionBar immersionBar;

    /**
     * Backs recycleView; each model call replaces its list with the first four DayBean entries.
     */
    DayAdapter dayAdapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifen;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        // fitsSystemWindows(false) lets content draw under the status bar. The next line therefore
        // pushes rlHeader down by the status bar height so the header is not covered.
        immersionBar.reset()
                .fitsSystemWindows(false)
                .init();
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);

        dayAdapter = new DayAdapter();
        // Four columns for the four cells that model supplies, so the days fill exactly one row.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recycleView.setAdapter(dayAdapter);
        // Starts the data request; the page shows nothing data-driven until model is called with
        // the result.
        presenter.getData();


        // Inflated with no parent, so the XML root's layout params are not applied. Its three
        // child views are cached in the fields declared after createPresenter.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_item_qiandao_qi,null);

        lljifen = footerView.findViewById(R.id.ll_jifen);
        tvTian = footerView.findViewById(R.id.tv_tian);
        tvjifen = footerView.findViewById(R.id.tv_jifen);




        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        JifenRenwuFragment registerInfoADP = new JifenRenwuFragment();
        pagerAdapter.addFragment(registerInfoADP, "我要积分");
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so this tab is
        // replaced by one titled with the adapter's "我要积分" entry.
        tabLayout.addTab(tabLayout.newTab());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public JifenPresenter createPresenter() {
        return new JifenPresenter();
    }

    /**
     * Views of the inflated ui_item_qiandao_qi layout, looked up once in initAllMembersView.
     */
    View footerView;
    LinearLayout lljifen;
    TextView tvTian;
    TextView tvjifen;


    @Override
    public void model(JifenBean jifenBean) {

        Integer ContinuedDays = jifenBean.ContinuedDays;

        List<DayBean> dayBeanList = new ArrayList<>();
        // Each of the first four days is marked signed when its index is below ContinuedDays. For
        // example, ContinuedDays 3 marks indexes 0, 1 and 2 as signed and leaves 3 unsigned. The
        // DayBean objects in jifenBean are changed in place.
        for(int i=0;i<4;i++){
            DayBean dayBean = jifenBean.DayList.get(i);
            dayBean.isSign = i <ContinuedDays;
            dayBeanList.add(jifenBean.DayList.get(i));
        }

        dayAdapter.setNewInstance(dayBeanList);
        dayAdapter.notifyDataSetChanged();

        // Concatenating with an empty string turns the amount into text; calling setText with a
        // bare int would be read as a resource id.
        tvJifen.setText(""+jifenBean.NowJiFenAmount);
        // setForegroundColor applies to the span appended just before it, so only the day count is
        // drawn in red1.
        SpanUtils.with(tvLianxuQiandao)
                .append("已连续签到")
                .append(""+jifenBean.ContinuedDays)
                .setForegroundColor(getContext().getResources().getColor(R.color.red1))
                .append("天")
                .create();

        // Once today is signed, the button is disabled and gets the other drawable, so it cannot
        // send SignIn again until a later model call re-enables it.
        if(jifenBean.IsTodaySign){
            tvQiandao.setEnabled(false);
            tvQiandao.setBackgroundResource(R.drawable.radius_solid_qiandao_0_30);
        }else {
            tvQiandao.setEnabled(true);
            tvQiandao.setBackgroundResource(R.drawable.radius_solid_qiandao30);
        }
        // Below five days, all three bonus blocks get the plain drawable and black text. At 5, 6
        // or 7 the blocks up to that day are highlighted in turn. For example, 6 whitens blocks
        // five and six; block seven is not touched by that branch and keeps its current look.
        if(ContinuedDays <5){
            llJifen5.setBackgroundResource(R.drawable.radius_jianbian_qiandao0);
            llJifen6.setBackgroundResource(R.drawable.radius_jianbian_qiandao0);
            llJifen7.setBackgroundResource(R.drawable.radius_jianbian_qiandao0);

            tvTian5.setTextColor(getContext().getResources().getColor(R.color.theme_black));
            tvJifen5.setTextColor(getContext().getResources().getColor(R.color.theme_black));
            tvTian6.setTextColor(getContext().getResources().getColor(R.color.theme_black));
            tvJifen6.setTextColor(getContext().getResources().getColor(R.color.theme_black));
            tvTian7.setTextColor(getContext().getResources().getColor(R.color.theme_black));
            tvJifen7.setTextColor(getContext().getResources().getColor(R.color.theme_black));
        }
        if(ContinuedDays ==5){
            llJifen5.setBackgroundResource(R.drawable.radius_jianbian_qiandao);

            tvTian5.setTextColor(getContext().getResources().getColor(R.color.white));
            tvJifen5.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        if(ContinuedDays ==6){
            llJifen5.setBackgroundResource(R.drawable.radius_jianbian_qiandao);
            llJifen6.setBackgroundResource(R.drawable.radius_jianbian_qiandao);

            tvTian5.setTextColor(getContext().getResources().getColor(R.color.white));
            tvJifen5.setTextColor(getContext().getResources().getColor(R.color.white));
            tvTian6.setTextColor(getContext().getResources().getColor(R.color.white));
            tvJifen6.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        if(ContinuedDays ==7){
            llJifen5.setBackgroundResource(R.drawable.radius_jianbian_qiandao);
            llJifen6.setBackgroundResource(R.drawable.radius_jianbian_qiandao);
            llJifen7.setBackgroundResource(R.drawable.radius_jianbian_qiandao);

            tvTian5.setTextColor(getContext().getResources().getColor(R.color.white));
            tvJifen5.setTextColor(getContext().getResources().getColor(R.color.white));
            tvTian6.setTextColor(getContext().getResources().getColor(R.color.white));
            tvJifen6.setTextColor(getContext().getResources().getColor(R.color.white));
            tvTian7.setTextColor(getContext().getResources().getColor(R.color.white));
            tvJifen7.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        // Only blocks five and six get their amount from the bean (DayList indexes 4 and 5);
        // tvJifen7's text is not set here.
        tvJifen5.setText(jifenBean.DayList.get(4).JiFen+"积分");
        tvJifen6.setText(jifenBean.DayList.get(5).JiFen+"积分");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the bound fields are null until this call returns.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.iv_help, R.id.tv_qiandao, R.id.ll_duihuanhuiyuan,R.id.ll_jifenjilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_qiandao:
                // SignIn is sent with an empty parameter map.
                HashMap<String, Object> map = new HashMap<>();
                HttpUtils.SignIn(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        ToolsUtils.showSuccess("签到成功");
                        // Refetching makes model run again, which disables the button and updates
                        // the total and the day count.
                        presenter.getData();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, map);
                break;
            case R.id.ll_duihuanhuiyuan:
                startActivity(JifenduihuanhuiyuanActivity.class);
                break;
            case R.id.ll_jifenjilu:
                startActivity(JifenJiluActivity.class);
                break;
        }
    }
}
