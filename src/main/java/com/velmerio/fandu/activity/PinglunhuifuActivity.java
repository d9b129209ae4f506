/*
 * Comment-and-reply list screen that only supplies the pieces its swipe-refresh base asks for.
 * These are the shared layout, the title, null for the button, a linear list, PinglunhuifuAdapter
 * for rows of PinglunHuifuBean, and PinglunhuifuPresenter as the data source.
 */
package com.velmerio.fandu.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.PinglunhuifuAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.PinglunHuifuBean;
import com.velmerio.fandu.presenter.PinglunhuifuPresenter;

/**
 * 评论和回复: comments on my posts and replies to my comments, opened from the messages tab.
 */
public class PinglunhuifuActivity extends MySwipeRefreshActivity<PinglunhuifuPresenter, PinglunhuifuAdapter, PinglunHuifuBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected String provideTitle() {
        return "评论和回复";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // super runs first; adapter is used right after it, so it must already be created by then.
        super.initAllMembersView();
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Default orientation is vertical, one row per item.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected PinglunhuifuAdapter provideAdapter() {
        return new PinglunhuifuAdapter();
    }

    @Override
    public PinglunhuifuPresenter createPresenter() {
        return new PinglunhuifuPresenter();
    }
}
