/*
 * Shows the user's team as a refreshable list with a header of three counters. initAllMembersView
 * inflates the header and attaches it and an empty view to the adapter. It also makes each row
 * open PersonHomeActivity for that member. The presenter feeds TeamUserBean rows through the base
 * class, and through the EntityArrayView contract it delivers a TuanduiResBean to model, which
 * fills the header counters.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.MyTeamAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.TeamUserBean;
import com.velmerio.fandu.bean.TuanduiResBean;
import com.velmerio.fandu.presenter.MyTeamPresenter;
import com.velmerio.fandu.view.EntityArrayView;

public class MyTeamActivity extends MySwipeRefreshActivity<MyTeamPresenter, MyTeamAdapter, TeamUserBean> implements EntityArrayView<TeamUserBean, TuanduiResBean> {
    View viewHeader;
    TextView tv_num_putong,tv_num_chongzhi,tv_num_duihuan;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The header is inflated with a null parent because the adapter, not a layout, hosts it.
        // The three counters are looked up once here and kept for model.
        viewHeader = LayoutInflater.from(getContext()).inflate(R.layout.ui_activity_wodetuandui_top, null);
        tv_num_putong = viewHeader.findViewById(R.id.tv_num_putong);
        tv_num_chongzhi = viewHeader.findViewById(R.id.tv_num_chongzhi);
        tv_num_duihuan = viewHeader.findViewById(R.id.tv_num_duihuan);
        adapter.setHeaderView(viewHeader);
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TeamUserBean teamUserBean = (TeamUserBean) adapter.getData().get(position);
                // The member's UserId is sent as friendid, with type fixed to "1".
                startActivity(new Intent(getContext(), PersonHomeActivity.class)
                        .putExtra("friendid",teamUserBean.UserId)
                        .putExtra("type","1")
                );
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyTeamAdapter provideAdapter() {
        return new MyTeamAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_white;
    }

    @Override
    protected String provideTitle() {
        return "我的团队";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MyTeamPresenter createPresenter() {
        return new MyTeamPresenter();
    }

    @Override
    public void model(TuanduiResBean result) {
        // Each count is concatenated with an empty string so setText receives text; a bare int
        // would make TextView treat it as a string resource id. For example, NormalNums 12 is
        // shown as "12".
        tv_num_putong.setText(result.NormalNums+"");
        tv_num_chongzhi.setText(result.PayNums+"");
        tv_num_duihuan.setText(result.ChangeNums+"");
    }
}
