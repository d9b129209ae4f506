// Stand-in for XPopup's LoadingPopupView: a centred spinner, or the layout given to bindLayout.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private int layoutId;

    public LoadingPopupView(Context context) {
        super(context);
        addView(new ProgressBar(context), new FrameLayout.LayoutParams(-2, -2));
    }

    /** Shows the given layout in place of the spinner. */
    public LoadingPopupView bindLayout(int layoutId) {
        this.layoutId = layoutId;
        removeAllViews();
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }
}
