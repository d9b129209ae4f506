/*
 * Runs a two-step password change inside a centered popup. The get-code button asks the server to
 * text a code to the stored user's mobile number. Confirm checks the form locally, then sends the
 * number, the new password and the code. Both requests report through SubscriberRes callbacks, and
 * the form is cleared and the popup closed only when the change succeeds. onCreate must run before
 * any click, because it binds the views and creates the countdown that the get-code branch uses.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TimeCount;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the login password of the signed-in user: an SMS code goes to the stored mobile number,
 * then FindPassWord sets the new password with that code.
 */
public class SetPasswordPopup extends CenterPopupView {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;
    TimeCount timeCount;

    public SetPasswordPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_setpassword;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The number shown here is read once at creation. The click handler reads it again from
        // the stored user on every click.
        tvMobile.setText(BaseApp.getmUtil().getUserinfo().Mobile);
        // Built with a 60 000 ms total, a 1 000 ms step and the get-code view. It is started only
        // after the SMS request succeeds, so a failed send leaves it idle.
        timeCount = new TimeCount(60 * 1000, 1000, tvGetCode);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        // Read on every click, close included. Both requests therefore use the number the stored
        // user has at the moment of the click.
        String mobile = BaseApp.getmUtil().getUserinfo().Mobile;
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_get_code:
                Map<String, Object> getcode = new HashMap<>();
                getcode.put("mobile", mobile);
                // Type 2: a code for changing the password (0 is login, 1 register).
                getcode.put("type", 2);
                HttpUtils.SendSms(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        timeCount.start();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, getcode);
                break;
            case R.id.tv_confirm:
                // Trimming means surrounding spaces are ignored. A password typed as " abc " and a
                // confirmation of "abc" compare equal, and "abc" is sent.
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String password2 = etPasswordTwo.getText().toString().trim();
                // The same checks and warnings as SetPasswordActivity, after the code.
                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                } else if (StringUtil.isEmpty(password)) {
                    ToolsUtils.showWarning("请输入密码");
                } else if (StringUtil.isEmpty(password2)) {
                    ToolsUtils.showWarning("请验证密码");
                } else if (!password.equals(password2)) {
                    ToolsUtils.showWarning("两次输入密码不一致");
                } else {
                    // Reached only with a non-empty code and two equal, non-empty passwords. The
                    // first failing check wins, so an empty code is reported even when both
                    // passwords are empty too.
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("password", password);
                    map.put("code", code);
                    HttpUtils.FindPassWord(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object object) {
                            ToolsUtils.showSuccess("设置成功");
                            // Clearing the fields before dismiss leaves the form empty if the same
                            // popup instance is shown again.
                            etCode.setText("");
                            etPassword.setText("");
                            etPasswordTwo.setText("");
                            dismiss();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, map);
                }
                break;
        }
    }
}
