/*
 * A payment password settings screen with one row, rl_edit_password, whose click opens a
 * SetPayPasswordPopup. The click wiring comes from ButterKnife, bound in onCreate, and the screen
 * has no presenter.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.popup.SetPayPasswordPopup;
import com.lxj.xpopup.XPopup;

public class PasswordSetActivity extends ToolBarActivity {
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind wires the @OnClick handler through PasswordSetActivity_ViewBinding, which looks up
        // rl_edit_password in the window's decor view, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_edit_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_password:
                // The popup is created once and reused; a tap while it is already shown is
                // ignored.
                if (setPasswordPopup == null) {
                    setPasswordPopup = new SetPayPasswordPopup(getContext());
                }
                if (!setPasswordPopup.isShow())
                    new XPopup.Builder(getContext()).
                            asCustom(setPasswordPopup).show();
                break;
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_password_set;
    }

    @Override
    protected String provideTitle() {
        return "支付密码设置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
    SetPayPasswordPopup setPasswordPopup;
}
