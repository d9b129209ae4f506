/*
 * Report screen for a user. It reads the poster's nickname, avatar URL and ids from the launching
 * intent, shows them in the header, and asks the presenter for report settings tied to that user.
 * model() turns the returned reason strings into a single-choice grid, and a tap on a reason
 * stores its title in jubaoType. The submit handler checks that a reason is chosen and text is
 * entered, posts the report through HttpUtils.JuBao, and closes the screen on success.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.JubaoReasonAdapter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.JubaoConfigBean;
import com.velmerio.fandu.bean.ReasonBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.JubaoConfigPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;
import com.velmerio.fandu.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JubaoActivity extends ToolBarActivity<JubaoConfigPresenter> implements EntityView<JubaoConfigBean> {

    @BindView(R.id.iv_head_huifuren)
    CircleImageView ivHeadHuifuren;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.recycle_view_leixing)
    RecyclerView recycleViewLeixing;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    JubaoReasonAdapter jubaoReasonAdapter;
    /**
     * The first four values come from intent extras, and any missing extra reads as null.
     * jubaoType holds the title of the selected reason and stays null until the user taps one.
     */
    String PostNickName, PostHeadUrl, Id, PostUserId, jubaoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        PostNickName = getIntent().getStringExtra("PostNickName");
        PostHeadUrl = getIntent().getStringExtra("PostHeadUrl");
        Id = getIntent().getStringExtra("Id");
        PostUserId = getIntent().getStringExtra("PostUserId");
        TextUtil.getImagePath(getContext(), PostHeadUrl, ivHeadHuifuren, 1, true);
        tvNickname.setText(PostNickName);
        tvDesc.setText("");
        // Reasons are requested for the posting user; the result arrives later through model().
        presenter.getData(PostUserId);
        jubaoReasonAdapter = new JubaoReasonAdapter();
        recycleViewLeixing.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleViewLeixing.setAdapter(jubaoReasonAdapter);
        jubaoReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ReasonBean> datas = jubaoReasonAdapter.getData();

                // Checks only the tapped reason and records its title, and refreshes only the rows
                // whose checked state changes.
                for (int x = 0; x < datas.size(); x++) {
                    if (position == x) {
                        datas.get(x).isChecked = true;
                        jubaoType = datas.get(x).title;
                        jubaoReasonAdapter.notifyItemChanged(x);
                    } else {
                        if (datas.get(x).isChecked) {
                            datas.get(x).isChecked = false;
                            jubaoReasonAdapter.notifyItemChanged(x);
                        }
                    }
                }
            }
        });
    }

    @Override
    public JubaoConfigPresenter createPresenter() {
        return new JubaoConfigPresenter();
    }

    @Override
    public void model(JubaoConfigBean jubaoConfigBean) {
        // Every reason string becomes an unchecked ReasonBean, so nothing is preselected and the
        // user must tap a reason before submitting; an empty Reasons list gives an empty grid.
        List<ReasonBean> datas = new ArrayList<>();
        if (jubaoConfigBean.Reasons.size() > 0) {

            for (String title : jubaoConfigBean.Reasons
            ) {
                datas.add(new ReasonBean(title, false));
            }
        }
        jubaoReasonAdapter.setNewInstance(datas);
        jubaoReasonAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jubao;
    }

    @Override
    protected String provideTitle() {
        return "举报";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick(R.id.tv_tijiao)
    public void onViewClicked() {
        String reason = etReason.getText().toString();
        // The reason type is checked before the text, and each failed check shows its warning and
        // returns before any request is built.
        if (StringUtil.isEmpty(jubaoType)) {
            ToolsUtils.showWarning("选择举报类型");
            return;
        }
        if (StringUtil.isEmpty(reason)) {
            ToolsUtils.showWarning("请输入举报理由");
            return;
        }
        // The request sends the reported user's id, the chosen reason title and the typed text.
        Map<String, Object> values = new HashMap<>();
        values.put("banuserid", PostUserId);
        values.put("reason", jubaoType);
        values.put("content ", reason);
        // On success it shows a "reported" toast and closes the screen; no other outcome is
        // handled here.
        HttpUtils.JuBao(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.showSuccess("已举报");
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, values);
    }
}
