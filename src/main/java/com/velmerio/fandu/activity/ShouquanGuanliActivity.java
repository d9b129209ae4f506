/*
 * Binds the current user's Alipay and WeChat accounts and shows whether each is already
 * authorised. Alipay goes from AliLoginParam for an auth string, to a blocking AuthTask on a
 * worker thread, to mHandler on the main thread, and then to alishouquan with the returned user
 * id. WeChat sets Const.weixinType to 2 and sends a SendAuth request, and the code comes back as a
 * WxEvent on EventBus, which is accepted only while that type is still 2. Both success paths end
 * in getData, which reloads the user, updates the two rows, posts ConfirmTixianBean and closes the
 * screen.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AuthResult;
import com.velmerio.fandu.bean.ConfirmTixianBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.WxEvent;
import com.velmerio.fandu.network.Const;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.ToolsUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouquanGuanliActivity extends ToolBarActivity {
    @BindView(R.id.tv_shouquan_zhifubao)
    TextView tvShouquanZhifubao;
    @BindView(R.id.tv_shouquan_weixin)
    TextView tvShouquanWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields that initAllMembersView and getData rely on.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // The first state comes from the cached user info. Here only the label and background
        // change and the rows stay clickable, unlike in getData, which also disables a bound row.
        if (BaseApp.getmUtil().getUserinfo().IsBindAli) {
            tvShouquanZhifubao.setText("已授权");
            tvShouquanZhifubao.setTextColor(getResources().getColor(R.color.white));
            tvShouquanZhifubao.setBackgroundResource(R.drawable.radius_solid_gray_dot_30);
        } else {
            tvShouquanZhifubao.setText("授权");
            tvShouquanZhifubao.setTextColor(getResources().getColor(R.color.white));
            tvShouquanZhifubao.setBackgroundResource(R.drawable.radius_solid_green30);
        }
        if (BaseApp.getmUtil().getUserinfo().IsBindWeChat) {
            tvShouquanWeixin.setText("已授权");
            tvShouquanWeixin.setTextColor(getResources().getColor(R.color.white));
            tvShouquanWeixin.setBackgroundResource(R.drawable.radius_solid_gray_dot_30);
        } else {
            tvShouquanWeixin.setText("授权");
            tvShouquanWeixin.setTextColor(getResources().getColor(R.color.white));
            tvShouquanWeixin.setBackgroundResource(R.drawable.radius_solid_green30);
        }
    }

    @OnClick({R.id.rl_weixin, R.id.rl_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_weixin:
                wxAuthen();
                break;
            case R.id.rl_ali:
                getAuthInfo();
                break;
        }
    }

    /**
     * 获取授权码
     */
    public void getAuthInfo() {
        // The request sends an empty map, and the server replies with the auth string that is
        // passed straight to aliAuthen.
        Map<String, Object> map = new HashMap<>();
        //获取authinfo
        HttpUtils.AliLoginParam(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String authinfo) {
                aliAuthen(authinfo);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    public void aliAuthen(String authinfo) {
        // authV2 blocks until the Alipay flow ends, so it runs on a new thread rather than the
        // main thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ShouquanGuanliActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authinfo, true);

                ToolsUtils.print("zhifubaoJson", String.valueOf(result.get("resultStatus")));
                // The result map goes to mHandler, which handles it on the main thread where the
                // views and the follow-up request are used.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中执行授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public void wxAuthen() {
        // Setting the type to 2 marks the next WxEvent as belonging to this screen, and weixincode
        // ignores codes whenever the type holds any other value.
        Const.weixinType = 2;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user info, and the state string is sent with the request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixincode(WxEvent wxEvent) {
        // Only codes that arrive while this screen's type is set are exchanged on the server.
        // Others are left to the screens that set their own type.
        if (Const.weixinType == 2) {
            Log.e("WXEntryActivity_code1", "code received");
            weixinshouquan(wxEvent.getCode());
        }
    }

    /**
     * The WeChat code is sent to the server, and on success getData refreshes the bound flags.
     */
    public void weixinshouquan(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        HttpUtils.WechatAuthoriz(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.showSuccess("已授权");
                getData();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
    /**
     * The Alipay user id taken from a successful AuthResult is sent to the server, and then the
     * user info is reloaded the same way as after WeChat.
     */
    public void alishouquan(String aliuserid) {
        Map<String, Object> map = new HashMap<>();
        map.put("aliuserid", aliuserid);
        HttpUtils.AliAuthoriz(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.showSuccess("已授权");
                getData();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
    public void getData() {
        //用户个人信息
        Map<String, Object> param = new HashMap<>();
        HttpUtils.UserCenter(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // The fresh UserBean is stored first, so both flag checks below read the updated
                // binding state.
                BaseApp.getmUtil().setUserInfo(userBean);
                if (BaseApp.getmUtil().getUserinfo().IsBindAli) {
                    // A row is disabled once its account is bound, so it cannot be authorised
                    // again, and re-enabled when it is not.
                    rlAli.setEnabled(false);
                    tvShouquanZhifubao.setText("已授权");
                    tvShouquanZhifubao.setTextColor(getResources().getColor(R.color.white));
                    tvShouquanZhifubao.setBackgroundResource(R.drawable.radius_solid_gray_dot_30);
                } else {
                    rlAli.setEnabled(true);
                    tvShouquanZhifubao.setText("授权");
                    tvShouquanZhifubao.setTextColor(getResources().getColor(R.color.white));
                    tvShouquanZhifubao.setBackgroundResource(R.drawable.radius_solid_green30);
                }
                if (BaseApp.getmUtil().getUserinfo().IsBindWeChat) {
                    rlWeixin.setEnabled(false);
                    tvShouquanWeixin.setText("已授权");
                    tvShouquanWeixin.setTextColor(getResources().getColor(R.color.white));
                    tvShouquanWeixin.setBackgroundResource(R.drawable.radius_solid_gray_dot_30);
                } else {
                    rlWeixin.setEnabled(true);
                    tvShouquanWeixin.setText("授权");
                    tvShouquanWeixin.setTextColor(getResources().getColor(R.color.white));
                    tvShouquanWeixin.setBackgroundResource(R.drawable.radius_solid_green30);
                }
                // After the rows are updated, ConfirmTixianBean is posted for other subscribers
                // and this activity closes.
                EventBus.getDefault().post(new ConfirmTixianBean());
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, param);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shouquanguanli;
    }

    @Override
    protected String provideTitle() {
        return "授权管理";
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
    protected void onDestroy() {
        super.onDestroy();
        // The check mirrors the one at registration, so unregistering is skipped if registration
        // never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * This value tags the auth result message so that handleMessage can tell it apart from any
     * other what code.
     */
    public static final int SDK_AUTH_FLAG = 2;

    /**
     * A Handler created without a Looper uses the thread that builds this activity, so results
     * from the auth thread are handled there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        authResult.getAuthCode();
                        authResult.getAlipayOpenId();
                        String aliUserId = authResult.getUserId();
                        alishouquan(aliUserId);
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            ToolsUtils.showWarning("授权取消");
                        } else {
                            ToolsUtils.showWarning(String.format("授权失败_authCode:%s", authResult.getAuthCode()));
                        }
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
