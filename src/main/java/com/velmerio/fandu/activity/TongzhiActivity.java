/*
 * Lists TongzhiBean items in a swipe-refresh screen and routes taps by each item's Type. A tap on
 * an item's tv_shensu child opens FengjinshensuActivity, with the extras depending on whether Type
 * is 3 or 4. A tap on the row itself opens PersonHomeActivity for Type 5. Any other Type does
 * nothing on either tap.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.TongzhiAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.TongzhiBean;
import com.velmerio.fandu.presenter.TongzhiPresenter;

public class TongzhiActivity extends MySwipeRefreshActivity<TongzhiPresenter, TongzhiAdapter, TongzhiBean> {

    @Override
    protected String provideTitle() {
        return "通知";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);

        // The adapter delivers child clicks only for ids registered here, so without this call the
        // listener below would never fire for tv_shensu.
        adapter.addChildClickViewIds(R.id.tv_shensu);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, so the item is read at tap
                // time rather than captured when the row was bound.
                TongzhiBean tongzhiBean = (TongzhiBean) adapter.getData().get(position);
                // Type 3 sends type "0" with the item's ToId as familyid, and Type 4 sends type
                // "1" with no id; the two cases are told apart only by these extras.
                if (tongzhiBean.Type == 3) {
                    startActivity(new Intent(getContext(), FengjinshensuActivity.class)
                            .putExtra("type", "0")
                            .putExtra("familyid", tongzhiBean.ToId));
                } else if (tongzhiBean.Type == 4) {
                    startActivity(new Intent(getContext(), FengjinshensuActivity.class)
                            .putExtra("type", "1"));
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Row taps act only for Type 5, passing ToId as friendid with type "1"; rows of
                // every other Type ignore the tap.
                TongzhiBean itemTongzhiBean = (TongzhiBean) adapter.getData().get(position);
                if (itemTongzhiBean.Type == 5) {
                    // 进入对方主页
                    startActivity(new Intent(getContext(), PersonHomeActivity.class)
                            .putExtra("friendid", itemTongzhiBean.ToId)
                            .putExtra("type", "1"));
                }
            }
        });

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A vertical single-column list, which is the LinearLayoutManager default.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TongzhiAdapter provideAdapter() {
        return new TongzhiAdapter();
    }


    @Override
    public TongzhiPresenter createPresenter() {
        return new TongzhiPresenter();
    }



}
