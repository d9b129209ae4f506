/*
 * Shows JiFenToVipList from a JifenBean as a vertical list and sends a request when an item's
 * status view is tapped. Setup creates and attaches the adapter, asks the presenter for data and
 * registers the child-click handler. The result reaches model, which replaces the adapter's list.
 * A tap reads the tapped item's Id and passes it as vipid to HttpUtils.JiFenToVip.
 */
package com.velmerio.fandu.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.JifenvipAdapter;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.bean.JifenBean;
import com.velmerio.fandu.bean.JifenvipBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.JifenPresenter;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class JifenVipFragment extends ToolBarFragment<JifenPresenter> implements EntityView<JifenBean> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    JifenvipAdapter jifenvipAdapter;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_recycleview;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        jifenvipAdapter = new JifenvipAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(jifenvipAdapter);
        presenter.getData();
        // Child clicks fire only for registered view ids, so tv_status is the only view in a row
        // that triggers the handler below.
        jifenvipAdapter.addChildClickViewIds(R.id.tv_status);
        jifenvipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which is the one model set last.
                JifenvipBean bean=jifenvipAdapter.getData().get(position);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("vipid", bean.Id);
                HttpUtils.JiFenToVip(new SubscriberRes() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                }, map);
            }
        });
    }

    @Override
    public JifenPresenter createPresenter() {
        return new JifenPresenter();
    }

    @Override
    public void model(JifenBean bean) {
        jifenvipAdapter.setNewInstance(bean.JiFenToVipList);
        jifenvipAdapter.notifyDataSetChanged();
    }
}
