/*
 * Lists the appeals for the family whose id arrives in the familyid extra. It uses
 * MySwipeRefreshActivity with ShensuUserPresenter for loading and ShensuUserAdapter for rows. A
 * tap on a row's tv_jiejin view sends StopPostInFamily with state 0 for that row's user and
 * appeal, then refreshes the list on success.
 */
package com.velmerio.fandu.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.ShensuUserAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.ShensuUserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.ShensuUserPresenter;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class ShensuUserActivity extends MySwipeRefreshActivity<ShensuUserPresenter, ShensuUserAdapter, ShensuUserBean> {

    /**
     * Read once in initAllMembersView and reused for every request sent from this list.
     */
    String familyid;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShensuUserAdapter provideAdapter() {
        return new ShensuUserAdapter();
    }

    @Override
    public ShensuUserPresenter createPresenter() {
        return new ShensuUserPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "申诉列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_white;
    }

    @Override
    protected void initAllMembersView() {
        // familyid is read and passed to setO before super.initAllMembersView, so it is in place
        // before the base setup runs.
        familyid = getIntent().getStringExtra("familyid");
        setO(familyid);
        super.initAllMembersView();
        // Child clicks reach the listener only for ids registered here, so without this line the
        // handler below never fires.
        adapter.addChildClickViewIds(R.id.tv_jiejin);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // The row comes from the adapter's current data at the clicked position, so the
                // request uses that row's UserId and AppealId.
                ShensuUserBean bean = (ShensuUserBean) adapter1.getData().get(position);
                if (view.getId() == R.id.tv_jiejin) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("familyid", familyid);
                    map.put("banuserid", bean.UserId);
                    // state is always 0 from this screen, paired with the row's appealid.
                    map.put("state", 0);
                    map.put("appealid", bean.AppealId);
                    HttpUtils.StopPostInFamily(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object object) {
                            ToolsUtils.showSuccess("操作成功");
                            // Reloads the list after success so the handled appeal's row reflects
                            // the server's current state.
                            requestDataRefresh();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, map);
                }
            }
        });
    }
}
