/*
 * Shows a centred popup with one drawable and a caption, both given to the constructor and applied
 * in onCreate after the views are bound.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.CenterPopupView;

public class BiaoqingShowPopup extends CenterPopupView {

    @BindView(R.id.iv_biaoqing)
    ImageView ivBiaoqing;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * setImageResource takes an int, so this value is unboxed there and must not be null.
     */
    Integer imgDrawable;
    String name;

    public BiaoqingShowPopup(Context context, Integer imgDrawable, String name) {
        super(context);
        this.imgDrawable = imgDrawable;
        this.name = name;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_item_biaoqing_show;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        ivBiaoqing.setImageResource(imgDrawable);
        tvName.setText(name);
    }
}
