/*
 * Lists the users the current user follows and lets them open a profile or unfollow. Tapping a row
 * or its avatar opens PersonHomeActivity with that user's OppositeId and type "1". The follow
 * button shows a confirmation popup kept in cancelFollowPopup. Confirming sends the unfollow
 * request, and on success the row is removed at once and the list is fetched again. The base
 * MySwipeRefreshActivity owns the adapter and the refresh.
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
import com.velmerio.fandu.adapter.MyGuanzhuAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.FansiBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.CancelFollowPopup;
import com.velmerio.fandu.presenter.GuanzhuPresenter;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

public class GuanzhuActivity extends MySwipeRefreshActivity<GuanzhuPresenter, MyGuanzhuAdapter, FansiBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyGuanzhuAdapter provideAdapter() {
        return new MyGuanzhuAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        // Registers the follow button and the avatar so their taps reach the child-click listener
        // below as child clicks, not as plain row clicks.
        adapter.addChildClickViewIds(R.id.tv_guanzhu, R.id.iv_head);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FansiBean b = (FansiBean) adapter.getData().get(position);
                // Same target and extras as the avatar branch below, so a change to one should be
                // made to both.
                startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", b.OppositeId).putExtra("type", "1"));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FansiBean b = (FansiBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        GuanzhuActivity.this.startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", b.OppositeId).putExtra("type", "1"));
                        break;
                    case R.id.tv_guanzhu:
                        // The popup is created on the first follow tap and then reused for every
                        // row.
                        if (cancelFollowPopup == null) {
                            cancelFollowPopup = new CancelFollowPopup(getContext());
                        }
                        // Shows the popup only if it is not already open, so a quick second tap
                        // does not stack another one.
                        if (!cancelFollowPopup.isShow()) {
                            new XPopup.Builder(getContext()).asCustom(cancelFollowPopup).show();
                        }
                        // The listener is replaced on every tap, so confirming always acts on the
                        // row tapped last, whose item is captured as b.
                        cancelFollowPopup.setMyClickListener(new CancelFollowPopup.MyClickListener() {
                            @Override
                            public void click() {
                                //取关
                                Map<String, Object> map = new HashMap<>();
                                map.put("friendid", b.OppositeId);
                                // state 0 asks the server to unfollow the user in friendid.
                                map.put("state", 0);
                                HttpUtils.FollowUserOrNot(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object uploadFile) {
                                        // Searches for the item again instead of using position,
                                        // because the list may have changed while the request was
                                        // running. -1 means b is no longer in the list, and
                                        // nothing is removed.
                                        int index = adapter.getData().indexOf(b);
                                        if (index >= 0) {
                                            adapter.getData().remove(index);
                                            // notifyItemRemoved updates only this row rather than
                                            // redrawing the whole list.
                                            adapter.notifyItemRemoved(index);
                                        }
                                        // Fetches again after the local removal so the list
                                        // matches the server.
                                        requestDataRefresh();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, map);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public GuanzhuPresenter createPresenter() {
        return new GuanzhuPresenter();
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
    protected String provideTitle() {
        return "全部关注";
    }

    /**
     * Null until the first follow-button tap.
     */
    CancelFollowPopup cancelFollowPopup;
}
