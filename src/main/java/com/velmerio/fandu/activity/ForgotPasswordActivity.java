/*
 * Collects the phone number and SMS code for a password reset. Tapping get-code with a non-blank
 * phone sends the SMS request and starts the button's countdown only after the server reports
 * success. Tapping next also needs a non-blank code and passes both values on as extras. The
 * static reference set during init is how the next screen reaches this one.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TimeCount;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * First step of a password reset: phone number and SMS code, handed to SetPasswordActivity, which
 * sends them with the new password and closes this screen through mForgotPasswordActivity.
 */
public class ForgotPasswordActivity extends ToolBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Set to each new instance in initAllMembersView; nothing in this class clears it.
     */
    public static ForgotPasswordActivity mForgotPasswordActivity;
    TimeCount timeCount;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mForgotPasswordActivity = this;
        // 60000 ms in total with a 1000 ms step, bound to the get-code button.
        timeCount = new TimeCount(60000L, 1000L, tvGetCode);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used: the SMS request goes straight through HttpUtils.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_forgot_password;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // The phone is checked before the switch, so next with both fields blank warns about the
        // phone, not the code.
        String phone = etPhone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.showWarning("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                // 0 is the login code and 1 the registration code; 2 asks for a reset code.
                map.put("type", 2);
                HttpUtils.SendSms(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        // Only a successful send starts the countdown, so after a failed request
                        // the button can be tapped again at once.
                        timeCount.start();
                    }
                }, map);
                break;
            case R.id.tv_next:
                String code = etCode.getText().toString().trim();
                // isEmpty also counts text of spaces only as blank, though the value is already
                // trimmed.
                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                }
                // No "sessionid": SetPasswordActivity then takes the reset path.
                startActivity(new Intent(getContext(), SetPasswordActivity.class)
                        .putExtra("mobile", phone)
                        .putExtra("code", code));
                break;
        }
    }
}
