package com.velmerio.fandu.popup;

import android.content.Context;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Comment management sheet; only declared as a field by TieziDetailActivity, which uses
 * TieziPinglunGunaliPopup.
 */
public class PinglunGuanliPopup extends BottomPopupView {

    public PinglunGuanliPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pinglunguanli;
    }
}
