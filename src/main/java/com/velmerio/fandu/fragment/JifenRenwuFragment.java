/*
 * Shows JiFenItemList from a JifenBean as a vertical list. Setup creates and attaches the adapter
 * and then asks the presenter for data. The presenter's result comes back through model, which
 * puts it in the adapter.
 */
package com.velmerio.fandu.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.RenwuAdapter;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.bean.JifenBean;
import com.velmerio.fandu.presenter.JifenPresenter;
import com.velmerio.fandu.view.EntityView;

public class JifenRenwuFragment extends ToolBarFragment<JifenPresenter> implements EntityView<JifenBean> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    RenwuAdapter renwuAdapter;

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
        renwuAdapter = new RenwuAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(renwuAdapter);
        // Runs last so the adapter already exists if model is called with the result.
        presenter.getData();
    }

    @Override
    public JifenPresenter createPresenter() {
        return new JifenPresenter();
    }

    @Override
    public void model(JifenBean bean) {
        // Replaces the whole list rather than appending to it, so each result shows only its own
        // items.
        renwuAdapter.setNewInstance(bean.JiFenItemList);
        renwuAdapter.notifyDataSetChanged();
    }
}
