/*
 * Asks the user to confirm a post deletion. Delete closes the dialog and then calls the listener,
 * while cancel only closes it.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered confirmation before deleting a post; the sibling of TieziDel2Popup with the same API.
 */
public class TieziDelPopup extends CenterPopupView {

    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    MyClickListener myClickListener;

    public interface MyClickListener {
        void delete();
    }

    /**
     * Must be set before the popup is shown, because tv_del calls it without a null check.
     */
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public TieziDelPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_shanchutiezi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The bound views stay null until the popup is created.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_del, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // Dismissed before the callback, so the dialog is closed whatever delete then
                // does.
                dismiss();
                myClickListener.delete();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
