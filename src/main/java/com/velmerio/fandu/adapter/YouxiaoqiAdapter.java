/*
 * Renders the validity-period choices as chips. Each label is a day count, or the permanent label
 * for "0", and each chip turns green or gray according to isChecked.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.YouxiaoqiBean;

public class YouxiaoqiAdapter extends BaseQuickAdapter<YouxiaoqiBean, BaseViewHolder> {

    public YouxiaoqiAdapter() {
        super(R.layout.ui_activity_fabu_toupiao_youxiaoqi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouxiaoqiBean item) {

        // "0" becomes "永久"; any other value gets "天" appended, so "7" shows "7天".
        helper.setText(R.id.tv_name, "0".equals(item.name) ? "永久" : item.name+"天");

        // This adapter only reads isChecked and never changes it, so code that toggles a chip must
        // also refresh the list.
        if (item.isChecked) {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.radius_solid_toupiao_green4);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#61CF97"));
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.radius_solid_toupiao_gray4);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
        }

    }
}
