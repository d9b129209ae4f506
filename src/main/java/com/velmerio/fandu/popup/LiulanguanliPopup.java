/*
 * Bottom sheet for browse history with a clear-all option and cancel. Both close the sheet, but
 * only the clear option calls delete() on the listener set through setMyClickListener.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Browse-history sheet: clear the whole history, or cancel.
 */
public class LiulanguanliPopup extends BottomPopupView {

    /**
     * Must be set before tv_qingkong is tapped.
     */
    MyClickListener myClickListener;

    public interface MyClickListener {
        void delete();
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public LiulanguanliPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_liulanguanli;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_qingkong, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // tv_cancel falls through this check, so it only dismisses.
        if (view.getId() == R.id.tv_qingkong) {
            myClickListener.delete();
        }
    }
}
