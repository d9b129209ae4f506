/*
 * Builds a share sheet that does no sharing itself. onViewClicked closes it and turns the tapped
 * view into an index from 1 to 6 for the caller's listener, which decides what each choice does.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Share sheet of the promotion page: 1 WeChat, 2 Moments, 3 QQ, 4 QZone, 5 copy the link, 6 save
 * the QR image.
 */
public class SharePopup2 extends BottomPopupView {

    /**
     * The caller's handler. It stays null until setMyClickListener runs, and a tap on any share
     * choice calls it without a check, so it must be set before the sheet is shown.
     */
    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(int index);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public SharePopup2(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_share2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Attaches the @OnClick handler. Clicks go nowhere until this runs.
        ButterKnife.bind(this);
    }

    /**
     * The sheet closes first; tv_cancel only closes it.
     */
    @OnClick({R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_qq_kongjian, R.id.tv_copy_link, R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_weixin:
                myClickListener.click(1);
                break;
            case R.id.tv_pengyouquan:
                myClickListener.click(2);
                break;
            case R.id.tv_qq:
                myClickListener.click(3);
                break;
            case R.id.tv_qq_kongjian:
                myClickListener.click(4);
                break;
            case R.id.tv_copy_link:
                myClickListener.click(5);
                break;
            case R.id.tv_save:
                myClickListener.click(6);
                break;
        }
    }
}
