/*
 * Shows the title of a post passed in as a serialized TieziBean and submits the appeal text typed
 * for it. On confirm, empty text gives a warning; otherwise the text goes with the post's Id
 * through PostAppeal. On success a confirmation is shown and the screen closes.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class ShensuActivity extends ToolBarActivity {

    @BindView(R.id.et_shuoming)
    EditText etShuoming;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set from the intent in initAllMembersView; its Id identifies the post the appeal is about.
     */
    TieziBean tieziBean;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "帖子申诉";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shensu;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // tvTitle must already be bound when this runs, since it is set right after the bean is
        // read.
        tieziBean = (TieziBean) getIntent().getSerializableExtra("TieziBean");
        tvTitle.setText(tieziBean.Title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Unlike the password screen, this text is not trimmed, so it is checked and sent exactly
        // as typed.
        String s = etShuoming.getText().toString();
        if (StringUtil.isEmpty(s)) {
            ToolsUtils.showWarning("请输入申诉内容");
        } else {
            // postid comes from the bean read at startup and content is the typed text; these are
            // the only two parameters sent.
            Map<String, Object> map = new HashMap<>();
            map.put("postid", tieziBean.Id);
            map.put("content", s);
            HttpUtils.PostAppeal(new SubscriberRes() {
                @Override
                public void onSuccess(Object object) {
                    ToolsUtils.showSuccess("已提交申请");
                    finishActivity();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, map);
        }
    }
}
