/*
 * Password login screen: onViewClicked checks the two inputs and posts mobile and password through
 * HttpUtils.LoginByMobileAndPass. On a code of 200 it stores the returned user, ids and token in
 * BaseApp's util, then opens MainActivity and closes itself. The other three taps only start
 * another screen; of these, only the switch to the code login closes this one.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with phone number and password. Links back to the SMS-code login, to the password reset
 * and to registration.
 */
public class LoginPasswordActivity extends ToolBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_yanzhengmadenglu)
    TextView tvYanzhengmadenglu;
    @BindView(R.id.tv_wangjimima)
    TextView tvWangjimima;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;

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
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login_password;
    }

    @OnClick({R.id.tv_login, R.id.tv_yanzhengmadenglu, R.id.tv_wangjimima, R.id.tv_zhuce})
    public void onViewClicked(View view) {
        // All four bound views share this handler, so the branch is picked by view id.
        switch (view.getId()) {
            case R.id.tv_login:
                // Both values are trimmed, so input made only of spaces counts as empty, and any
                // leading or trailing spaces in a password are never sent.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Phone is checked before password, so with both empty only the phone warning
                // shows.
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    ToolsUtils.showWarning("请输入密码");
                    return;
                }
                // The server receives exactly these two keys, mobile and password, with the
                // trimmed values.
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("password", password);
                HttpUtils.LoginByMobileAndPass(new SubscriberRes<UserBean>() {
                    // Left empty: a 200 response is fully handled in onNext below, which does not
                    // call super on that path.
                    @Override
                    public void onSuccess(UserBean userBean) {

                    }

                    // The token lives on the envelope, so the session is stored here, as the SMS
                    // login does.
                    @Override
                    public void onNext(BaseEntityRes<UserBean> res) {
                        if (res.code == 200) {
                            BaseApp.getmUtil().setUserInfo(res.data);
                            BaseApp.getmUtil().setUserId(res.data.UserId);
                            BaseApp.getmUtil().setImtoken(res.data.IMToken);
                            BaseApp.getmUtil().setToken(res.Token);
                            // The session is written before MainActivity starts, and finishing
                            // this screen keeps Back from returning to the login.
                            startActivity(MainActivity.class);
                            finishActivity();
                        } else {
                            // Any other code is passed to the base subscriber's own handling.
                            super.onNext(res);
                        }
                    }
                }, map);
                break;
            case R.id.tv_yanzhengmadenglu:
                // This screen is finished too, so the two login screens replace each other instead
                // of piling up.
                startActivity(LogincodeActivity.class);
                finishActivity();
                break;
            case R.id.tv_wangjimima:
                // Reset and registration keep this screen underneath, so Back from them lands here
                // again.
                startActivity(ForgotPasswordActivity.class);
                break;
            case R.id.tv_zhuce:
                startActivity(RegisterActivity.class);
                break;
        }
    }
}
