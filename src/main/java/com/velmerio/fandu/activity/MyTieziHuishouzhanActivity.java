/*
 * Shows the user's removed posts as a refreshable list in which each row offers an appeal and a
 * restore. Appeal opens ShensuActivity with the whole post. Restore sends SelfDelPost with state
 * 1, drops the row on success and posts ShuaxinBean, so MyTieziActivity reloads its list if it is
 * subscribed.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.TieziHuishouzhanAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.ShuaxinBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.MyHuishouzhanTieziPresenter;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//我的帖子——回收站
public class MyTieziHuishouzhanActivity extends MySwipeRefreshActivity<MyHuishouzhanTieziPresenter, TieziHuishouzhanAdapter, TieziBean> {
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        // Only these two child ids are registered, so they are the only child clicks the switch
        // below receives.
        adapter.addChildClickViewIds(R.id.tv_shensu, R.id.tv_huifu);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TieziBean tieziBean = (TieziBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_shensu:
                        // The whole post travels as an intent extra, which compiles only because
                        // TieziBean is Serializable or Parcelable.
                        startActivity(new Intent(getContext(), ShensuActivity.class)
                                .putExtra("TieziBean", tieziBean)
                        );
                        break;
                    case R.id.tv_huifu:
                        //recover
                        Map<String, Object> map = new HashMap<>();
                        map.put("postid", tieziBean.Id);
                        // state 1 restores the post; MyTieziActivity's delete sends the same
                        // request with state 0.
                        map.put("state", 1);
                        HttpUtils.SelfDelPost(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object res) {
                                // The post is looked up again rather than using position, because
                                // the list may change before the response arrives. A post that is
                                // no longer in the list is skipped without error.
                                int index = adapter.getData().indexOf(tieziBean);
                                if (index >= 0) {
                                    adapter.getData().remove(index);
                                    adapter.notifyItemRemoved(index);
                                }
                                ToolsUtils.showSuccess("已恢复");
                                // Posted after the local removal, so a subscribed MyTieziActivity
                                // reloads its list.
                                EventBus.getDefault().post(new ShuaxinBean());
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, map);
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
    protected TieziHuishouzhanAdapter provideAdapter() {
        return new TieziHuishouzhanAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected String provideTitle() {
        return "回收站";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MyHuishouzhanTieziPresenter createPresenter() {
        return new MyHuishouzhanTieziPresenter();
    }
}
