/*
 * Shows the wallet management screen, which has three rows: real-name verification, payment
 * password and authorization management. On setup, the IsAuth flag in the cached user info sets
 * the verification row's label and decides whether that row can be clicked. The click handler
 * checks the same flag again before it opens the verification page. The view fields are bound in
 * onCreate, after the parent's onCreate has run.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;

//钱包管理
public class QianbaoGuanliActivity extends ToolBarActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_shiming)
    RelativeLayout rlShiming;
    @BindView(R.id.rl_zhifumima)
    RelativeLayout rlZhifumima;
    @BindView(R.id.rl_shouquan)
    RelativeLayout rlShouquan;
    @Override
    protected String provideTitle() {
        return "钱包管理";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wallet;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter; every action just opens another activity.
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // 未实名时该行需可点击，才能进入认证页
        if (BaseApp.getmUtil().getUserinfo().IsAuth){
            tvStatus.setText("已实名");
            rlShiming.setEnabled(false);
        }else {
            tvStatus.setText("立即认证");
            rlShiming.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_shiming, R.id.rl_zhifumima, R.id.rl_shouquan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shiming:
                //实名认证
                if (!BaseApp.getmUtil().getUserinfo().IsAuth){
                    startActivity(RealNameAuthenActivity.class);
                }
                break;
            case R.id.rl_zhifumima:
                //支付密码
                startActivity(PasswordSetActivity.class);
                break;
            case R.id.rl_shouquan:
                //授权管理
                startActivity(ShouquanGuanliActivity.class);
                break;
        }
    }
}
