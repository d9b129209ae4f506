/*
 * Collects a phone number and an SMS code and sends them, with the session id from the launching
 * intent, to the WeChat bind call. One click handler serves both buttons and first requires a
 * non-empty phone. The get-code button asks for an SMS and starts a countdown on itself once the
 * request succeeds. The confirm button also requires a code; a reply with code 200 stores the
 * user, user id, IM token and session token in BaseApp, then opens MainActivity and closes this
 * screen.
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
import com.velmerio.fandu.utils.TimeCount;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone number to a new WeChat login: the "sessionid" extra is the server's session of
 * that login (code 9006). On success the user is logged in.
 */
public class BindPhoneActivity extends ToolBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Read once at setup and sent unchanged as "sessionid" by the confirm handler.
     */
    String sessionid;
    TimeCount timeCount;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        sessionid = getIntent().getStringExtra("sessionid");
        // Given a 60000 ms span, a 1000 ms step and the get-code view; nothing starts it until an
        // SMS request succeeds.
        timeCount = new TimeCount(60000L, 1000L, tvGetCode);
    }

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
        return "绑定手机号";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bind_phone;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Trimmed first, so leading and trailing spaces never reach the server, and the check
        // before the switch applies to both buttons.
        String phone = etPhone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.showWarning("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                Map<String, Object> getcode = new HashMap<>();
                getcode.put("mobile", phone);
                // Binding logs in, so it asks for the login code.
                getcode.put("type", 0);
                HttpUtils.SendSms(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        // Runs only in the success callback, so a failed send leaves the get-code
                        // text as it was.
                        timeCount.start();
                    }
                }, getcode);
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("smscode", code);
                map.put("sessionid", sessionid);
                HttpUtils.WeChatLoginBindMobile(new SubscriberRes<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {

                    }

                    // The token lives on the envelope, so the session is stored here, as the
                    // other logins do.
                    @Override
                    public void onNext(BaseEntityRes<UserBean> res) {
                        // Any code other than 200 is handed to SubscriberRes's own onNext.
                        if (res.code == 200) {
                            BaseApp.getmUtil().setUserInfo(res.data);
                            BaseApp.getmUtil().setUserId(res.data.UserId);
                            BaseApp.getmUtil().setImtoken(res.data.IMToken);
                            // Token is read from the envelope res, not from res.data like the
                            // other three values.
                            BaseApp.getmUtil().setToken(res.Token);
                            // The next screen is requested before this one finishes.
                            startActivity(MainActivity.class);
                            finishActivity();
                        } else {
                            super.onNext(res);
                        }
                    }
                }, map);
                break;
        }
    }
}
