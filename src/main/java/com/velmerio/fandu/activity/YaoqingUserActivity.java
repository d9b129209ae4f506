/*
 * Shows the 邀请记录 list on a swipe-refresh screen. MySwipeRefreshActivity is parameterised with the
 * presenter, adapter and YaoqingUserBean row types and receives each one through its provide and
 * create hooks. This class supplies the title, the ui_activity_smart_common_white layout, a
 * LinearLayoutManager, a new YaoqingUserAdapter and a new YaoqingUserPresenter.
 */
package com.velmerio.fandu.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.YaoqingUserAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.YaoqingUserBean;
import com.velmerio.fandu.presenter.YaoqingUserPresenter;

public class YaoqingUserActivity extends MySwipeRefreshActivity<YaoqingUserPresenter, YaoqingUserAdapter, YaoqingUserBean> {

    @Override
    protected String provideTitle() {
        return "邀请记录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_white;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // LinearLayoutManager defaults to a vertical list.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected YaoqingUserAdapter provideAdapter() {
        return new YaoqingUserAdapter();
    }

    @Override
    public YaoqingUserPresenter createPresenter() {
        return new YaoqingUserPresenter();
    }
}
