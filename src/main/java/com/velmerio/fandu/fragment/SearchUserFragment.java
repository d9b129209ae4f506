/*
 * Shows user search results in a swipe-refresh list and opens a person's home page when a row is
 * tapped. The search key comes from the fragment arguments and is replaced, with a refresh,
 * whenever an AllConditionBean with flag 1 arrives on EventBus. Registration happens during view
 * setup and is undone in onDestroyView.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.adapter.SearchUserAdapter;
import com.velmerio.fandu.base.MySwipeRefreshFragment;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.SearchUser;
import com.velmerio.fandu.presenter.SearchUserPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragment extends MySwipeRefreshFragment<SearchUserPresenter, SearchUserAdapter, SearchUser> {

    /**
     * The key is saved under "searchhomekey", which initAllMembersView reads back, so the fragment
     * should be created here.
     */
    public static SearchUserFragment getInstance(String searchhomekey) {
        SearchUserFragment sisterFragment2 = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchhomekey", searchhomekey);
        sisterFragment2.setArguments(bundle);
        return sisterFragment2;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common_white;
    }

    @Override
    protected void initAllMembersView(View view) {
        setO(getArguments().getString("searchhomekey"));
        super.initAllMembersView(view);
        // The guard avoids the exception EventBus raises on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            SearchUser bean = (SearchUser) adapter1.getData().get(position);
            // The row's FriendId is sent as "friendid" together with type "1", the same extras the
            // post list sends for an avatar tap.
            startActivity(new Intent(getContext(), PersonHomeActivity.class)
                    .putExtra("type", "1").putExtra("friendid", bean.FriendId));
        });
        adapter.setEmptyView(R.layout.ui_empty_zanwusousuojieguo);
    }

    /**
     * Runs on the main thread, and any event whose flag is not 1 leaves the current key and list
     * as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSearchKey(AllConditionBean bean) {
        if (bean.getFlag()==1){
            setO(bean.searchHomekey);
            //刷新
            requestDataRefresh();
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SearchUserAdapter provideAdapter() {
        return new SearchUserAdapter();
    }

    @Override
    public SearchUserPresenter createPresenter() {
        return new SearchUserPresenter();
    }
}
