/*
 * Shows a combined search result for one key: families, users and posts, plus a highlighted card
 * for the first family. The key arrives through the arguments set by getInstance,
 * presenter.getData starts a load, and results come back through model, the EntityView callback,
 * which fills three adapters and switches sections on or off. Pull to refresh, an AllConditionBean
 * event with flag 1 and a successful follow or unfollow all call presenter.getData again with
 * searchhomekey. That field and the data field are the state these paths share. Item clicks and
 * the first-family card open detail screens, and the follow button posts through
 * HttpUtils.FollowFamilyOrNot.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FamilyDetailActivity;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.activity.TieziDetailActivity;
import com.velmerio.fandu.adapter.SearchFamilyAdapter;
import com.velmerio.fandu.adapter.SearchTieziAdapter;
import com.velmerio.fandu.adapter.SearchUserAdapter;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.SearchAllBean;
import com.velmerio.fandu.bean.SearchUser;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.SearchAllPresenter;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;
import com.velmerio.fandu.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EntityView<SearchAllBean>, so each search result is delivered to model.
 */
public class SearchAllFragment extends ToolBarFragment<SearchAllPresenter> implements EntityView<SearchAllBean> {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_tieba_guanzhu)
    TextView tvTiebaGuanzhu;
    @BindView(R.id.tv_tieba_num)
    TextView tvTiebaNum;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_zhiding)
    LinearLayout llZhiding;
    @BindView(R.id.rl_more_jiazu)
    RelativeLayout rlMoreJiazu;
    @BindView(R.id.recycle_view_jiazu)
    RecyclerView recycleViewJiazu;
    @BindView(R.id.rl_more_user)
    RelativeLayout rlMoreUser;
    @BindView(R.id.recycle_view_user)
    RecyclerView recycleViewUser;
    @BindView(R.id.recycle_view_tiezi)
    RecyclerView recycleViewTiezi;
    @BindView(R.id.ll_first_family)
    LinearLayout llFirstFamily;
    @BindView(R.id.ll_about_jiazu)
    LinearLayout llAboutJiazu;
    @BindView(R.id.ll_about_user)
    LinearLayout llAboutUser;
    @BindView(R.id.ll_about_tiezi)
    LinearLayout llAboutTiezi;
    SearchFamilyAdapter searchFamilyAdapter;
    SearchTieziAdapter searchTieziAdapter;
    SearchUserAdapter searchUserAdapter;
    /**
     * Current search key. setSearchKey replaces it, and pull to refresh and the follow callback
     * reuse it, so every reload repeats the latest search.
     */
    String searchhomekey;
    @BindView(R.id.tv_top_post_content)
    TextView tvTopPostContent;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Stores the key under "searchhomekey", where initAllMembersView reads it back from
     * getArguments. A fragment created without this factory has no arguments to read.
     */
    public static SearchAllFragment getInstance(String key) {
        SearchAllFragment jiazu = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchhomekey", key);
        jiazu.setArguments(bundle);
        return jiazu;
    }

    @Override
    protected String provideTitle() {
        return "全部";
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        // Reads the key passed to getInstance and starts the first load at once.
        searchhomekey = getArguments().getString("searchhomekey");
        presenter.getData(searchhomekey);
        searchFamilyAdapter = new SearchFamilyAdapter();
        searchUserAdapter = new SearchUserAdapter();
        searchTieziAdapter = new SearchTieziAdapter();
        // Families and users are shown two per row, and posts use a single vertical list.
        recycleViewJiazu.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleViewUser.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleViewTiezi.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewJiazu.setAdapter(searchFamilyAdapter);
        recycleViewUser.setAdapter(searchUserAdapter);
        recycleViewTiezi.setAdapter(searchTieziAdapter);
        // The isRegistered check stops a repeated call from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        searchFamilyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view,  int position) {
                // Looks up the bean by position in the adapter's current data and opens the family
                // screen with its FamilyId as the "familyid" extra.
                FamilyBean myFamillyModel = (FamilyBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), FamilyDetailActivity.class).putExtra("familyid", myFamillyModel.FamilyId));

            }
        });
        searchTieziAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view,  int position) {
                TieziBean myFamillyModel = (TieziBean) adapter.getData().get(position);

                // Passes the post's Id as the "postid" extra.
                startActivity(new Intent(getContext(), TieziDetailActivity.class).putExtra("postid", myFamillyModel.Id));

            }
        });
        searchUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view,  int position) {
                // Reads from the typed searchUserAdapter instead of the listener argument, so no
                // cast is needed. The "type" extra is always "1" here.
                SearchUser user = searchUserAdapter.getData().get(position);
                startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", user.FriendId).putExtra("type", "1"));

            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                // Reloads with the latest key, and model closes the refresh indicator when the
                // results arrive.
                presenter.getData(searchhomekey);
            }
        });
    }
    /**
     * Runs on the main thread. Only events whose flag is 1 change the key and reload; any other
     * flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSearchKey(AllConditionBean msg) {
        if(msg.getFlag()==1){
            this.searchhomekey=msg.searchHomekey;
            presenter.getData(msg.searchHomekey);
        }
    }
    @Override
    public void onDestroyView() {
        // Pairs with the registration in initAllMembersView, so events stop reaching this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_search_all;
    }

    @Override
    public SearchAllPresenter createPresenter() {
        return new SearchAllPresenter();
    }

    @Override
    public void model( SearchAllBean data) {
        try {
            // Stops the pull-to-refresh indicator only while it is open. Any exception from this
            // step is dropped, so the results below are still shown.
            if (smartLayout.getState().isOpening) {
                smartLayout.finishRefresh();
            }
        }catch (Exception e){
        }
        // The no-data view appears only when all three lists are empty. The lists are read without
        // null checks, so every result must carry all three.
        if(data.PostList.size()==0&&data.FamilyList.size()==0&&data.UserList.size()==0){

            llNodata.setVisibility(View.VISIBLE);
        }else {
            llNodata.setVisibility(View.GONE);
        }
        // Kept for onViewClicked, which reads the first family from it.
        this.data = data;
        if (data.UserList.size() > 0) {
            llAboutUser.setVisibility(View.VISIBLE);
        } else {
            llAboutUser.setVisibility(View.GONE);
        }
        // setNewInstance makes each list the adapter's data.
        searchTieziAdapter.setNewInstance(data.PostList);
        searchTieziAdapter.notifyDataSetChanged();
        searchFamilyAdapter.setNewInstance(data.FamilyList);
        searchTieziAdapter.notifyDataSetChanged();
        searchUserAdapter.setNewInstance(data.UserList);
        searchUserAdapter.notifyDataSetChanged();
        // When FamilyList has entries, its first element fills the highlighted card. With none,
        // both the family section and the card are hidden.
        if (data.FamilyList.size() > 0) {
            llAboutJiazu.setVisibility(View.VISIBLE);
            llFirstFamily.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), data.FamilyList.get(0).FamilyHead, ivHead, 1, true);
            tvNickname.setText(data.FamilyList.get(0).FamilyName);
            // Counts of 1000 or more are shown in thousands with two decimals and a trailing k.
            // For example, FollowNums 1234 gives 1234 / 1000f = 1.234, which formats as 1.23, so
            // the label reads 关注1.23k. A count of 999 stays 关注999.
            DecimalFormat df = new DecimalFormat("0.00");
            TextUtil.setText(tvTiebaGuanzhu, "关注" + (data.FamilyList.get(0).FollowNums >= 1000 ? df.format(data.FamilyList.get(0).FollowNums / 1000f) + "k" : data.FamilyList.get(0).FollowNums));
            TextUtil.setText(tvTiebaNum, "帖子" + (data.FamilyList.get(0).PostNums >= 1000 ? df.format(data.FamilyList.get(0).PostNums / 1000f) + "k" : data.FamilyList.get(0).PostNums));
            // The follow button's text, background and text colour follow IsFollow. onViewClicked
            // reads the same flag to choose between follow and unfollow.
            if (data.FamilyList.get(0).IsFollow) {
                TextUtil.setText(tvGuanzhu, "已关注");
                tvGuanzhu.setBackgroundResource(R.drawable.radius_solid_yiguanzhu30);
                tvGuanzhu.setTextColor(Color.parseColor("#FF8838"));
            } else {
                TextUtil.setText(tvGuanzhu, "+关注");
                tvGuanzhu.setBackgroundResource(R.drawable.radius_solid_orange30);
                tvGuanzhu.setTextColor(Color.parseColor("#ffffff"));
            }
            tvContent.setText(data.FamilyList.get(0).FamilyRules);
            // A null or empty TopPostList hides llZhiding.
            if (data.FamilyList.get(0).TopPostList != null) {
                if (data.FamilyList.get(0).TopPostList.size() > 0) {
                    llZhiding.setVisibility(View.VISIBLE);
                    tvTopPostContent.setText(data.FamilyList.get(0).TopPostList.get(0).Title);
                } else {
                    llZhiding.setVisibility(View.GONE);
                }
            } else {
                llZhiding.setVisibility(View.GONE);
            }
        } else {
            llAboutJiazu.setVisibility(View.GONE);
            llFirstFamily.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_guanzhu, R.id.ll_first_family})
    public void onViewClicked(View view) {
        // Both cases read data.FamilyList.get(0), so they depend on model having stored a result
        // with at least one family. ll_first_family is only made visible when such a family
        // exists.
        switch (view.getId()) {
            case R.id.tv_guanzhu:
                // Sends state "0" with the family's Id to unfollow a followed family, and "1" to
                // follow otherwise.
                if (data.FamilyList.get(0).IsFollow) {
                    guanzhu(data.FamilyList.get(0).Id, "0");
                } else {
                    guanzhu(data.FamilyList.get(0).Id, "1");
                }
                break;
            case R.id.ll_first_family:
                // Sends FamilyId as the "familyid" extra, as the family list click does.
                startActivity(new Intent(getContext(), FamilyDetailActivity.class).putExtra("familyid",data.FamilyList.get(0).FamilyId));
                break;
        }
    }
    /**
     * Last result given to model. It is null until the first result arrives.
     */
    SearchAllBean data;
    /**
     * 家族圈关注/取关
     */
    public void guanzhu(String familyid, String state) {
        // The request carries familyid and the target state, either "0" or "1".
        Map<String, Object> map = new HashMap<>();
        map.put("familyid", familyid);
        map.put("state", state);
        HttpUtils.FollowFamilyOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object data) {
                // The message matches the requested state. Afterwards the whole search reloads, so
                // IsFollow and the counts on the card are read from the server again.
                if ("0".equals(state)) {
                    ToolsUtils.showSuccess("已取消关注");
                } else {
                    ToolsUtils.showSuccess("关注成功");
                }
                presenter.getData(searchhomekey);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}
