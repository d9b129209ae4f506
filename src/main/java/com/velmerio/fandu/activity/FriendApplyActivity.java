/*
 * Lists incoming friend requests and lets the user accept or reject each one. The base
 * MySwipeRefreshActivity builds the refreshable list from provideLayoutManager and provideAdapter.
 * This class adds the empty view and handlers for the two row buttons. Each button builds a
 * request map for the tapped item and passes it to caozuo, which sends it and, on success, reloads
 * the list through requestDataRefresh.
 */
package com.velmerio.fandu.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FriendApplyAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.FriendApplyBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.FriendApplyPresenter;

import java.util.HashMap;
import java.util.Map;

public class FriendApplyActivity extends MySwipeRefreshActivity<FriendApplyPresenter, FriendApplyAdapter, FriendApplyBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FriendApplyAdapter provideAdapter() {
        return new FriendApplyAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        // Child clicks are reported only for ids registered here, so both buttons must be listed
        // for the switch below to receive them.
        adapter.addChildClickViewIds(R.id.tv_agree_not,R.id.tv_agree);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter here is the listener's parameter, which hides the activity field of the
                // same name. Because the listener is set on that field, both name the same list
                // adapter.
                FriendApplyBean b = (FriendApplyBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_agree:
                        Map<String, Object> map = new HashMap<>();
                        // Accept sends state 0 and reject sends state 1. Both send the request's
                        // FriendId under the same key.
                        map.put("frinendid", b.FriendId);
                        map.put("state", 0);
                        caozuo(map);
                        break;
                    case R.id.tv_agree_not:
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("frinendid", b.FriendId);
                        map1.put("state", 1);
                        caozuo(map1);
                        break;
                }
            }
        });

    }

    /**
     * 同意或拒绝
     *
     * @param map
     */
    public void caozuo(Map<String, Object> map) {
        // Sends the map unchanged. The list is reloaded only in onSuccess, so a failed call leaves
        // the row where it is.
        HttpUtils.AgreeOrNotFriendApply(new SubscriberRes() {
            @Override
            public void onSuccess(Object uploadFile) {
                // Fetches the list again rather than removing the row locally, so the screen shows
                // the server's state after the change.
                requestDataRefresh();//重新请求数据
            }

            @Override
            public void onCompleted() {
                // Keeps only the base class's completion handling.
                super.onCompleted();
            }
        }, map);

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_haoyoushenqing;
    }

    @Override
    protected String provideTitle() {
        return "好友申请";
    }

    @Override
    public FriendApplyPresenter createPresenter() {
        return new FriendApplyPresenter();
    }
}
