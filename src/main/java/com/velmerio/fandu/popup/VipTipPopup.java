/*
 * Shows a centered tip with two controls. tv_kaitong opens HuiyuanActivity through the popup's own
 * context, and iv_close only closes the tip.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.HuiyuanActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Members-only tip with a button to the VIP screen; both buttons close it.
 */
public class VipTipPopup extends CenterPopupView {

    public VipTipPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_viptip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The click handler is not attached until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_kaitong, R.id.iv_close})
    public void onViewClicked(View view) {
        // The id check makes only tv_kaitong start the activity. Every other bound id goes
        // straight to dismiss().
        if (view.getId() == R.id.tv_kaitong) {
            getContext().startActivity(new Intent(getContext(), HuiyuanActivity.class));
        }
        // Runs after the activity is started, so the tip closes in both cases.
        dismiss();
    }
}
