/*
 * Lets the user type text into et_zugui and, on a tap of tv_confirm, posts it through
 * HttpUtils.SetFamilyRules together with the family id from the launching intent. The screen
 * closes once the request succeeds. Views are bound by ButterKnife in onCreate, and
 * FamilyRuleSetActivity_ViewBinding routes the button tap to onViewClicked.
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
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class FamilyRuleSetActivity extends ToolBarActivity {


    @BindView(R.id.et_zugui)
    EditText etZugui;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    String familyid;
    @Override
    protected String provideTitle() {

        return "家族族规";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_family_ziliao_zugui;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // familyid comes from the "familyid" intent extra; if the caller did not supply it, the
        // field stays null and null is what goes into the request map.
        familyid=getIntent().getStringExtra("familyid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        String rules = etZugui.getText().toString();
        // Empty input only shows a warning and sends nothing, so the screen stays open for another
        // try.
        if(StringUtil.isEmpty(rules)){
            ToolsUtils.showWarning("请输入族规");
        }else{
            Map<String,Object>map=new HashMap<>();
            map.put("familyid",familyid);
            map.put("rules",rules);
            HttpUtils.SetFamilyRules(new SubscriberRes() {
                @Override
                public void onSuccess(Object o) {
                    ToolsUtils.showSuccess("已修改");
                    // finishActivity is called only from onSuccess, so the screen stays open
                    // unless the request reports success.
                    finishActivity();
                }

                @Override
                public void onCompleted() {

                    super.onCompleted();
                }
            },map);
        }



    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
