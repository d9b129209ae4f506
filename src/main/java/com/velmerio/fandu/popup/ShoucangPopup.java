/*
 * Bottom popup with two buttons bound in onCreate. Cancel dismisses it, and tvQuxiaoshoucang calls
 * the registered MyClickListener.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ShoucangPopup extends BottomPopupView {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_quxiaoshoucang)
    TextView tvQuxiaoshoucang;
    MyClickListener myClickListener;

    public ShoucangPopup(@NonNull Context context) {
        super(context);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_quxiaoshoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Unlike cancel, this branch does not dismiss, so the popup stays open unless the
            // listener closes it. The listener must be set before this tap because it is called
            // without a null check.
            case R.id.tv_quxiaoshoucang:
                myClickListener.click();
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_shoucangguanli;
    }


    /**
     * The callback carries no data and only signals the tap.
     */
    public interface MyClickListener {
        void click();
    }
}
