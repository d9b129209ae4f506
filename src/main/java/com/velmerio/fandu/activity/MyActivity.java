/*
 * Configures a pull-to-refresh list screen through MySwipeRefreshActivity's provider hooks: a
 * vertical LinearLayoutManager, a MyAdapter, the ui_activity_smart_common layout and a
 * MyPresenter, with Object as the item type.
 */
package com.velmerio.fandu.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.MyAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.presenter.MyPresenter;

public class MyActivity extends MySwipeRefreshActivity<MyPresenter,MyAdapter,Object> {


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyAdapter provideAdapter() {
        return new MyAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    /**
     * Both the title and button hooks return null, so this screen supplies no title text or button
     * label.
     */
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }
}
