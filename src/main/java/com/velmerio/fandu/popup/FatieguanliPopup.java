/*
 * Bottom sheet with four post management actions for a family manager plus cancel. After
 * ButterKnife.bind in onCreate, each option reaches onViewClicked, which closes the sheet and
 * passes the action code to the listener given through setMyClickListener.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Post management sheet for a family manager: 1 pin, 2 mark as essence, 3 ban the author, 4
 * delete.
 */
public class FatieguanliPopup extends BottomPopupView {

    /**
     * Must be set before an action is tapped; read only in onViewClicked.
     */
    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(int type);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public FatieguanliPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_fatieguanli;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Attaches FatieguanliPopup_ViewBinding, which wires the option views to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * The sheet closes first; tv_cancel only closes it.
     */
    @OnClick({R.id.tv_zhiding, R.id.tv_jinghua, R.id.tv_fengjin, R.id.tv_del, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // Example: tv_jinghua sends 2 and tv_del sends 4. These codes differ from
        // FamilyTieziGunaliPopup's mapping of the same ids.
        switch (view.getId()) {
            case R.id.tv_zhiding:
                myClickListener.click(1);
                break;
            case R.id.tv_jinghua:
                myClickListener.click(2);
                break;
            case R.id.tv_fengjin:
                myClickListener.click(3);
                break;
            case R.id.tv_del:
                myClickListener.click(4);
                break;
        }
    }
}
