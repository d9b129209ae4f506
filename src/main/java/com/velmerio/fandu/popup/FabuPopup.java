/*
 * Bottom sheet offering six kinds of post plus cancel. ButterKnife.bind in onCreate attaches
 * FabuPopup_ViewBinding, which routes each tap to onViewClicked. That method closes the sheet and
 * maps the tapped view id to an int for the listener, so setMyClickListener has to be called
 * before a choice is tapped.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Publish-type chooser; the type goes to TieziPostActivity: -1 text, 0 images, 1 video, 2 poll, 3
 * voice, 4 check-in.
 */
public class FabuPopup extends BottomPopupView {

    /**
     * Null until setMyClickListener runs; only onViewClicked reads it.
     */
    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(int type);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public FabuPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_fabu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Attaches FabuPopup_ViewBinding, which looks the option views up inside this popup and
        // sets their listeners.
        ButterKnife.bind(this);
    }

    /**
     * The sheet closes first; tv_cancel only closes it.
     */
    @OnClick({R.id.tv_wenzi, R.id.tv_tupian, R.id.tv_shipin, R.id.tv_toupiao, R.id.tv_yuyin, R.id.tv_daka, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // Example: tapping tv_shipin calls click(1). tv_cancel matches no case, so after dismiss()
        // nothing is sent.
        switch (view.getId()) {
            case R.id.tv_wenzi:
                myClickListener.click(-1);
                break;
            case R.id.tv_tupian:
                myClickListener.click(0);
                break;
            case R.id.tv_shipin:
                myClickListener.click(1);
                break;
            case R.id.tv_toupiao:
                myClickListener.click(2);
                break;
            case R.id.tv_yuyin:
                myClickListener.click(3);
                break;
            case R.id.tv_daka:
                myClickListener.click(4);
                break;
        }
    }
}
