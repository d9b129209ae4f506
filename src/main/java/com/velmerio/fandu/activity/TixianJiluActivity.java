/*
 * Lists TixianjiluBean records in a swipe-refresh screen. It supplies the title, the layout, a
 * vertical linear layout manager, the adapter and the presenter to MySwipeRefreshActivity, and
 * shows an empty-content view when there are no rows.
 */
package com.velmerio.fandu.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.TixianJiluAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.TixianjiluBean;
import com.velmerio.fandu.presenter.TixianJiluPresenter;

public class TixianJiluActivity extends MySwipeRefreshActivity<TixianJiluPresenter, TixianJiluAdapter, TixianjiluBean> {

    @Override
    protected String provideTitle() {
        return "提现记录";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_white;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after the base setup, so the empty view is set on whatever adapter that setup left
        // in the adapter field.
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TixianJiluAdapter provideAdapter() {
        return new TixianJiluAdapter();
    }


    @Override
    public TixianJiluPresenter createPresenter() {
        return new TixianJiluPresenter();
    }
}
