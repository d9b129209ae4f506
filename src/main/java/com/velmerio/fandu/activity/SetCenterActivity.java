/*
 * Settings screen that routes each row tap in onViewClicked to an action. The actions are opening
 * the web page activity with a numeric type, opening the feedback or about screens, showing a
 * reusable password popup, clearing the app cache, or confirming logout or account cancellation.
 * Logout and cancellation both clear the stored user info, open the login screen, finish the main
 * activity and finish all activities in this task; cancellation does so only after the server call
 * succeeds.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.SetPasswordPopup;
import com.velmerio.fandu.utils.DataCleanManager;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.HashMap;
import java.util.Map;

public class SetCenterActivity extends ToolBarActivity {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "设置中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shezhizhongxin;
    }

    @BindView(R.id.rl_anquan)
    RelativeLayout rlAnquan;
    @BindView(R.id.rl_zitishezhi)
    RelativeLayout rlZitishezhi;
    @BindView(R.id.rl_xiugaimima)
    RelativeLayout rlXiugaimima;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.rl_lianxiwomen)
    RelativeLayout rlLianxiwomen;
    @BindView(R.id.rl_yijianfankui)
    RelativeLayout rlYijianfankui;
    @BindView(R.id.rl_guanyuwomen)
    RelativeLayout rlGuanyuwomen;
    @BindView(R.id.rl_qinglihuancun)
    RelativeLayout rlQinglihuancun;
    @BindView(R.id.rl_tuichu)
    RelativeLayout rlTuichu;

    /**
     * Created on the first tap on the password row and reused afterwards.
     */
    SetPasswordPopup setPasswordPopup;

    /**
     * 初始化布局
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_anquan,R.id.rl_lianxiwomen, R.id.rl_xiugaimima, R.id.rl_jifen,
            R.id.rl_level, R.id.rl_yijianfankui, R.id.rl_qinglihuancun, R.id.rl_guanyuwomen, R.id.rl_tuichu, R.id.rl_zhuxiao})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; each of the ten ids in the annotation has its own
        // case.
        switch (view.getId()) {
            case R.id.rl_anquan://安全设置
                // H5Activity picks its page from the int extra named type: this row passes 1,
                // contact passes 4, points rules 3 and level rules 7.
                startActivity(new Intent(getContext(),H5Activity.class).putExtra("type",1));
                break;
            case R.id.rl_lianxiwomen://联系我们
                startActivity(new Intent(getContext(),H5Activity.class).putExtra("type",4));
                break;
            case R.id.rl_xiugaimima://修改密码
                if (setPasswordPopup == null) {
                    setPasswordPopup = new SetPasswordPopup(getContext());
                }
                // The isShow check stops a second tap from stacking another popup over one that is
                // already open.
                if (!setPasswordPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(setPasswordPopup)
                            .show();
                }
                break;
            case R.id.rl_jifen://积分规则
                startActivity(new Intent(getContext(),H5Activity.class).putExtra("type",3));
                break;
            case R.id.rl_level://等级规则
                startActivity(new Intent(getContext(),H5Activity.class).putExtra("type",7));
                break;
            case R.id.rl_yijianfankui://意见反馈
                startActivity(FankuiActivity.class);
                break;
            case R.id.rl_qinglihuancun://清理缓存
                // The success toast is shown right after the call, without checking its outcome.
                DataCleanManager.clearAllCache(getContext());
                ToolsUtils.showSuccess("清理成功");
                break;
            case R.id.rl_guanyuwomen://关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_tuichu://退出登录
                // A new confirm popup is built for each tap; its title, text and listeners are set
                // after show() is called.
                ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(confirmPopupView)
                        .show();
                confirmPopupView.setTitleContent("提示", "确定退出登录吗？", "");
                confirmPopupView.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Clearing user info logs out locally; finishing MainActivity through its
                        // static reference and then calling finishAffinity closes the remaining
                        // screens, so Back cannot return to a logged-in page.
                        BaseApp.getmUtil().setUserInfo(null);
                        startActivity(LogincodeActivity.class);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        MainActivity.mainActivity.finish();
                        finishAffinity();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Cancel only closes the popup.
                        confirmPopupView.dismiss();
                    }
                });
                break;
            case R.id.rl_zhuxiao: //注销账号
                ConfirmPopupView zhuxiao = new ConfirmPopupView(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(zhuxiao)
                        .show();
                zhuxiao.setTitleContent("提示", "确定注销账号吗？", "");
                zhuxiao.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Map<String, Object> map = new HashMap<>();
                        // Sends the cancellation with an empty parameter map; the local logout
                        // steps run only inside onSuccess.
                        HttpUtils.CancelAccount(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object t) {
                                BaseApp.getmUtil().setUserInfo(null);
                                startActivity(LogincodeActivity.class);
                                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                                MainActivity.mainActivity.finish();
                                finishAffinity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        },map);

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        zhuxiao.dismiss();
                    }
                });
                break;
        }
    };

}
