/*
 * Shows a bottom popup with two buttons: tv_cancel only dismisses, while tv_queding dismisses and
 * then calls click on the listener set through setMyClickListener.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CancelFollowPopup extends BottomPopupView {

    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void click();
    }

    /**
     * Invoked without a null check, so it must be set before the user taps tv_queding.
     */
    MyClickListener myClickListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_buzaiguanzhu;
    }

    public CancelFollowPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_queding:
                // Closes the popup before running the callback.
                dismiss();
                myClickListener.click();
                break;
        }
    }
}
