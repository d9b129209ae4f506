/*
 * Centered confirmation popup whose single button, tvZhidaole, only dismisses it. Its layout comes
 * from getImplLayoutId, and its view is bound in onCreate.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShenqingtijiaoPopup extends CenterPopupView {

    @BindView(R.id.tv_zhidaole)
    TextView tvZhidaole;

    public ShenqingtijiaoPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * Takes no View parameter because only one button is bound to it, so there is no id to check.
     */
    @OnClick(R.id.tv_zhidaole)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_shenqingzuzhang_success;
    }

}
