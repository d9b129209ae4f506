/*
 * Runs the membership screen. It loads the plans and the user header, shows the plans in a grid
 * that allows one selection, and lists the benefit lines. The vipid and isAgree fields are shared
 * state: plan taps and model() set vipid, and the agreement row toggles isAgree. The open button
 * checks both, then shows a payment popup. The popup choice goes through buyVip to one of three
 * server order requests (Alipay, WeChat or balance), and each successful payment refreshes the
 * cached user profile.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.HuiyuanAdapter;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AlipayBean;
import com.velmerio.fandu.bean.HuiyuanBean;
import com.velmerio.fandu.bean.HuiyuansBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.WeixinPay;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.PayPopup;
import com.velmerio.fandu.presenter.HuiyuanPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.view.EntityView;
import com.velmerio.fandu.widget.CircleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.jpay.alipay.JPay;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the plan list, profile and benefit text as a HuiyuansBean through the EntityView
 * callback model().
 */
public class HuiyuanActivity extends ToolBarActivity<HuiyuanPresenter> implements EntityView<HuiyuansBean> {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    HuiyuanAdapter huiyuanAdapter;
    ImmersionBar immersionBar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * Id of the currently selected plan. model() sets it to the first plan and grid taps change
     * it. It is sent as the "vipid" parameter in every payment request, and while it is empty the
     * open button only shows a warning.
     */
    String vipid;
    /**
     * Created on the first open click and reused afterwards.
     */
    PayPopup payPopup;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    @BindView(R.id.iv_xieyi)
    ImageView iv_xieyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    /**
     * Starts false, so the user must tap the agreement row before any payment popup can appear.
     */
    boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_huiyuanzhongxin;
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Reuses the existing ImmersionBar if this method runs again.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        // With fitsSystemWindows(false) the content draws under the status bar, so the header
        // below gets a top margin equal to the status bar height.
        immersionBar
                .reset()
                .fitsSystemWindows(false)
                .init();
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);

        huiyuanAdapter = new HuiyuanAdapter();
        // Plans are laid out three per row.
        recycleView.setLayoutManager(new GridLayoutManager( getContext(),3));
        recycleView.setAdapter(huiyuanAdapter);
        huiyuanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: the tapped plan becomes checked and any other checked plan is
                // cleared. Only rows that changed are notified, not the whole list.
                HuiyuanBean huiyuanBean = huiyuanAdapter.getData().get(position);
                vipid = huiyuanBean.Id;
                for (int i = 0; i < huiyuanAdapter.getData().size(); i++) {
                    if (i == position) {
                        huiyuanAdapter.getData().get(i).isChecked = true;
                        huiyuanAdapter.notifyItemChanged(i);
                    } else if (huiyuanAdapter.getData().get(i).isChecked) {
                        huiyuanAdapter.getData().get(i).isChecked = false;
                        huiyuanAdapter.notifyItemChanged(i);
                    }

                }
            }
        });
        // The result arrives later through model().
        presenter.getData();
        // Builds the agreement label from plain text followed by a blue title. Tapping the title
        // opens H5Activity with type 9.
        SpanUtils.with(tv_xieyi)
                .append("我已阅读同意")
                .append("《会员服务协议》")
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type",9));
                    }
                })
                .create();
    }

    @Override
    public HuiyuanPresenter createPresenter() {
        return new HuiyuanPresenter();
    }

    @Override
    public void model(HuiyuansBean data) {
        // Preselects the first plan so that vipid is usable right away. An empty list leaves vipid
        // and the checked flags unchanged.
        if(data.ItemList.size()>0){
            data.ItemList.get(0).isChecked = true;
            vipid = data.ItemList.get(0).Id;
        }
        // Replaces the adapter's whole data set with the new list.
        huiyuanAdapter.setNewInstance(data.ItemList);
        huiyuanAdapter.notifyDataSetChanged();
        TextUtil.getImagePath(getContext(), data.HeadUrl, ivHead,1,true);
        tvName.setText(data.NickName);
        if(data.IsVip) {
            tvDesc.setText("您已开通会员");
        }else {
            tvDesc.setText("您还没有开通会员，立即开通尊享会员权益~");
        }
        String Description = "";
        // Splits on a literal '|', which is escaped because split takes a regex. Each part is
        // numbered, loses its embedded newlines, and goes on its own line. For example "A|B\n|C"
        // becomes "1、A", "2、B", "3、C" on three lines. An empty Description yields a single part,
        // so the result is just "1、".
        String[] strArray = data.Description.split("\\|");
        if(strArray.length > 0){
            for (int i=0; i<strArray.length; i++) {
                Description = Description +(i==0?"":"\n")+(i+1)+"、"+strArray[i].replace("\n","");
            }
        }
        tvQuanyi.setText(Description);

    }

    /**
     * All three views share this handler, and it branches on the clicked view's id.
     */
    @OnClick({R.id.iv_my_fanhui, R.id.ll_xieyi,R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.tv_open:
                //开通会员，支付方式弹窗
                if(StringUtil.isEmpty(vipid)){
                    ToolsUtils.showWarning("请选择任一套餐");
                }else {
                    if(!isAgree) {
                        ToolsUtils.showWarning("请先阅读并同意《会员服务协议》");
                    }else {
                        if (payPopup == null) {
                            payPopup = new PayPopup(getContext());
                        }
                        // The popup is shown only when it is not already visible.
                        if (!payPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(payPopup)
                                    .show();
                        }
                        // The listener is assigned on every open click. Positions 1, 2 and 3 pass
                        // the same code to buyVip, and any other position does nothing.
                        payPopup.setMyOnClickListener(new PayPopup.MyOnClickListener() {
                            @Override
                            public void click(int position) {
                                if (position == 1) {
                                    buyVip(1);
                                } else if (position == 2) {
                                    buyVip(2);
                                }else if(position == 3){
                                    buyVip(3);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.ll_xieyi://是否同意协议

                // Flips the flag and swaps the checkbox image to match.
                if(isAgree){
                    isAgree = false;
                    iv_xieyi.setImageResource(R.drawable.agree0);
                }else{
                    isAgree = true;
                    iv_xieyi.setImageResource(R.drawable.agree1);
                }

                break;
        }
    }
    /**
     * Code 1 starts Alipay, 2 starts WeChat Pay and 3 pays from the account balance. Any other
     * value does nothing.
     */
    public void buyVip(int type) {
        switch (type) {
            case 1:
                zhifubaoPay();
                break;
            case 2:
                weixinPay();
                break;
            case 3:
                yuePay();
                break;
        }
    }
    /**
     * Asks the server for an Alipay order for the selected plan, then hands bean.Body to the JPay
     * Alipay client. Success refreshes the user profile, an error shows the SDK's message, and a
     * cancel shows a notice.
     */
    public void zhifubaoPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("vipid", vipid);
        HttpUtils.OpenVipAli(new SubscriberRes<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean bean) {
                // The SDK callbacks report the client-side payment result.
                JPay.getIntance(HuiyuanActivity.this).toAliPay(bean.Body, new JPay.AliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        ToolsUtils.showSuccess("支付成功");
                        //更新个人信息
                        getUserInfo();
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        ToolsUtils.showWarning(message);
                    }

                    @Override
                    public void onPayCancel() {ToolsUtils.showSuccess("取消支付");

                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, params);
    }

    /**
     * Asks the server for WeChat prepay data (partner id, prepay id, nonce, timestamp and
     * signature) and passes it with the app id to the JPay WeChat client. The callbacks match
     * Alipay's, except that the error text also includes the error code.
     */
    public void weixinPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("vipid", vipid);
        HttpUtils.OpenVipWeChat(new SubscriberRes<WeixinPay>() {
            @Override
            public void onSuccess(WeixinPay weixinPay) {
                com.jpay.wxpay.JPay.getIntance(HuiyuanActivity.this).toWxPay("YOUR_WECHAT_APP_ID", weixinPay.partnerid, weixinPay.prepayid, weixinPay.noncestr, weixinPay.timestamp, weixinPay.sign, new com.jpay.wxpay.JPay.WxPayListener() {
                    @Override
                    public void onPaySuccess() {
                        ToolsUtils.showSuccess("支付成功");
                        //更新个人信息
                        getUserInfo();
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        ToolsUtils.showWarning("支付失败" + error_code + "-" + message);
                    }

                    @Override
                    public void onPayCancel() {
                        ToolsUtils.showSuccess("取消支付");
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, params);

    }
    /**
     * Balance payment is settled entirely by the server call, with no payment SDK. Any successful
     * response counts as paid and triggers the profile refresh.
     */
    public void yuePay(){
        Map<String, Object> params = new HashMap<>();
        params.put("vipid", vipid);
        HttpUtils.VipBalancePay(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object bean) {

                ToolsUtils.showSuccess("支付成功");
                //更新个人信息
                getUserInfo();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, params);
    }
    //个人信息
    public void getUserInfo() {
        // Fetches the user centre data with no parameters and stores it through
        // BaseApp.getmUtil().setUserInfo, so the cached profile reflects the new membership.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.UserCenter(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                BaseApp.getmUtil().setUserInfo(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
    /**
     * Looks up the three agreement views by id, the same views ButterKnife assigns.
     */
    private void initView() {
        iv_xieyi = findViewById(R.id.iv_xieyi);
        tv_xieyi = findViewById(R.id.tv_xieyi);
        ll_xieyi = findViewById(R.id.ll_xieyi);
    }
}
