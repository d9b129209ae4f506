/*
 * Shows a bottom sheet with two gender choices and a cancel button, and passes the chosen option
 * to a MyClickListener that the caller sets. Clicks reach onViewClicked through the binding.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Gender chooser: 1 男, 2 女.
 */
public class SexPopup extends BottomPopupView {

    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(int option);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public SexPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_sex;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * The sheet closes first; tv_cancel only closes it.
     */
    @OnClick({R.id.tv_nan, R.id.tv_nv, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // The listener must be set before either choice is tapped, because it is called without a
        // null check.
        switch (view.getId()) {
            case R.id.tv_nan:
                myClickListener.click(1);
                break;
            case R.id.tv_nv:
                myClickListener.click(2);
                break;
        }
    }
}
