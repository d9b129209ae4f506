/*
 * Binds each FengjinTimeBean to a chip whose text is built from the item's title and whose
 * background and text color follow isChecked.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FengjinTimeBean;

public class FengjinTimeAdapter extends BaseQuickAdapter<FengjinTimeBean, BaseViewHolder> {
    public FengjinTimeAdapter() {
        super(R.layout.ui_item_fengjinleixing);
    }

    @Override
    protected void convert(BaseViewHolder helper, FengjinTimeBean item) {
        // The test is on the string: a title of "0" shows "永久" (permanent), and any other title
        // gets "天" (days) appended, so "7" shows "7天"; a null title shows "null天".
        if("0".equals(item.title)){
            helper.setText(R.id.tv_title, "永久");
        }else{
            helper.setText(R.id.tv_title, item.title+"天");
        }

        // Selected chips get the filled background with white text, and unselected ones get the
        // other background with the accent text color; both states are written on every bind
        // because holders are recycled.
        if (item.isChecked) {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.radius_solid_orange30);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.radius_solid_yiguanzhu30);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF8838"));
        }

    }
}
