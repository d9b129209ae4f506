/*
 * Lets the user pay the amount passed in for a post through WeChat, Alipay or the account balance,
 * and closes the screen once a payment succeeds. The amount and post id arrive as intent extras in
 * initAllMembersView; the amount is shown on screen and both are later sent to the server.
 * Clicking a channel row only records payType and swaps the check images. The pay button then
 * dispatches on payType to weixinPay, aliPay or, after a password popup, yuePay. Each of these
 * posts a postid and amount map through HttpUtils and calls finishActivity only from a success
 * callback.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AlipayBean;
import com.velmerio.fandu.bean.WeixinPay;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.PasswordPopup;
import com.velmerio.fandu.utils.ToolsUtils;
import com.jpay.wxpay.JPay;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends ToolBarActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    @BindView(R.id.rl_yue)
    RelativeLayout rlYue;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Amount kept as the raw extra string; it is displayed after a "¥" prefix and sent to the
     * server unparsed, so whatever format the caller used reaches both.
     */
    String money;
    /**
     * Id of the post being paid for, sent as "postid" by each of the three payment requests.
     */
    String postid;
    // 1 = WeChat, 2 = Alipay, 3 = account balance; null until the user picks one
    Integer payType;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay;
    }

    @Override
    protected String provideTitle() {
        return "支付订单";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Each extra is read once here; a missing extra leaves the field null, and that null is
        // what goes into the request maps.
        money = getIntent().getStringExtra("money");
        postid = getIntent().getStringExtra("postid");
        tvMoney.setText("¥"+money);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; each payment method below calls HttpUtils itself.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After this call the @BindView fields are filled and clicks reach onViewClicked;
        // ButterKnife looks up PayActivity_ViewBinding for this class to do it.
        ButterKnife.bind(this);
    }

    /**
     * All four clickable views route here; the three channel rows only change the selection, and
     * nothing is sent until tv_pay is clicked.
     */
    @OnClick({R.id.rl_weixin, R.id.rl_yue, R.id.rl_zhifubao, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_weixin:
                // The chosen row gets fa_tou_pic1 and the other two get fa_tou_pic2; each case
                // sets all three images so the previous choice is cleared.
                payType=1;
                ivWeixin.setImageResource(R.drawable.fa_tou_pic1);
                ivZhifubao.setImageResource(R.drawable.fa_tou_pic2);
                ivYue.setImageResource(R.drawable.fa_tou_pic2);
                break;
            case R.id.rl_yue:
                payType=3;
                ivWeixin.setImageResource(R.drawable.fa_tou_pic2);
                ivZhifubao.setImageResource(R.drawable.fa_tou_pic2);
                ivYue.setImageResource(R.drawable.fa_tou_pic1);
                break;
            case R.id.rl_zhifubao:
                payType=2;
                ivWeixin.setImageResource(R.drawable.fa_tou_pic2);
                ivZhifubao.setImageResource(R.drawable.fa_tou_pic1);
                ivYue.setImageResource(R.drawable.fa_tou_pic2);
                break;
            case R.id.tv_pay:
                // Guards against paying before any row is chosen, because switching on a null
                // Integer would throw a NullPointerException when it is unboxed.
                if (payType==null){
                    ToolsUtils.showWarning("选择支付方式");
                    return;
                }
                // Example: tapping rl_zhifubao and then tv_pay sets payType to 2 and calls aliPay;
                // only the values 1 to 3 are ever assigned above.
                switch (payType){
                    case 1:
                        weixinPay();
                        break;
                    case 2:
                        aliPay();
                        break;
                    case 3:
                        // The balance channel needs the pay password first, so no request is made
                        // until the popup hands a password to the listener, which forwards it to
                        // yuePay.
                        PasswordPopup passwordPopup = new PasswordPopup(getContext());
                        new XPopup.Builder(getContext())
                                .asCustom(passwordPopup)
                                .show();
                        passwordPopup.setMyLickListener(new PasswordPopup.MyLickListener() {
                            @Override
                            public void enterPassword(String password) {
                                yuePay(password);
                            }
                        });
                        break;
                }
                break;
        }
    }

    /**
     * Asks the server for a WeChat order, then gives the returned fields to JPay to open the
     * WeChat payment; the screen closes only in onPaySuccess.
     */
    public void weixinPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("postid", postid);
        map.put("amount", money);
        HttpUtils.RewardWeChat(new SubscriberRes<WeixinPay>() {
            @Override
            public void onSuccess(WeixinPay pay) {
                // partnerid, prepayid, noncestr, timestamp and sign are passed on unchanged from
                // the server response.
                JPay.getIntance(PayActivity.this).toWxPay("YOUR_WECHAT_APP_ID", pay.partnerid, pay.prepayid, pay.noncestr, pay.timestamp, pay.sign, new JPay.WxPayListener() {
                    @Override
                    public void onPaySuccess() {
                        ToolsUtils.showSuccess("已打赏");
                        finishActivity();
                    }

                    @Override
                    public void onPayError(int code, String msg) {
                        // The warning joins the code and the message with "-", so code -1 with
                        // message "x" ends in "-1-x".
                        ToolsUtils.showWarning("打赏失败" + code + "-" + msg);
                    }

                    @Override
                    public void onPayCancel() {
                        ToolsUtils.showWarning("取消打赏");
                    }

                });
            }

            // This adds nothing to SubscriberRes's own onCompleted.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);

    }

    /**
     * Same flow for Alipay: the server's order string in Body goes to JPay's Alipay variant.
     * Unlike the WeChat path, an error shows only the message.
     */
    public void aliPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("postid", postid);
        map.put("amount", money);
        HttpUtils.RewardAli(new SubscriberRes<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean bean) {
                com.jpay.alipay.JPay.getIntance(PayActivity.this).toAliPay(bean.Body, new com.jpay.alipay.JPay.AliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        ToolsUtils.showSuccess("已打赏");
                        finishActivity();
                    }

                    @Override
                    public void onPayError(int code, String msg) {
                        ToolsUtils.showWarning(msg);
                    }

                    @Override
                    public void onPayCancel() {
                        ToolsUtils.showWarning("取消打赏");
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Adds the popup's password as "paypassword"; success comes straight from the server response
     * with no third-party payment step, and the response data itself is ignored.
     */
    public void yuePay(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("postid", postid);
        map.put("amount", money);
        map.put("paypassword", password);
        HttpUtils.RewardBalancePay(new SubscriberRes() {
            @Override
            public void onSuccess(Object data) {
                ToolsUtils.showSuccess("已打赏");
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}
