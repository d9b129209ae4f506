/*
 * Lists families that match a search key, built on MySwipeRefreshFragment, which uses
 * provideAdapter for its adapter and provideLayoutManager for a vertical list. The key comes from
 * the getInstance arguments and is stored with setO. An AllConditionBean event with flag 1 stores
 * a new key and calls requestDataRefresh. Tapping a family opens FamilyDetailActivity with its Id.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FamilyDetailActivity;
import com.velmerio.fandu.adapter.SearchFamilyAdapter;
import com.velmerio.fandu.base.MySwipeRefreshFragment;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.presenter.SearchFamilyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索家族圈
 */
public class SearchFamilyFragment extends MySwipeRefreshFragment<SearchFamilyPresenter, SearchFamilyAdapter, FamilyBean> {
    /**
     * Stores the key under "searchhomekey" for initAllMembersView to read back.
     */
    public static SearchFamilyFragment getInstance(String searchhomekey) {
        SearchFamilyFragment jiazu = new SearchFamilyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchhomekey", searchhomekey);
        jiazu.setArguments(bundle);
        return jiazu;
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        // setO runs before super.initAllMembersView, so the key from the arguments is already
        // stored when the base class sets itself up.
        setO(getArguments().getString("searchhomekey"));
        super.initAllMembersView(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view,  int position) {
                FamilyBean myFamillyModel = (FamilyBean) adapter.getData().get(position);
                // Sends the family's Id as the "familyid" extra.
                startActivity(new Intent(getContext(), FamilyDetailActivity.class).putExtra("familyid", myFamillyModel.Id));
            }
        });
        // Layout the adapter shows when the result list is empty.
        adapter.setEmptyView(R.layout.ui_empty_zanwusousuojieguo);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSearchKey(AllConditionBean msg) {
        // Only flag 1 updates the key and reloads; other flags are ignored.
        if(msg.getFlag()==1){
            setO(msg.searchHomekey);
            requestDataRefresh();
        }
    }
    @Override
    public void onDestroyView() {
        // Pairs with the guarded registration above, so no events arrive after the views are
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common_white;
    }

    @Override
    public SearchFamilyPresenter createPresenter() {
        return new SearchFamilyPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SearchFamilyAdapter provideAdapter() {
        return new SearchFamilyAdapter();
    }
}
