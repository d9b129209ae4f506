/*
 * The get-code click sends a request with no fields of its own. Confirm checks the form locally
 * before sending the code and the new password. A successful save clears the form, closes the
 * popup and then starts a UserCenter request whose result replaces the stored user. onCreate binds
 * the views and creates the countdown that the get-code branch starts, so it must run before any
 * click.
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
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TimeCount;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets or changes the six-digit pay password: ChangePayPassSendSms sends a code to the signed-in
 * user's phone, ChangePayPassWord saves the password with that code. The user is then reloaded,
 * because withdrawal reads IsSetPayPassWord from the stored user.
 */
public class SetPayPasswordPopup extends CenterPopupView {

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

    public SetPayPasswordPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_setpaypassword;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Shown once at creation. The SMS request itself carries no number.
        tvMobile.setText(BaseApp.getmUtil().getUserinfo().Mobile);
        // Created with a 60 000 ms total, a 1 000 ms step and the get-code view. It is started
        // only when the SMS request reports success.
        timeCount = new TimeCount(60 * 1000, 1000, tvGetCode);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_get_code:
                HttpUtils.ChangePayPassSendSms(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        timeCount.start();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, new HashMap<>());
                break;
            case R.id.tv_confirm:
                // Each value is trimmed, so surrounding spaces never reach the checks or the
                // server.
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String password2 = etPasswordTwo.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                } else if (!password.matches("\\d{6}")) {
                    // Shown when the trimmed password is not exactly six ASCII digits, because
                    // matches tests the whole string. "123456" passes, while "12345", "1234567"
                    // and "12a456" do not.
                    ToolsUtils.showWarning("请输入6位数字支付密码");
                } else if (!password.equals(password2)) {
                    // An empty confirmation lands here too, because a valid six-digit password
                    // never equals an empty string.
                    ToolsUtils.showWarning("两次输入密码不一致");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", code);
                    map.put("paypassword", password);
                    HttpUtils.ChangePayPassWord(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object object) {
                            ToolsUtils.showSuccess("设置成功");
                            etCode.setText("");
                            etPassword.setText("");
                            etPasswordTwo.setText("");
                            dismiss();
                            // The reload starts after dismiss, so the popup is already closing
                            // while it runs. If the reload fails, the stored user keeps its
                            // earlier IsSetPayPassWord.
                            HttpUtils.UserCenter(new SubscriberRes<UserBean>() {
                                @Override
                                public void onSuccess(UserBean userBean) {
                                    BaseApp.getmUtil().setUserInfo(userBean);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, new HashMap<>());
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
