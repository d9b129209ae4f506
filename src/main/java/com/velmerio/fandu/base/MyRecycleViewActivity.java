/*
 * Base for list screens that show a RecyclerView with the id recycle_view. After the parent's
 * initAllMembersView, it asks subclasses for a layout manager, an adapter and an optional
 * decoration and wires them up. Results arrive through addNews, which appends them to the adapter.
 */
package com.velmerio.fandu.base;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmerio.fandu.R;
import com.velmerio.fandu.view.ArrayView;

import java.util.List;

public abstract class MyRecycleViewActivity<P extends BasePresenter, A extends BaseQuickAdapter, M> extends ToolBarActivity<P> implements ArrayView<M> {

    public A adapter;
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        layoutManager = provideLayoutManager();
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that item changes never resize the RecyclerView, so it can skip relaying out
        // itself.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);

        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        // The default provideItemDecoration returns null, so no decoration is added unless a
        // subclass overrides it.
        if (itemDecoration != null) recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void addNews(List<M> datas,int page) {
        // The page argument is ignored and every call appends, so a first page arrives after
        // whatever is already shown.
        adapter.addData(datas);
    }

    @Override
    public void loadData() {

    }

}
