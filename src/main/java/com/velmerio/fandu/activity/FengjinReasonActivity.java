/*
 * Lets the user pick a reason, a type and a duration for one user of a family and submits them
 * with StopPostInFamily. initAllMembersView reads nickname, banuserid and familyid from the
 * Intent, asks the presenter for the reasons and fills the type and duration lists locally. The
 * presenter answers through model, which loads the reason list. Each of the three lists is
 * single-choice and writes the tapped row's title into reason, type or shichang. onViewClicked
 * checks those three fields, turns type into a numeric state, sends the request and closes the
 * screen on success.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FengjinReasonAdapter;
import com.velmerio.fandu.adapter.FengjinTimeAdapter;
import com.velmerio.fandu.adapter.FengjinTypeAdapter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.FengjinReasonBean;
import com.velmerio.fandu.bean.FengjinTimeBean;
import com.velmerio.fandu.bean.FengjinTypeBean;
import com.velmerio.fandu.bean.ReasonBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.FengjinReasonPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FengjinReasonActivity extends ToolBarActivity<FengjinReasonPresenter> implements EntityView<FengjinReasonBean> {


    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Despite its name this is a RecyclerView that lists the reasons, not a text input.
     */
    @BindView(R.id.et_reason)
    RecyclerView etReason;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.recycle_view_leixing)
    RecyclerView recycleViewLeixing;
    @BindView(R.id.recycle_view_shichang)
    RecyclerView recycleViewShichang;


    String nickname;
    String banuserid;
    String familyid;
    /**
     * reason, type and shichang hold the title of the row last tapped in each list and stay unset
     * until then; onViewClicked refuses to submit while any of them is empty.
     */
    String reason;
    String type;
    String shichang;
    FengjinReasonAdapter fengjinReasonAdapter;
    FengjinTypeAdapter fengjinTypeAdapter;
    FengjinTimeAdapter fengjinTimeAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        nickname = getIntent().getStringExtra("nickname");
        banuserid = getIntent().getStringExtra("banuserid");
        familyid = getIntent().getStringExtra("familyid");
        // The reasons arrive later through model(), which replaces the reason list; banuserid is
        // the only value sent for them.
        presenter.getData(banuserid);

        tvNickname.setText(nickname);

        fengjinReasonAdapter = new FengjinReasonAdapter();
        etReason.setLayoutManager(new LinearLayoutManager(getContext()));
        etReason.setAdapter(fengjinReasonAdapter);

        fengjinTypeAdapter = new FengjinTypeAdapter();
        // Type and duration rows scroll horizontally, while reasons scroll vertically.
        recycleViewLeixing.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycleViewLeixing.setAdapter(fengjinTypeAdapter);
        fengjinTimeAdapter = new FengjinTimeAdapter();
        recycleViewShichang.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycleViewShichang.setAdapter(fengjinTimeAdapter);

        fengjinReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ReasonBean reasonBean = (ReasonBean) fengjinReasonAdapter.getData().get(position);
                reason = reasonBean.title;
                // Keeps exactly one row checked and redraws only rows whose state changes. For
                // example, with four rows and row 1 checked, tapping row 2 checks and redraws row
                // 2, unchecks and redraws row 1, and leaves rows 0 and 3 alone.
                for (int i = 0; i < fengjinReasonAdapter.getData().size(); i++) {
                    if (i == position) {
                        ((ReasonBean) fengjinReasonAdapter.getData().get(i)).isChecked = true;
                        fengjinReasonAdapter.notifyItemChanged(i);
                    } else {
                        if (((ReasonBean) fengjinReasonAdapter.getData().get(i)).isChecked) {
                            ((ReasonBean) fengjinReasonAdapter.getData().get(i)).isChecked = false;
                            fengjinReasonAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });


        List<FengjinTypeBean> data = new ArrayList<>();
        // These titles are also the values matched in onViewClicked, so renaming one here without
        // changing its equals check there leaves state out of the request.
        data.add(new FengjinTypeBean("禁止发帖", false));
        data.add(new FengjinTypeBean("禁止评论", false));
        data.add(new FengjinTypeBean("禁止发帖和评论", false));
        fengjinTypeAdapter.setNewInstance(data);
        fengjinTypeAdapter.notifyDataSetChanged();

        List<FengjinTimeBean> data2 = new ArrayList<>();
        // Each title is sent unchanged as the days value; all rows start unchecked, so a duration
        // must be tapped before confirming.
        data2.add(new FengjinTimeBean("0", false));
        data2.add(new FengjinTimeBean("1", false));
        data2.add(new FengjinTimeBean("3", false));
        data2.add(new FengjinTimeBean("10", false));
        fengjinTimeAdapter.setNewInstance(data2);
        fengjinTimeAdapter.notifyDataSetChanged();


        fengjinTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FengjinTypeBean fengjinTypeBean = (FengjinTypeBean) fengjinTypeAdapter.getData().get(position);
                type = fengjinTypeBean.title;
                // Same single-choice update as the reason list, storing the tapped title in type.
                for (int i = 0; i < fengjinTypeAdapter.getData().size(); i++) {
                    if (i == position) {
                        ((FengjinTypeBean) fengjinTypeAdapter.getData().get(i)).isChecked = true;
                        fengjinTypeAdapter.notifyItemChanged(i);
                    } else {
                        if (((FengjinTypeBean) fengjinTypeAdapter.getData().get(i)).isChecked) {
                            ((FengjinTypeBean) fengjinTypeAdapter.getData().get(i)).isChecked = false;
                            fengjinTypeAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        fengjinTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FengjinTimeBean fengjinTimeBean = (FengjinTimeBean) fengjinTimeAdapter.getData().get(position);
                shichang = fengjinTimeBean.title;
                // Same single-choice update again, storing the tapped title in shichang.
                for (int i = 0; i < fengjinTimeAdapter.getData().size(); i++) {
                    if (i == position) {
                        ((FengjinTimeBean) fengjinTimeAdapter.getData().get(i)).isChecked = true;
                        fengjinTimeAdapter.notifyItemChanged(i);
                    } else {
                        if (((FengjinTimeBean) fengjinTimeAdapter.getData().get(i)).isChecked) {
                            ((FengjinTimeBean) fengjinTimeAdapter.getData().get(i)).isChecked = false;
                            fengjinTimeAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fengjinshijianheliyou;
    }

    @Override
    protected String provideTitle() {
        return "选择封禁原因";
    }

    @Override
    public FengjinReasonPresenter createPresenter() {
        return new FengjinReasonPresenter();
    }

    @Override
    public void model(FengjinReasonBean model) {
        List<ReasonBean> reasonBeans = new ArrayList<>();
        // An empty Reasons list still reaches setNewInstance, so the reason list is cleared and no
        // reason can be chosen.
        if (model.Reasons.size() > 0) {
            for (String re : model.Reasons) {
                reasonBeans.add(new ReasonBean(re, false));
            }
        }
        // Replacing the list drops the checked flags of any earlier rows.
        fengjinReasonAdapter.setNewInstance(reasonBeans);
        fengjinReasonAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the confirm click through
        // FengjinReasonActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Checks run in the order reason, type, duration and stop at the first empty one, so each
        // tap shows only one warning.
        if (StringUtil.isEmpty(reason)) {
            ToolsUtils.showWarning("请选择原因");
            return;
        }
        if (StringUtil.isEmpty(type)) {
            ToolsUtils.showWarning("请选择封禁类型");
            return;
        }
        if (StringUtil.isEmpty(shichang)) {
            ToolsUtils.showWarning("请选择封禁时长");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("familyid", familyid);
        map.put("banuserid", banuserid);
        // days is sent as the tapped title string, for example "3", while state below is an
        // Integer.
        map.put("days", shichang);
        // One of these three branches matches, because type can only hold one of the three titles
        // set in initAllMembersView; for example, the third title gives state 3.
        if("禁止发帖".equals(type)){
            map.put("state", 1);
        }
        if("禁止评论".equals(type)){
            map.put("state", 2);
        }
        if("禁止发帖和评论".equals(type)){
            map.put("state", 3);
        }
        map.put("reason", reason);

        // Only onSuccess closes the screen; on an error the SubscriberRes handling runs and the
        // choices stay in place for another try.
        HttpUtils.StopPostInFamily(new SubscriberRes() {
            @Override
            public void onSuccess(Object data) {
                ToolsUtils.showSuccess("已封禁");
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}
