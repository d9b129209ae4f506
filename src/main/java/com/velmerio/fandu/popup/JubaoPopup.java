/*
 * Bottom sheet with a report option and cancel. Both close the sheet, and only the report option
 * calls jubao() on the listener set by setMyClickListener.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.UserhomeDataBean;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Sheet on another user's home page with a report entry; the caller opens the report screen with
 * that user's details.
 */
public class JubaoPopup extends BottomPopupView {

    /**
     * Must be set before tv_jubao is tapped; read only in onViewClicked.
     */
    MyClickListener myClickListener;

    public interface MyClickListener {
        void jubao();
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public JubaoPopup(Context context, UserhomeDataBean user) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_jubao;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_jubao, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // Any other id, here only tv_cancel, falls through after dismiss() with no callback.
        if (view.getId() == R.id.tv_jubao) {
            myClickListener.jubao();
        }
    }
}
