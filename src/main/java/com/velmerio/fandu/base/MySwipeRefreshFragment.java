/*
 * Fragment base that adds pull-to-refresh and load-more paging to the recycler view fragment.
 * Setup finds the refresh layout, the loading overlay and the offline banner, and then starts
 * autoRefresh instead of calling the presenter directly. The refresh callback runs
 * requestDataRefresh, which resets to page 1, and the load-more callback runs loadData to fetch
 * the next page. The fields page, count and o are shared state sent with each request. addNews
 * replaces the list on page 1 and ends paging when the data runs out.
 */
package com.velmerio.fandu.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.NetworkBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MySwipeRefreshFragment<P extends MyListPresenter,A extends BaseQuickAdapter,M>  extends MyRecycleViewFragment<P,A,M> {
    SmartRefreshLayout mSmartRefreshLayout;
    LottieAnimationView lottieView;
    LinearLayout llLoading,ll_no_network;
    /**
     * Current page, starting at 1; refresh resets it and each load-more increments it by one.
     */
    public int page = 1;
    public int count = 20; //每一页展示多少条数据
    /**
     * Extra query argument forwarded to the presenter with every page request; set it with setO.
     */
    public Object o ;
    public void setO(Object o) {
        this.o = o;
    }
    @Override
    protected void initAllMembersView(@NonNull View rootView) {
        super.initAllMembersView(rootView);
        // EventBus throws on a duplicate registration, so the subscriber is registered only if it
        // is not registered yet.
        if(!EventBus.getDefault().isRegistered(this)){//加上判断
            EventBus.getDefault().register(this);
        }
        mSmartRefreshLayout =  rootView.findViewById(R.id.smartLayout);
        llLoading=rootView.findViewById(R.id.ll_loading);
        lottieView=rootView.findViewById(R.id.lottie_view);
        // Blocks touches on the list while a refresh or load-more is in progress.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setDisableContentWhenLoading(true);
        ll_no_network=rootView.findViewById(R.id.ll_no_network);
        if (mSmartRefreshLayout != null) {
            // Starts the header refresh; its refresh callback is what requests the first page,
            // because this setup makes no direct presenter call.
            mSmartRefreshLayout.autoRefresh();
            llLoading.setVisibility(View.VISIBLE);
            lottieView.setAnimation(R.raw.loading1);
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    requestDataRefresh();
                }
            });
            mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData();
                }
            });

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkEvent(NetworkBean networkBean) {
        // The banner is visible only while the latest event reports no connection.
        if(networkBean.IsNetworkConn){
            ll_no_network.setVisibility(View.GONE);
        }else{
            ll_no_network.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public  void requestDataRefresh(){
        // Resets the no-more-data flag first, otherwise load-more would stay disabled after a
        // refresh.
        mSmartRefreshLayout.setNoMoreData(false);
        page = 1;
        presenter.getList(rootView,page,count,o);
    }
    @Override
    public void loadData(){
        // For example, when page 3 is showing, this requests page 4 with the current count.
        page = page + 1;
        presenter.getList(rootView,page,count,o);
    }

    @Override
    public void addNews(List<M> newList, int allCount) {
        // When the result is for page 1, old items are dropped and the initial loading overlay and
        // animation are dismissed before the new items are added.
        if(page == 1){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            llLoading.setVisibility(View.GONE);
            if(lottieView.isAnimating()){
                lottieView.cancelAnimation();
            }
        }
        adapter.addData(newList);
        // Marks the end of data when the total is reached or a page returns fewer than count
        // items. For example, 45 items with allCount 45 stops paging, and so does a page of 5
        // items with count 20.
        if (adapter.getData().size() >= allCount||newList.size()<count) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        mSmartRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void hideProgress() {
        // The layout's state shows which gesture started the request: a header state is finished
        // as a refresh, and a footer state as a load-more.
        RefreshState refreshState = mSmartRefreshLayout.getState();
        if (refreshState.isHeader){
            mSmartRefreshLayout.finishRefresh();
        }else if (refreshState.isFooter){
            mSmartRefreshLayout.finishLoadMore();
        }
    }

}
