/*
 * Renders a check-in day card from a DayBean. Day is zero-based, so Day 0 prints 第1天, and JiFen is
 * followed by 积分. Unlike DayAdapter, it ignores isSign and gives every card the
 * radius_jianbian_qiandao0 background with black text.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.DayBean;

public class Day2Adapter extends BaseQuickAdapter<DayBean,BaseViewHolder> {
    public Day2Adapter() {
        super(R.layout.ui_item_qiandao);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DayBean bean) {
        holder.setText(R.id.tv_tian,"第"+(bean.Day+1)+"天");
        holder.setText(R.id.tv_jifen,bean.JiFen+"积分");
        holder.setBackgroundResource(R.id.ll_jifen,R.drawable.radius_jianbian_qiandao0);
        holder.setTextColor(R.id.tv_tian, Color.parseColor("#000000"));
        holder.setTextColor(R.id.tv_jifen,Color.parseColor("#000000"));
    }
}
