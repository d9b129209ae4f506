/*
 * Centered popup offering three actions: close it, or open JifenduihuanhuiyuanActivity or
 * HuiyuanActivity; each choice dismisses the popup.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.HuiyuanActivity;
import com.velmerio.fandu.activity.JifenduihuanhuiyuanActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class CreateFamilyVipTipPopup extends CenterPopupView {
    @BindView(R.id.tv_jifenduihuan)
    TextView tvJifenduihuan;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    public CreateFamilyVipTipPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the three views and routes their clicks to onViewClicked; this must run before any
        // click can arrive.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_jiazu;
    }

    @OnClick({R.id.tv_jifenduihuan, R.id.tv_kaitong, R.id.iv_close})
    public void onViewClicked(View view) {
        // Ids other than these three fall through with no action.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_jifenduihuan:
                // startActivity runs before dismiss, so the new screen is requested while the
                // popup is still showing.
                getContext().startActivity(new Intent(getContext(), JifenduihuanhuiyuanActivity.class));
                dismiss();
                break;
            case R.id.tv_kaitong:
                getContext().startActivity(new Intent(getContext(), HuiyuanActivity.class));
                dismiss();
                break;
        }
    }
}
