/*
 * Runs the SMS-code login screen: phone and code inputs, a get-code button with a 60-second
 * countdown, an agreement toggle whose linked text opens H5Activity, and entry points to WeChat
 * and password login. Every click goes through onViewClicked, which checks the inputs and the
 * isAgree flag before SMS or WeChat login starts. A 200 response from either login stores user
 * info, user id, IM token and token in BaseApp's util, then opens MainActivity and closes this
 * screen. WeChat login takes two steps: wxLogin sends an auth request with Const.weixinType set to
 * 1, and the WxEvent that later arrives on the EventBus is acted on only while that value is still
 * 1. The activity registers on the EventBus in initAllMembersView and unregisters in onDestroy.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.WxEvent;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.Const;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TimeCount;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogincodeActivity extends ToolBarActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
 
    /**
     * Agreement state toggled by ll_xieyi; while it is false, SMS login, WeChat and QQ clicks stop
     * with a warning and a shake of llXieyi.
     */
    boolean isAgree = false;
    /**
     * Countdown for the get-code button, created with 60000 ms total and 1000 ms ticks, so it runs
     * 60 steps; it is started only after an SMS send succeeds.
     */
    TimeCount timeCount;

    IWXAPI weixinApi;
    /**
     * Set to 1 for WeChat and 2 for QQ on click, before the agreement check runs.
     */
    Integer otherLogin;
    /**
     * Static reference to the most recently initialised instance, assigned in initAllMembersView.
     */
    public static LogincodeActivity mLogincodeActivity;
    SimpleLoadingDialog loadingDialog;

    /**
     * Creates the loading dialog on first use and reuses it afterwards; any exception from
     * creating or showing it is swallowed so the click handling carries on.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst("请稍后...");
        } catch (Exception e) {

        }
    }

    /**
     * If the dialog was never created the field is null, and the resulting exception is swallowed
     * here.
     */
    @Override
    public void hiddenDialog() {
        try {
            loadingDialog.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        mLogincodeActivity = this;

        // The guard stops a repeated initialisation from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        timeCount = new TimeCount(60000L, 1000L, tvGetCode);

        // Builds the agreement sentence with two underlined, theme-blue clickable spans: the user
        // agreement opens H5Activity with type 2 and the privacy policy with type 1.
        SpanUtils.with(tvXieyi)
                .append("我已阅读同意")
                .append("《用户协议》").setUnderline()
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 2));
                    }
                })
                .append("和")
                .append("《隐私政策》").setUnderline()
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 1));
                    }
                })

                .create();


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Attaches the fields marked @BindView and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_get_code, R.id.ll_xieyi, R.id.tv_login, R.id.iv_weixin,R.id.iv_qq,R.id.tv_mimadenglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:

                String phone = etPhone.getText().toString().trim();

                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }

                Map<String, Object> getcode = new HashMap<>();

                getcode.put("mobile", phone);
                getcode.put("type", 0);

                // The countdown starts only in onSuccess, so a failed send leaves the button
                // usable for another try.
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
            case R.id.ll_xieyi:

                // Flips the flag and swaps the checkbox image: agree1 when agreed, agree0 when
                // not.
                if (!isAgree) {
                    isAgree = true;

                    ivXieyi.setImageResource(R.drawable.agree1);

                } else {
                    isAgree = false;
                    ivXieyi.setImageResource(R.drawable.agree0);
                }

                break;
            case R.id.tv_login:

                String phone1 = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();

                // Phone, then code, then agreement are checked in that order; the first failure
                // shows its warning and sends no request.
                if (StringUtil.isEmpty(phone1)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }

                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                }


                if (!isAgree) {

                    ToolsUtils.showWarning("请阅读并同意用户协议和隐私政策");
                    YoYo.with(Techniques.Shake)
                            .duration(1000)
                            .playOn(llXieyi);
                    return;
                }

                Map<String, Object> loginBySms = new HashMap<>();
                loginBySms.put("mobile", phone1);
                loginBySms.put("smscode", code);
                // The dialog is hidden inside onNext or onError.
                showDialog();
                // onNext handles the whole response, so onSuccess is left empty.
                HttpUtils.RegisterOrLoginBySms(new SubscriberRes<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hiddenDialog();
                    }

                    @Override
                    public void onNext(BaseEntityRes<UserBean> res) {
                        hiddenDialog();
                        // On 200 the session is stored before MainActivity opens, so the next
                        // screen can read it; any other code opens SetPasswordActivity with the
                        // phone and the response's SessionId, without showing a warning.
                        if (res.code == 200) {
                            BaseApp.getmUtil().setUserInfo(res.data);
                            BaseApp.getmUtil().setUserId(res.data.UserId);
                            BaseApp.getmUtil().setImtoken(res.data.IMToken);
                            BaseApp.getmUtil().setToken(res.Token);

                            startActivity(MainActivity.class);
                            finishActivity();

                        } else {


                            startActivity(new Intent(getContext(), SetPasswordActivity.class).putExtra("mobile", phone1).putExtra("sessionid",res.SessionId));

                            finishActivity();
                        }

                    }
                }, loginBySms);

                break;
            case R.id.iv_weixin:
                otherLogin = 1;


                if (!isAgree) {

                    ToolsUtils.showWarning("请阅读并同意用户协议和隐私政策");
                    YoYo.with(Techniques.Shake)
                            .duration(1000)
                            .playOn(llXieyi);
                    return;
                }

                wxLogin();

                break;
            case R.id.iv_qq:
                otherLogin = 2;

                if (!isAgree) {

                    ToolsUtils.showWarning("请阅读并同意用户协议和隐私政策");
                    YoYo.with(Techniques.Shake)
                            .duration(1000)
                            .playOn(llXieyi);
                    return;
                }
                break;
            // Switches to password login and closes this screen.
            case R.id.tv_mimadenglu:
                startActivity(LoginPasswordActivity.class);
                finishActivity();
                break;
        }
    }

    public void wxLogin() {
        // marks the pending WeChat auth result as a login request
        Const.weixinType = 1;

        // Creates the WeChat API client and registers the app id before sending; sendReq hands
        // control to WeChat, and the result comes back later as a WxEvent.
        weixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        weixinApi.registerApp("YOUR_WECHAT_APP_ID");


        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests user-info authorisation; WeChat echoes state back unchanged
        // with the result.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        weixinApi.sendReq(req);
    }

    /**
     * Runs on the main thread because it leads to UI changes; events that arrive while
     * Const.weixinType is not 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixincode(WxEvent wxEvent) {

        if (Const.weixinType == 1) {
            weixinLogin(wxEvent.getCode());
        }
    }

    /**
     * Sends the auth code to the server. On 200 it stores the session as the SMS path does and
     * opens MainActivity with a slide; on 9006 it shows the server error and opens
     * BindPhoneActivity with the SessionId; on any other code it only shows the error and the user
     * stays on this screen.
     */
    public void weixinLogin(String code) {
        Map<String, Object> weChatLogin = new HashMap<>();
        weChatLogin.put("code", code);
        HttpUtils.WeChatLogin(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {

            }

            @Override
            public void onNext(BaseEntityRes<UserBean> res) {
                if (res.code == 200) {
                    BaseApp.getmUtil().setUserInfo(res.data);
                    BaseApp.getmUtil().setUserId(res.data.UserId);
                    BaseApp.getmUtil().setImtoken(res.data.IMToken);
                    BaseApp.getmUtil().setToken(res.Token);
                    startActivityForAnim(MainActivity.class);
                    finishActivity();
                } else if (res.code == 9006) {
                    ToolsUtils.showWarning(res.error);
                    startActivity(new Intent(getContext(), BindPhoneActivity.class).putExtra("sessionid", res.SessionId));
                    finishActivity();

                } else {
                    ToolsUtils.showWarning(res.error);
                }
            }
        }, weChatLogin);
    }

    public void qqLogin(String code){

    }
    /**
     * Starts the target with a right-to-left slide, then finishAffinity closes this activity and
     * every one below it in the task, so Back does not return to login.
     */
    private void startActivityForAnim(Class activityClass) {
        startActivity(new Intent(this, activityClass));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finishAffinity();
    }

    /**
     * Unregistering stops a WxEvent posted after destruction from reaching this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
