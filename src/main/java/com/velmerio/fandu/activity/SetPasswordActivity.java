/*
 * Takes a new password entered twice and sends it through one of two requests, chosen by the
 * sessionid extra. Without a sessionid, a reset request carries the mobile, password and code,
 * then closes ForgotPasswordActivity and this screen. With one, a first-time set request stores
 * the returned token and user id, then fetches the user profile and stores it and the IM token. It
 * then opens MainActivity and closes LogincodeActivity and this screen. The three extras are read
 * in initAllMembersView and used only on confirm.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class SetPasswordActivity extends ToolBarActivity {

    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * All three are copied from the launching intent; a sessionid that StringUtil.isEmpty treats
     * as empty selects the reset branch in onViewClicked.
     */
    String mobile,sessionid,code;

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
        return R.layout.ui_activity_set_password;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mobile = getIntent().getStringExtra("mobile");
        sessionid = getIntent().getStringExtra("sessionid");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the window's decor view and throws on any missing id, so the layout must
        // already be in place when it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_fanhui, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.tv_confirm:
                // Both entries are trimmed before comparison, so "abc " and "abc" count as equal,
                // and the trimmed value is what gets sent.
                String password=etPassword.getText().toString().trim();
                String password2=etPasswordTwo.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty password, then empty
                // confirmation, then mismatch. A request is made only when all three pass.
                if(StringUtil.isEmpty(password)){
                    ToolsUtils.showWarning("请输入密码");
                }else if(StringUtil.isEmpty(password2)){
                    ToolsUtils.showWarning("请验证密码");
                }else if(!password.equals(password2)){
                    ToolsUtils.showWarning("两次输入密码不一致");
                }else {
                    // An empty sessionid means the reset request keyed by mobile and code;
                    // otherwise it is the first-time set keyed by sessionid.
                    if(StringUtil.isEmpty(sessionid)){
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", mobile);
                        map.put("password", password);
                        map.put("code", code);
                        HttpUtils.FindPassWord(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object object) {
                                ToolsUtils.showSuccess("设置成功");
                                // Closes the earlier ForgotPasswordActivity through its static
                                // instance as well as this screen, returning past both.
                                ForgotPasswordActivity.mForgotPasswordActivity.finishActivity();
                                finishActivity();
                            }
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, map);
                    }else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", mobile);
                        map.put("password", password);
                        map.put("sessionid", sessionid);
                        HttpUtils.FirstSetPassWord(new SubscriberRes<UserBean>() {
                            // The envelope's token signs in the UserCenter call below and the
                            // requests after it.
                            @Override
                            public void onNext(BaseEntityRes<UserBean> res) {
                                // Only a 200 code stores credentials. Storing runs before
                                // super.onNext, so whatever that base handler triggers next
                                // already sees the new token and user id.
                                if (res.code == 200) {
                                    BaseApp.getmUtil().setToken(res.Token);
                                    BaseApp.getmUtil().setUserId(res.data.UserId);
                                }
                                super.onNext(res);
                            }
                            @Override
                            public void onSuccess(UserBean bean) {
                                ToolsUtils.showSuccess("设置成功");
                                // The profile request is sent with an empty parameter map.
                                HashMap<String, Object> map = new HashMap<>();
                                HttpUtils.UserCenter(new SubscriberRes<UserBean>() {
                                    @Override
                                    public void onSuccess(UserBean bean) {
                                        // Profile and IM token are saved before MainActivity
                                        // starts. LogincodeActivity and this screen are then
                                        // closed, so back does not return to the sign-in screens.
                                        BaseApp.getmUtil().setUserInfo(bean);
                                        BaseApp.getmUtil().setImtoken(bean.IMToken);
                                        startActivity(MainActivity.class);
                                        LogincodeActivity.mLogincodeActivity.finishActivity();
                                        finishActivity();
                                    }
                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, map);
                            }
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, map);
                    }
                }
                break;
        }
    }
}
