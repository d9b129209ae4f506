/*
 * Binds each ReasonBean to a row that shows its title, and switches the row's icon and title color
 * on the item's isChecked flag so the selected reason stands out.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.ReasonBean;

public class FengjinReasonAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {
    public FengjinReasonAdapter() {
        super(R.layout.ui_item_fengjin_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonBean item) {
        helper.setText(R.id.tv_title, item.title);


        // Both branches set the icon and the color because BaseQuickAdapter reuses holders, and a
        // row must not keep the look of the item bound to it before.
        if (item.isChecked) {
            helper.setImageResource(R.id.iv_xuan, R.drawable.fa_tou_pic1);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#61CF97"));
        } else {
            helper.setImageResource(R.id.iv_xuan, R.drawable.fa_tou_pic2);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
        }

    }
}
