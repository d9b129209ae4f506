/*
 * Shows a swipe-refresh list of FansiBean rows and lets the user open a row's profile or follow
 * and unfollow that person from the list. The base class owns the list, the adapter instance and
 * the reload. This class adds the click wiring in initAllMembersView and supplies the layout,
 * adapter, presenter and title through the provide methods. A tap on a row or on its head image
 * starts PersonHomeActivity with the row's OppositeId. The follow button sends FollowUserOrNot
 * with state 1 to follow or 0 to unfollow, and a successful reply calls requestDataRefresh.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FansiAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.FansiBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.CancelFollowPopup;
import com.velmerio.fandu.presenter.FansiPresenter;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

public class FansiActivity extends MySwipeRefreshActivity<FansiPresenter, FansiAdapter, FansiBean> {

    /**
     * Created on the first unfollow tap and then reused for every row; only its click listener
     * changes from tap to tap.
     */
    CancelFollowPopup cancelFollowPopup;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Layout the adapter shows in place of the list while it holds no rows.
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);

        // Only these two child ids are routed to the child-click listener below, so a case added
        // to that switch also needs its id registered here.
        adapter.addChildClickViewIds(R.id.tv_guanzhu, R.id.iv_head);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FansiBean fansiBean = (FansiBean) adapter.getData().get(position);
                // Item taps and head taps open the same screen with identical extras, so a change
                // to one should be mirrored in the other.
                startActivity(new Intent(getContext(), PersonHomeActivity.class)
                        .putExtra("friendid", fansiBean.OppositeId)
                        .putExtra("type", "1"));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // view is the tapped child itself, so the later view.findViewById(R.id.tv_guanzhu)
                // calls return that same button, because findViewById matches the view's own id
                // before searching children.
                FansiBean fansiBean = (FansiBean) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_head:
                        startActivity(new Intent(getContext(), PersonHomeActivity.class)
                                .putExtra("friendid", fansiBean.OppositeId)
                                .putExtra("type", "1"));
                        break;
                    case R.id.tv_guanzhu:
                        // The button stays disabled while a request is in flight, so repeated taps
                        // do not send duplicate follow requests. onCompleted or onError re-enables it.
                        if (fansiBean.IsFollow) {
                            // 取消关注弹窗
                            if (cancelFollowPopup == null) {
                                cancelFollowPopup = new CancelFollowPopup(getContext());
                            }
                            // Stops a second copy of the shared popup from stacking when the
                            // button is tapped while the popup is already open.
                            if (!cancelFollowPopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .asCustom(cancelFollowPopup)
                                        .show();
                            }
                            // The listener is replaced on every tap, so the confirm acts on the
                            // row tapped last; the button is disabled only once the user confirms,
                            // not while the popup is open.
                            cancelFollowPopup.setMyClickListener(new CancelFollowPopup.MyClickListener() {
                                @Override
                                public void click() {
                                    view.findViewById(R.id.tv_guanzhu).setEnabled(false);
                                    final Map<String, Object> map = new HashMap<>();
                                    map.put("friendid", fansiBean.OppositeId);
                                    // state 0 unfollows this friendid; the else branch sends 1 for
                                    // the same key to follow.
                                    map.put("state", 0);
                                    HttpUtils.FollowUserOrNot(new SubscriberRes() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            // IsFollow is never flipped locally, so what the
                                            // button does on the next tap depends on the rows this
                                            // refresh brings back.
                                            requestDataRefresh();
                                            view.findViewById(R.id.tv_guanzhu).setEnabled(true);
                                        }

                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                            view.findViewById(R.id.tv_guanzhu).setEnabled(true);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            view.findViewById(R.id.tv_guanzhu).setEnabled(true);
                                        }
                                    }, map);
                                }
                            });

                        } else {
                            // Following needs no confirmation, so the button is disabled and the
                            // request is sent at once.
                            view.findViewById(R.id.tv_guanzhu).setEnabled(false);
                            final Map<String, Object> map = new HashMap<>();
                            map.put("friendid", fansiBean.OppositeId);
                            map.put("state", 1);
                            HttpUtils.FollowUserOrNot(new SubscriberRes() {
                                @Override
                                public void onSuccess(Object data) {
                                    requestDataRefresh();
                                    view.findViewById(R.id.tv_guanzhu).setEnabled(true);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    view.findViewById(R.id.tv_guanzhu).setEnabled(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    view.findViewById(R.id.tv_guanzhu).setEnabled(true);
                                }
                            }, map);
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FansiAdapter provideAdapter() {
        return new FansiAdapter();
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
    public FansiPresenter createPresenter() {
        return new FansiPresenter();
    }

    @Override
    protected String provideTitle() {
        return "全部粉丝";
    }
}
