/*
 * Shows a family's current managers and a badge with the number of pending applications.
 * FamilyZuzhangManagePresenter loads both and hands the result to model. The family id is reread
 * from the intent and the data refetched in every onResume, so returning from
 * FamilyZuzhangApplyListActivity (opened through rl_shenqing) reloads both the list and the count.
 * Tapping a row opens that manager's PersonHomeActivity. Tapping tv_chexiao calls
 * RevokeFamilyManager and, on success, removes the row locally.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FamilyManagerAdapter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.ManagerBean;
import com.velmerio.fandu.bean.ManagersBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.FamilyZuzhangManagePresenter;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class FamilyZuzhangManageActivity extends ToolBarActivity<FamilyZuzhangManagePresenter> implements EntityView<ManagersBean> {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rl_shenqing)
    RelativeLayout rlShenqing;
    FamilyManagerAdapter familyManagerAdapter;
    String familyid;

    @Override
    protected String provideTitle() {
        return "族长管理";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zuzhangguanli;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The adapter, layout manager and listeners are set up here, before any data arrives;
        // model later replaces the adapter's list.
        familyManagerAdapter = new FamilyManagerAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(familyManagerAdapter);
        familyManagerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ManagerBean managerBean = (ManagerBean) familyManagerAdapter.getData().get(position);
                // The "" + prefix makes the friendid extra a String whatever type ManagerUserId
                // has; type is always "1" from this screen.
                startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", "" + managerBean.ManagerUserId).putExtra("type","1"));
            }
        });

        familyManagerAdapter.addChildClickViewIds(R.id.tv_chexiao);
        familyManagerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ManagerBean managerBean = (ManagerBean) familyManagerAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_chexiao:
                        Map<String, Object> map = new HashMap<>();
                        map.put("familyid", familyid);
                        map.put("manageruserid", managerBean.ManagerUserId);

                        HttpUtils.RevokeFamilyManager(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                // The row is looked up by object when the request succeeds, not by
                                // the tapped position, because the list may have changed while the
                                // request ran. If a reload through model has replaced the list and
                                // the bean is no longer found, indexOf gives -1 and the removal is
                                // skipped.
                                int index = familyManagerAdapter.getData().indexOf(managerBean);
                                if (index >= 0) {
                                    familyManagerAdapter.getData().remove(index);
                                    // notifyItemRemoved with that index leaves the other rows in
                                    // place and updates only the removed one.
                                    familyManagerAdapter.notifyItemRemoved(index);
                                }
                                ToolsUtils.showSuccess("已撤销");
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

    @Override
    protected void onResume() {
        super.onResume();
        // familyid is set here, so the revoke request and the rl_shenqing click use the value read
        // at the latest resume.
        familyid = getIntent().getStringExtra("familyid");
        presenter.getData(familyid);
    }

    @Override
    public FamilyZuzhangManagePresenter createPresenter() {
        return new FamilyZuzhangManagePresenter();
    }

    @Override
    public void model(ManagersBean managersBean) {
        // setNewInstance swaps in the server's list; notifyDataSetChanged then redraws every row.
        familyManagerAdapter.setNewInstance(managersBean.ManagerList);
        familyManagerAdapter.notifyDataSetChanged();
        // An ApplyNums of 3 shows "+3" on tv_num; 0 or a negative value hides the badge with GONE,
        // so it takes no space.
        if (managersBean.ApplyNums > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("+" + managersBean.ApplyNums);
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_shenqing)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), FamilyZuzhangApplyListActivity.class).putExtra("familyid", familyid));
    }
}
