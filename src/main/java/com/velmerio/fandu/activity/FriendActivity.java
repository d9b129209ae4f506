/*
 * Shows the user's friend list in a pull-to-refresh list and opens a one-to-one chat when a friend
 * is tapped. The presenter's getData runs on every onResume and on each pull-down. Its result
 * comes back through model, which ends any refresh in progress and replaces the adapter's whole
 * list. ButterKnife fills the view fields in onCreate, and the presenter comes from
 * createPresenter.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FriendAdapter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.FriendBean;
import com.velmerio.fandu.presenter.FriendPresenter;
import com.velmerio.fandu.view.EntityView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;

public class FriendActivity extends ToolBarActivity<FriendPresenter> implements EntityView<ArrayList<FriendBean>> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Created in initAllMembersView. model writes into it, so data must not arrive before that
     * setup has run.
     */
    FriendAdapter friendAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity returns to the foreground, not only on first creation, so
        // the list is fetched again after the user comes back from another screen.
        presenter.getData();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        friendAdapter = new FriendAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(friendAdapter);
        // Layout the adapter shows instead of rows while its list is empty.
        friendAdapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


                // Reads the adapter's current list, so position indexes the data most recently set
                // by model.
                FriendBean b = (FriendBean) friendAdapter.getData().get(position);
                ChatInfo info = new ChatInfo();
                // 单聊
                info.setType(1);
                // The friend's UserCode becomes the chat partner id, and NickName becomes the name
                // shown in the chat screen.
                info.setId(b.UserCode);
                info.setChatName(b.NickName);
                Intent intent = new Intent(getContext(), TxChatActivity.class);
                // The chat screen reads the ChatInfo back under this "chatInfo" key, so both sides
                // must use the same key.
                intent.putExtra("chatInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same call as onResume. The spinning refresh header is closed only when the
                // result reaches model.
                presenter.getData();
            }
        });


    }

    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    @Override
    public void model(ArrayList<FriendBean> friendBeans) {
        // Finishes the refresh only while the layout is in an opening state. A load started by
        // onResume, with no pull in progress, leaves the layout alone.
        if (smartLayout.getState().isOpening) smartLayout.finishRefresh();
        // setNewInstance replaces the list rather than appending to it. The notifyDataSetChanged
        // after it redraws every row.
        friendAdapter.setNewInstance(friendBeans);
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_recycleview0_haoyou;
    }

    @Override
    protected String provideTitle() {
        return "好友";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has returned.
        ButterKnife.bind(this);
    }
}
