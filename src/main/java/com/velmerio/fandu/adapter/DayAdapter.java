/*
 * Renders check-in day cards whose styling depends on isSign, so signed and unsigned days look
 * different in the same list.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.DayBean;

public class DayAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {

    public DayAdapter() {
        super(R.layout.ui_item_qiandao);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DayBean bean) {
        // Day is zero-based, so Day 2 prints 第3天; JiFen 10 prints 10积分.
        holder.setText(R.id.tv_tian,"第"+(bean.Day+1)+"天");
        holder.setText(R.id.tv_jifen,bean.JiFen+"积分");
        // Unsigned days use radius_jianbian_qiandao0 with black text, and signed days use
        // radius_jianbian_qiandao with white text. Both branches set all three properties, so a
        // recycled card switches cleanly between states.
        if (!bean.isSign){
            holder.setBackgroundResource(R.id.ll_jifen,R.drawable.radius_jianbian_qiandao0);
            holder.setTextColor(R.id.tv_tian, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_jifen,Color.parseColor("#000000"));
        }else {
            holder.setBackgroundResource(R.id.ll_jifen,R.drawable.radius_jianbian_qiandao);
            holder.setTextColor(R.id.tv_tian,Color.parseColor("#ffffff"));
            holder.setTextColor(R.id.tv_jifen,Color.parseColor("#ffffff"));
        }
    }
}
