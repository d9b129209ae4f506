/*
 * Activity base that adds pull-to-refresh and load-more paging to the recycler view activity.
 * Setup finds the refresh layout, the loading overlay and the offline banner, routes refresh to
 * requestDataRefresh and load-more to loadData, and then asks the presenter for the first page.
 * The fields page, count and o are shared state that goes with every presenter request. addNews
 * replaces the list when page is 1 and marks when no more data remains. Connectivity events from
 * EventBus show or hide the offline banner.
 */
package com.velmerio.fandu.base;

import android.view.View;
import android.widget.LinearLayout;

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

public abstract class MySwipeRefreshActivity<P extends MyListPresenter,A extends BaseQuickAdapter,M>  extends MyRecycleViewActivity<P,A,M> {
     SmartRefreshLayout mSwipeRefreshWidget;
    LottieAnimationView lottieView;
    LinearLayout llLoading,ll_no_network;
    /**
     * Current page, starting at 1; refresh resets it and load-more increments it.
     */
    public int page = 1;
    public int count = 20; //每一页展示多少条数据
    /**
     * Extra query argument passed to the presenter on every page request; set it with setO before
     * setup if the first load should use it.
     */
    public Object o ;

    public void setO(Object o) {
        this.o = o;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The check is needed because EventBus throws when the same subscriber is registered
        // twice.
        if(!EventBus.getDefault().isRegistered(this)){//加上判断
            EventBus.getDefault().register(this);
        }
        mSwipeRefreshWidget =  this.findViewById(R.id.smartLayout);
        llLoading=this.findViewById(R.id.ll_loading);
        lottieView=this.findViewById(R.id.lottie_view);
        // Content touches are blocked during refresh and load-more, so the list cannot be used
        // while it is being updated.
        mSwipeRefreshWidget.setDisableContentWhenRefresh(true);
        mSwipeRefreshWidget.setDisableContentWhenLoading(true);
        ll_no_network=this.findViewById(R.id.ll_no_network);
        if (mSwipeRefreshWidget != null) {
            llLoading.setVisibility(View.VISIBLE);
            lottieView.setAnimation(R.raw.loading1);
            mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    requestDataRefresh();
                }
            });
            mSwipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData();
                }
            });

        }
        // The first load uses the current page value, which is 1 unless it was changed before
        // setup.
        presenter.getList(rootView,page,count,o);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkEvent(NetworkBean networkBean) {
        // Shows the offline banner when disconnected and hides it again when connectivity returns.
        if(networkBean.IsNetworkConn){

            ll_no_network.setVisibility(View.GONE);
        }else{


            ll_no_network.setVisibility(View.VISIBLE);
        }
    }

    public  void requestDataRefresh(){
        // Clears any earlier no-more-data state so load-more works again after a refresh.
        mSwipeRefreshWidget.setNoMoreData(false);
        page = 1;
        presenter.getList(rootView,page,count,o);
    }
    @Override
    public void loadData(){
        // The page is incremented before the request; for example, after page 1, load-more asks
        // for page 2 with count 20.
        page = page + 1;
        presenter.getList(rootView,page,count,o);
    }

    @Override
    public void addNews(List<M> newList, int allCount) {
        // A page-1 result replaces the whole list and stops the initial loading animation.
        if(page == 1){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            llLoading.setVisibility(View.GONE);
            if(lottieView.isAnimating()){
                lottieView.cancelAnimation();
            }
        }
        adapter.addData(newList);
        // Paging ends when the adapter holds at least allCount items or the page came back short.
        // For example, with count 20, a page of 12 items stops load-more even if allCount is
        // larger.
        if (adapter.getData().size() >= allCount||newList.size()<count) {
            mSwipeRefreshWidget.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setEnableRefresh(true);
    }

    @Override
    public void hideProgress() {
        // Finishes whichever gesture is active: a header state means a refresh, and a footer state
        // means a load-more.
        RefreshState refreshState = mSwipeRefreshWidget.getState();
        int size = adapter.getData().size();
        if (refreshState.isHeader){
            mSwipeRefreshWidget.finishRefresh();
        }else if (refreshState.isFooter){
            mSwipeRefreshWidget.finishLoadMore();
        }

    }

}
