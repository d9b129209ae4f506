package com.velmerio.fandu.popup;

import android.content.Context;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Picture picker sheet; only declared as a field by the post screens, which use
 * RealnameAuthenPicPopup.
 */
public class PicPopup extends BottomPopupView {

    public PicPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pic;
    }
}
