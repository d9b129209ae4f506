/*
 * Lists a family's managers and lets the user open a manager's profile or file a complaint about
 * the family. The FamilyDetailBean arrives as the Intent extra "familyDetailBean".
 * initAllMembersView reads it, gives its FamilyManagerList to a FamilyManager2Adapter in a
 * vertical RecyclerView, and attaches two listeners. A row tap starts PersonHomeActivity for that
 * manager, while a tap on the row's tv_tousu view starts TousuZuzhangActivity for the family.
 * ButterKnife.bind in onCreate fills recycleView, and that binding must be done before
 * initAllMembersView uses it.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FamilyManager2Adapter;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.FamilyDetailBean;
import com.velmerio.fandu.bean.FamilyManagerBean;

public class ZuzhangListActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zuzhangliebiao;
    }
    @Override
    protected String provideTitle() {
        return "族长";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    FamilyManager2Adapter familyManager2Adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // If the launching Intent lacks this extra, the field stays null and reading
        // FamilyManagerList below throws a NullPointerException.
        familyDetailBean = (FamilyDetailBean) getIntent().getSerializableExtra("familyDetailBean");
        familyManager2Adapter = new FamilyManager2Adapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(familyManager2Adapter);
        familyManager2Adapter.setNewInstance(familyDetailBean.FamilyManagerList);
        familyManager2Adapter.notifyDataSetChanged();
        familyManager2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's data list directly; the type extra is passed as
                // the string "1", not as a number.
                FamilyManagerBean bean = (FamilyManagerBean) familyManager2Adapter.getData().get(position);
                startActivity(new Intent(getContext(),PersonHomeActivity.class).putExtra("friendid",bean.ManagerUserId).putExtra("type","1"));

            }
        });
        // Taps on tv_tousu go to the child-click listener instead of the row's item-click
        // listener: the family's complaint screen, as FamilyInfoActivity's 投诉族长 opens it.
        familyManager2Adapter.addChildClickViewIds(R.id.tv_tousu);
        familyManager2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The family id comes from the shared field, not from the clicked row, so every
                // row's complaint view opens the same screen for the same family.
                startActivity(new Intent(getContext(), TousuZuzhangActivity.class).putExtra("familyid", familyDetailBean.FamilyId));
            }
        });
    }

    FamilyDetailBean familyDetailBean;
}
