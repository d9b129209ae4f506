/*
 * Base fragment that sets up a recycler view from a layout manager, an adapter and an optional
 * decoration supplied by the subclass, then feeds list data into that adapter. Setup runs after
 * the toolbar base's own setup, and the bound recyclerView must already be present. loadData asks
 * the presenter for page 1, and each addNews result is appended to the adapter.
 */
package com.velmerio.fandu.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmerio.fandu.R;
import com.velmerio.fandu.view.ArrayView;

import java.util.List;

public abstract class MyRecycleViewFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M>  extends ToolBarFragment<P>
        implements ArrayView<M>{
    public A adapter;
   public   RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;

    @Override
    protected void initAllMembersView(@NonNull View rootView) {
        super.initAllMembersView(rootView);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells the recycler that its own bounds do not depend on the item count, so
        // adapter changes need not relayout the parent.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        // The default implementation returns null, and null means no decoration is added.
        if (itemDecoration != null){
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    protected  abstract   RecyclerView.LayoutManager  provideLayoutManager();
    protected  abstract   A provideAdapter();
    protected RecyclerView.ItemDecoration provideItemDecoration(){
        return null;
    }
    @Override
    public void loadData() {
        // Requests page 1 with a count of 0 and a new placeholder filter object.
        presenter.getList(rootView,1,0,new Object());
    }

    @Override
    public void addNews(List<M> newList, int allCount) {
        // Appends without clearing, so repeated loads add to the list; allCount is not used at
        // this level.
        adapter.addData(newList);
    }


    /**
     * Progress callbacks do nothing at this level.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

}
