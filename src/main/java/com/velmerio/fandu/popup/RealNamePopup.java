package com.velmerio.fandu.popup;

import android.content.Context;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Real-name verification tip; only declared as a field by FamilyFragment.
 */
public class RealNamePopup extends CenterPopupView {

    public RealNamePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_realname;
    }
}
