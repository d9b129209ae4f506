/*
 * Bottom menu of six icons. Tapping any one dismisses the popup and reports a fixed tag from 1 to
 * 6 to myClickListener, which must be set before the menu is tapped.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Description:底部菜单PopupWindow
 */

public class TieFabuBottomPopup extends BottomPopupView {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_toupiao)
    ImageView ivToupiao;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.iv_ping_biaoqing)
    ImageView ivPingBiaoqing;
    @BindView(R.id.iv_daka)
    ImageView ivDaka;
    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(int tag);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public TieFabuBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_fabu_caozuo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the six icons and their click routing, so the layout must contain all six ids.
        ButterKnife.bind(this);
    }

    /**
     * Tags follow the order of the ids in the annotation: iv_pic 1, iv_video 2, iv_toupiao 3,
     * iv_yuyin 4, iv_ping_biaoqing 5, iv_daka 6. Changing a number changes the tag every listener
     * receives for that icon.
     */
    @OnClick({R.id.iv_pic, R.id.iv_video, R.id.iv_toupiao, R.id.iv_yuyin, R.id.iv_ping_biaoqing, R.id.iv_daka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                dismiss();
                myClickListener.click(1);
                break;
            case R.id.iv_video:
                dismiss();
                myClickListener.click(2);
                break;
            case R.id.iv_toupiao:
                dismiss();
                myClickListener.click(3);
                break;
            case R.id.iv_yuyin:
                dismiss();
                myClickListener.click(4);
                break;
            case R.id.iv_ping_biaoqing:
                dismiss();
                myClickListener.click(5);
                break;
            case R.id.iv_daka:
                dismiss();
                myClickListener.click(6);
                break;
        }
    }
}
