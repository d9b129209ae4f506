/*
 * Lists pending applications for a family on top of the swipe-refresh base class, using
 * FamilyZuzhangApplyListPresenter and FamilyZuzhangApplyListAdapter. Each row has tv_tongguo and
 * tv_jujue buttons. A tap on either one sends FamilyManagerApplyCheck with a state flag, the
 * family id and the applicant's id. A successful response calls requestDataRefresh, so the list is
 * reloaded from the server.
 */
package com.velmerio.fandu.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FamilyZuzhangApplyListAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.ApplyUserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.FamilyZuzhangApplyListPresenter;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class FamilyZuzhangApplyListActivity extends MySwipeRefreshActivity<FamilyZuzhangApplyListPresenter, FamilyZuzhangApplyListAdapter, ApplyUserBean> {
    String familyid;
    @Override
    protected String provideTitle() {
        return "族长申请";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_white;
    }

    @Override
    protected void initAllMembersView() {

        // The family id is read from the intent, kept in familyid for later requests, and passed
        // to setO before the base setup runs.
        setO(familyid=getIntent().getStringExtra("familyid"));
        super.initAllMembersView();
        // Child clicks fire only for the ids registered here, so a new button in the row layout
        // needs its id added to this call and a matching case in the switch below.
        adapter.addChildClickViewIds(R.id.tv_tongguo,R.id.tv_jujue);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data list, so the bean is the row the
                // tapped button belongs to at the moment of the tap.
                ApplyUserBean applyUserBean=(ApplyUserBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_tongguo:
                        // tv_tongguo sends state "1" and tv_jujue sends "0"; any other registered
                        // id matches no case and does nothing.
                        change("1",applyUserBean.ApplyUserId);
                        break;
                    case R.id.tv_jujue:
                        change("0",applyUserBean.ApplyUserId);
                        break;
                }
            }
        });
    }
    public void change(String state,String ApplyUserId){
        Map<String,Object>map=new HashMap<>();
        map.put("state",state);
        map.put("familyid",familyid);
        map.put("applyuserid",ApplyUserId);
        HttpUtils.FamilyManagerApplyCheck(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.showSuccess("操作成功");
                // The list is reloaded rather than edited locally, so the handled application
                // disappears only if the server no longer returns it.
                requestDataRefresh();
            }

            @Override
            public void onCompleted() {

                super.onCompleted();
            }
        },map);
    }
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FamilyZuzhangApplyListAdapter provideAdapter() {
        return new FamilyZuzhangApplyListAdapter();
    }

    @Override
    public FamilyZuzhangApplyListPresenter createPresenter() {
        return new FamilyZuzhangApplyListPresenter();
    }
}
