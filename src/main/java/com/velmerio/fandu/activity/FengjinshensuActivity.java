/*
 * Loads the list of appeal reasons while the screen is set up, lets the user pick one through a
 * ShensuTypePopup and type details, then sends type, familyid, reason and content through
 * FengjinshensuPresenter. The presenter's result comes back through success, the StateView
 * callback, which shows a toast and closes the screen. A submit must have both a picked reason and
 * non-empty content.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.ShensuTypePopup;
import com.velmerio.fandu.presenter.FengjinshensuPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封禁申诉: appeal against a ban. Extra "type" is "0" for a ban in the family of extra "familyid"
 * and "1" for a ban on the whole platform (no family). The reason is picked from the server's list.
 */
public class FengjinshensuActivity extends ToolBarActivity<FengjinshensuPresenter> implements StateView {

    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * reason stays null until a popup pick, and the submit check relies on that.
     */
    String type, familyid, reason;
    /**
     * Starts empty so the popup can open before the list arrives; on success the whole list is
     * replaced, not added to.
     */
    List<String> reasons = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        type = getIntent().getStringExtra("type");
        familyid = getIntent().getStringExtra("familyid");
        // The reason list does not depend on type or familyid, so the request sends an empty map.
        HttpUtils.AppealReasonList(new SubscriberRes<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> list) {
                reasons = list;
            }
        }, new HashMap<>());
    }

    @Override
    public FengjinshensuPresenter createPresenter() {
        return new FengjinshensuPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "封禁申诉";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fengjinshensu;
    }

    @OnClick({R.id.ll_reason, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reason:
                // The popup gets the list as it is at tap time, so a tap before the load finishes
                // shows the empty initial list.
                ShensuTypePopup shensuTypePopup = new ShensuTypePopup(getContext(), reasons);
                shensuTypePopup.setMyClickListener(new ShensuTypePopup.MyClickListener() {
                    @Override
                    public void click(String item) {
                        // Both the stored reason and the shown text are updated from the same
                        // picked item.
                        reason = item;
                        tvReason.setText(item);
                    }
                });
                new XPopup.Builder(getContext()).asCustom(shensuTypePopup).show();
                break;
            case R.id.tv_confirm:
                String content = etContent.getText().toString().trim();
                // Reason is checked before content, so with both missing only the reason warning
                // shows.
                if (StringUtil.isEmpty(reason)) {
                    ToolsUtils.showWarning("请选择申诉原因");
                    return;
                }
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.showWarning("请输入申诉内容");
                    return;
                }
                // A platform ban comes without familyid; the null value is then left out.
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("familyid", familyid);
                map.put("reason", reason);
                map.put("content", content);
                // The presenter sends the request; on success it reports back through success.
                presenter.shensu(map);
                break;
        }
    }

    @Override
    public void success() {
        ToolsUtils.showSuccess("已提交申请");
        // The toast is shown before the screen closes.
        finishActivity();
    }
}
