/*
 * Shows the user's available balance and the fee text for two payout options, then validates an
 * entered amount and sends a cash request after a password prompt. The presenter fetches a
 * UserCashBean and hands it back through model(), which stores it for later checks. A tap on the
 * submit view, or a ConfirmTixianBean event from EventBus, runs tixian(). tixian() checks, in
 * order, that a pay password exists, that the amount parses, that data has loaded, and that the
 * amount lies within the configured Min and Max. Only then does it open PasswordPopup, and the
 * password callback posts to HttpUtils.CreateCash.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.ConfirmTixianBean;
import com.velmerio.fandu.bean.UserCashBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.PasswordPopup;
import com.velmerio.fandu.presenter.TixianUserinfoPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TixianActivity extends ToolBarActivity<TixianUserinfoPresenter> implements EntityView<UserCashBean> {


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tixian2;
    }


    @BindView(R.id.tv_jiangliyue)
    TextView tvJiangliyue;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_tixianshuoming)
    TextView tvTixianshuoming;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_tixianjilu)
    TextView tvTixianjilu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_zhifubao_desc)
    TextView tvZhifubaoDesc;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_weixin_desc)
    TextView tvWeixinDesc;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;

    /**
     * Null until the presenter's first result reaches model(); tixian() reads its limits, so it
     * refetches instead of validating while this is null.
     */
    UserCashBean userCashBean;

    /**
     * Chosen payout option, changed only by the two option rows in onViewClicked; it starts at 1,
     * so the first option is selected until the user taps the other.
     */
    Integer type = 1;//1是微信，2是支付宝

    @Override
    protected String provideTitle() {
        return "提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Starts the data load and registers for EventBus; the isRegistered guard matters because
     * EventBus throws if the same subscriber registers twice.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        presenter.getData();
        if (!EventBus.getDefault().isRegistered(this)) {//注册
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public TixianUserinfoPresenter createPresenter() {
        return new TixianUserinfoPresenter();
    }


    /**
     * Presenter callback: keeps the bean and fills the balance, fee and tips texts from its
     * CachConfig.
     */
    @Override
    public void model(UserCashBean userCashBean) {
        this.userCashBean = userCashBean;
        // The available amount is Amount minus LockAmount in BigDecimal, rounded half-up to 2
        // places. For example, 100 and 19.995 give 80.005, which becomes 80.01. Converting back to
        // Double drops trailing zeros, so 80.00 is shown as "80.0".
        BigDecimal b = BigDecimal.valueOf(Double.valueOf(userCashBean.Amount))
                .subtract(BigDecimal.valueOf(Double.valueOf(userCashBean.LockAmount)));
        Double shengyu2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvJiangliyue.setText("可提现余额：￥" + shengyu2);

        // A fee of exactly zero shows the no-fee text; any other value is shown as a percentage,
        // so 0.6 becomes "0.6%".
        if (userCashBean.CachConfig.ServiceFeeAl == 0.00) {
            tvZhifubaoDesc.setText("免服务费");
        } else {
            tvZhifubaoDesc.setText("系统自动扣除" + userCashBean.CachConfig.ServiceFeeAl + "%的手续费");
        }
        if (userCashBean.CachConfig.ServiceFeeWC == 0.00) {
            tvWeixinDesc.setText("免服务费");
        } else {
            tvWeixinDesc.setText("系统自动扣除" + userCashBean.CachConfig.ServiceFeeWC + "%的手续费");
        }

        tvTixianshuoming.setText(userCashBean.CachConfig.CashTips);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * The two option rows switch the selected icon and the button label; the submit view also
     * needs the user to be bound for the chosen type, or it opens ShouquanGuanliActivity instead.
     */
    @OnClick({R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_tixianjilu, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_weixin:
                type = 1;
                ivWeixin.setImageResource(R.drawable.tixian_xuan1);
                ivZhifubao.setImageResource(R.drawable.tixian_xuan0);
                tvTixian.setText("提现到微信");
                break;
            case R.id.rl_zhifubao:
                type = 2;
                ivWeixin.setImageResource(R.drawable.tixian_xuan0);
                ivZhifubao.setImageResource(R.drawable.tixian_xuan1);
                tvTixian.setText("提现到支付宝");
                break;
            case R.id.tv_tixianjilu:
                startActivity(TixianJiluActivity.class);
                break;
            case R.id.tv_tixian:
                if (type == 1) {
                    if (BaseApp.getmUtil().getUserinfo().IsBindWeChat) {
                        tixian();
                    } else {
                        startActivity(ShouquanGuanliActivity.class);
                    }
                } else if (type == 2) {
                    if (BaseApp.getmUtil().getUserinfo().IsBindAli) {
                        tixian();
                    } else {
                        startActivity(ShouquanGuanliActivity.class);
                    }
                }


                break;
        }
    }


    /**
     * Lets another screen re-run the submit flow by posting a ConfirmTixianBean; MAIN delivery
     * keeps the view and popup work on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tixian(ConfirmTixianBean confirmTixianBean) {
        tixian();
    }


    /**
     * Each check stops the flow with its own warning, and the first one that fails wins. With Min
     * 10 and Max 500, "5" gets the minimum warning, "600" gets the maximum warning, and "50" opens
     * the password popup.
     */
    public void tixian() {
        if (BaseApp.getmUtil().getUserinfo().IsSetPayPassWord) {
            String money = etMoney.getText().toString();
            if (StringUtil.isEmpty(money) || !isAmount(money)) {
                ToolsUtils.showWarning("请输入提现金额");
            } else if (userCashBean == null) {
                // No warning is shown here; the data is reloaded and the user must tap again once
                // model() has stored the bean.
                presenter.getData();
            } else if (Double.parseDouble(money) < userCashBean.CachConfig.Min) {
                ToolsUtils.showWarning("最低提现" + userCashBean.CachConfig.Min + "元");
            } else if (Double.parseDouble(money) > userCashBean.CachConfig.Max) {
                ToolsUtils.showWarning("最高提现" + userCashBean.CachConfig.Max + "元");
            } else {
                // The listener is attached after show(), so it is in place before the user can
                // enter a password.
                PasswordPopup passwordPopup = new PasswordPopup(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(passwordPopup)
                        .show();
                passwordPopup.setMyLickListener(new PasswordPopup.MyLickListener() {
                    @Override
                    public void enterPassword(String password) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("amount", money);
                        map.put("paypass", password);
                        // Maps the option to the request field: type 1 sends 1, and type 2 sends
                        // 0.
                        map.put("arrivetype", type == 1 ? 1 : 0);
                        HttpUtils.CreateCash(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object object) {
                                ToolsUtils.showSuccess("已提交申请");
                                // On success, the balance is refetched and the screen is closed;
                                // failure handling is left to SubscriberRes.
                                presenter.getData();
                                finishActivity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, map);
                    }
                });
            }
        } else {
            ToolsUtils.showWarning("您尚未设置支付密码，请设置支付密码");
            // Without a pay password, no amount is checked; the user is sent to set one first.
            startActivity(PasswordSetActivity.class);
        }

    }


    /**
     * True for any text that Double.parseDouble accepts, so "12.5" passes and "12a" fails.
     */
    private static boolean isAmount(String money) {
        try {
            Double.parseDouble(money);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
