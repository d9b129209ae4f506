/*
 * Binds each FengjinTypeBean to the same chip layout the time adapter uses, showing its title as
 * given and styling it by isChecked.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FengjinTypeBean;

public class FengjinTypeAdapter extends BaseQuickAdapter<FengjinTypeBean, BaseViewHolder> {
    public FengjinTypeAdapter() {
        super(R.layout.ui_item_fengjinleixing);
    }

    @Override
    protected void convert(BaseViewHolder helper, FengjinTypeBean item) {
        helper.setText(R.id.tv_title, item.title);

        // This uses the same two-state styling as the time chips, with both states written on
        // every bind so a reused chip cannot keep the selected look.
        if (item.isChecked) {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.radius_solid_orange30);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.radius_solid_yiguanzhu30);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF8838"));
        }
    }
}
