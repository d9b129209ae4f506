package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Picture source chooser: 1 gallery, 2 camera.
 */
public class RealnameAuthenPicPopup extends BottomPopupView {

    /**
     * Which screen asks (1 ID photos, 2 family pictures, 4 avatar, 5 home-page background); the
     * choices are the same for all.
     */
    int type;

    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(int type);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public RealnameAuthenPicPopup(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_realnameauthenpic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * The sheet closes first; tv_cancel only closes it.
     */
    @OnClick({R.id.tv_xiangce, R.id.tv_paizhao, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_xiangce:
                myClickListener.click(1);
                break;
            case R.id.tv_paizhao:
                myClickListener.click(2);
                break;
        }
    }
}
