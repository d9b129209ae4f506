/*
 * Renders option items in which each YouxiaoqiBean shows its name, and its isChecked flag picks
 * green or gray styling for tv_name.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.YouxiaoqiBean;

public class DanxuanAdapter extends BaseQuickAdapter<YouxiaoqiBean,BaseViewHolder> {
    public DanxuanAdapter() {
        super(R.layout.ui_activity_fabu_toupiao_youxiaoqi_item);

    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, YouxiaoqiBean bean) {
        holder.setText(R.id.tv_name,bean.name);
        // Both branches set the background and the text color, so a recycled view never keeps the
        // previous row's checked look. Checked is green #61CF97 on radius_solid_toupiao_green4;
        // unchecked is gray #999999 on radius_solid_toupiao_gray4.
        if (bean.isChecked){
            holder.setBackgroundResource(R.id.tv_name,R.drawable.radius_solid_toupiao_green4);
            holder.setTextColor(R.id.tv_name, Color.parseColor("#61CF97"));
        }else {
            holder.setBackgroundResource(R.id.tv_name,R.drawable.radius_solid_toupiao_gray4);
            holder.setTextColor(R.id.tv_name,Color.parseColor("#999999"));
        }
    }
}
