/*
 * Shows a swipe-refresh list for one family id, which it reads from the fragment arguments. Each
 * row has a tv_jiejin button that posts the row's UserId with state 0 to
 * HttpUtils.StopPostInFamily and reloads the list when the call succeeds. The family id goes into
 * a shared AllConditionBean, which is handed to the base class through setO before the base setup
 * runs. An EventBus event carrying a FengjinUserBean copies its NickName into that same bean as
 * the search key and triggers a refresh.
 */
package com.velmerio.fandu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FengjinUserAdaper;
import com.velmerio.fandu.base.MySwipeRefreshFragment;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.FengjinUserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.FengjinUserPresenter;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FengjinUserFragment extends MySwipeRefreshFragment<FengjinUserPresenter, FengjinUserAdaper, FengjinUserBean> {


    /**
     * Query conditions shared with the base list class through setO; event later changes this
     * object in place, so the next refresh sends the new search key.
     */
    AllConditionBean allConditionBean = new AllConditionBean();

    /**
     * Stores the family id in the argument bundle so it survives fragment re-creation;
     * initAllMembersView reads it back under the same "familyid" key.
     */
    public static FengjinUserFragment getInstance(String familyid) {
        FengjinUserFragment sf = new FengjinUserFragment();
        Bundle b = new Bundle();
        b.putString("familyid", familyid);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        // getArguments() is null when the fragment was built without getInstance, so this line
        // would then throw a NullPointerException.
        String familyid = getArguments().getString("familyid");

        allConditionBean.setFamilyid(familyid);
        // The conditions are set before super.initAllMembersView runs, so they are already in
        // place during the base setup.
        setO(allConditionBean);
        super.initAllMembersView(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call of this method from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        adapter.addChildClickViewIds(R.id.tv_jiejin);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the clicked adapter's data at the given position; the cast
                // assumes every row is a FengjinUserBean.
                FengjinUserBean itemData = (FengjinUserBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.tv_jiejin:
                        Map<String, Object> map = new HashMap<>();
                        map.put("familyid", familyid);
                        map.put("banuserid", itemData.UserId);
                        // State 0 is sent together with the family id and the row's user id; on
                        // success a confirmation is shown and the list reloads, so the row
                        // reflects the server state.
                        map.put("state", 0);
                        HttpUtils.StopPostInFamily(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object data) {
                                ToolsUtils.showSuccess("解禁成功");
                                requestDataRefresh();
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


    /**
     * Runs on the main thread, so changing the condition bean and refreshing the list both happen
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FengjinUserBean bean) {

        allConditionBean.setSearchkey(bean.NickName);
        requestDataRefresh();

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override

    protected FengjinUserAdaper provideAdapter() {
        return new FengjinUserAdaper();
    }

    @Override
    public FengjinUserPresenter createPresenter() {
        return new FengjinUserPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


}
