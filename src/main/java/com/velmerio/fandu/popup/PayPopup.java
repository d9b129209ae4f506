/*
 * Shows a bottom sheet of payment choices and reports the chosen one as an integer to a
 * MyOnClickListener that the caller registers. The click binding routes all four buttons into
 * onViewClicked, which dispatches on the view id.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Payment method chooser: 1 Alipay, 2 WeChat, 3 balance.
 */
public class PayPopup extends BottomPopupView {

    MyOnClickListener myClickListener;

    public interface MyOnClickListener {
        void click(int position);
    }

    public void setMyOnClickListener(MyOnClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public PayPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * The sheet closes first; tv_cancel only closes it.
     */
    @OnClick({R.id.tv_zhifubao, R.id.tv_weixin, R.id.tv_yue, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // The listener must be set before any payment button is tapped, because it is called
        // without a null check.
        switch (view.getId()) {
            case R.id.tv_zhifubao:
                myClickListener.click(1);
                break;
            case R.id.tv_weixin:
                myClickListener.click(2);
                break;
            case R.id.tv_yue:
                myClickListener.click(3);
                break;
        }
    }
}
