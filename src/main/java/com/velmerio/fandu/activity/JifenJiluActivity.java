/*
 * Shows JifenJiluBean records under the title "积分记录". MySwipeRefreshActivity is parameterised with
 * the presenter, adapter and bean types. This subclass only supplies the layout, the title, a
 * vertical LinearLayoutManager, a new JifenJiluAdapter and a new JifenJiluPresenter.
 */
package com.velmerio.fandu.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.JifenJiluAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.JifenJiluBean;
import com.velmerio.fandu.presenter.JifenJiluPresenter;

/**
 * 积分记录
 */

public class JifenJiluActivity extends MySwipeRefreshActivity<JifenJiluPresenter, JifenJiluAdapter, JifenJiluBean> {



    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_jifenjilu;
    }

    @Override
    protected String provideTitle() {
        return "积分记录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();


    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A LinearLayoutManager built from a Context alone is vertical, so the records stack top
        // to bottom.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JifenJiluAdapter provideAdapter() {
        // A new adapter is returned on each call rather than a cached one.
        return new JifenJiluAdapter();
    }

    @Override
    public JifenJiluPresenter createPresenter() {
        return new JifenJiluPresenter();
    }
}
