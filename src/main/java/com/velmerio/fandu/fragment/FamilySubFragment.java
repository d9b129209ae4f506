/*
 * Lists families for one type in a swipe-refresh list, with in-place follow and unfollow and a
 * tap-through to each family's detail screen. getInstance stores the search key and type as
 * arguments. initAllMembersView reads them into a kept AllConditionBean, hands it to setO ahead of
 * the base setup, subscribes to EventBus and wires the rows. guanzhu sends the follow change and,
 * on success, may drop the row and post a FamilyRefreshBean for lists of the other type.
 * refreshData and setSearchKey reload on the main thread when a refresh or search event applies,
 * and addNews adds an empty view when the first page comes back empty.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FamilyDetailActivity;
import com.velmerio.fandu.adapter.FamilyAdapter;
import com.velmerio.fandu.base.MySwipeRefreshFragment;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.FamilyRefreshBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.FamilyPresenter;
import com.velmerio.fandu.utils.ClickUtil;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilySubFragment extends MySwipeRefreshFragment<FamilyPresenter, FamilyAdapter, FamilyBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FamilyAdapter provideAdapter() {
        return new FamilyAdapter();
    }

    /**
     * Arguments must come from here, because initAllMembersView reads type and searchKey from
     * getArguments() without a null check.
     */
    public static FamilySubFragment getInstance(String searchKey, String type) {
        FamilySubFragment familySubFragment = new FamilySubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        bundle.putString("type", type);
        familySubFragment.setArguments(bundle);
        return familySubFragment;
    }

    String type;
    String searchKey;
    /**
     * Kept for the fragment's life, so a later search changes only its key while the type stays.
     */
    AllConditionBean conditionBean=new AllConditionBean();
    @Override
    protected void initAllMembersView(View view) {
        Bundle bundle=getArguments();
        type=bundle.getString("type");
        searchKey=bundle.getString("searchKey");
        conditionBean.setType(type);
        conditionBean.setSearchkey(searchKey);
        // Given to setO before super.initAllMembersView, so the base setup already sees this type
        // and key.
        setO(conditionBean);
        super.initAllMembersView(view);
        // Guarded because EventBus rejects registering the same object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.addChildClickViewIds(R.id.tv_guanzhu);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyBean familyBean= (FamilyBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_guanzhu:
                        // The tap is acted on only when ClickUtil.canClick() allows it. The model
                        // changes and the row redraws before the server replies.
                        if (ClickUtil.canClick()) {
                            if (familyBean.IsFollow) {
                                familyBean.IsFollow = false;
                                adapter.notifyItemChanged(position);
                                guanzhu(familyBean.Id,"0",position);

                            } else {
                                familyBean.IsFollow = true;
                                adapter.notifyItemChanged(position);
                                guanzhu(familyBean.Id,"1",position);
                            }
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's id goes to FamilyDetailActivity as the extra "familyid".
                FamilyBean familyBean= (FamilyBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(),FamilyDetailActivity.class)
                .putExtra("familyid",familyBean.Id));
            }
        });
    }
    /**
     * state "1" follows and state "0" unfollows. After an unfollow in a type "0" list, the row with
     * that family id is removed and type "1" lists are told to refresh. After a
     * follow in a type "1" list, type "0" lists are told to refresh.
     */
    public void guanzhu(String familyId,final String state,final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("familyid", familyId);
        params.put("state", state);
        HttpUtils.FollowFamilyOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object data) {
                if("0".equals(state)){
                    ToolsUtils.showSuccess("已取消关注");
                    if("0".equals(type)){
                        List<FamilyBean> list = ((FamilyAdapter) adapter).getData();
                        for (int i = 0; i < list.size(); i++) {
                            // The row is matched by id, not by the tapped position, so the right
                            // row goes even if the list shifted. break stops after the first
                            // match, so the shifted indices are not walked.
                            if (familyId.equals(list.get(i).Id)) {
                                list.remove(i);
                                adapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                        // Posted only from a type "0" list; refreshData below makes type "1" lists
                        // reload while this one ignores it.
                        EventBus.getDefault().post(new FamilyRefreshBean("0"));
                    }
                }else{
                    ToolsUtils.showSuccess("关注成功");
                    if("1".equals(type)){
                        EventBus.getDefault().post(new FamilyRefreshBean("1"));
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, params);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(FamilyRefreshBean familyRefreshBean){
        // The cross-refresh rule: event "0" reloads type "1" lists and event "1" reloads type "0"
        // lists, so a list never reloads for its own type's event.
        if("0".equals(familyRefreshBean.type)){
            if("1".equals(type)){
                requestDataRefresh();
            }
        }else if("1".equals(familyRefreshBean.type)){
            if("0".equals(type)){
                requestDataRefresh();
            }
        }
    }

    @Override
    public void addNews(List<FamilyBean> mData, int page) {
        super.addNews(mData,page);
        // This checks the fragment's page field after the base class has handled the data, not the
        // page argument. Only an empty first page installs the empty-state layout.
        if(this.page==1){
            if(mData.size()==0){
                adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
            }
        }
    }

    @Override
    public FamilyPresenter createPresenter() {
        return new FamilyPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSearchKey(AllConditionBean allConditionBean){
        // Flag 2 marks a search from the family screen's search box; other AllConditionBean posts
        // are ignored here.
        if(allConditionBean.getFlag()==2){
            conditionBean.setSearchkey(allConditionBean.searchkey);
            setO(conditionBean);
            requestDataRefresh();
        }
    }
}
