/*
 * Binds each HuiyuanBean to a plan card showing its name, price and a struck-through original
 * price. The card's frame and the price text colors follow isChecked, and the iv_tui badge appears
 * only on the card at the first position.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.HuiyuanBean;

public class HuiyuanAdapter extends BaseQuickAdapter<HuiyuanBean, BaseViewHolder> {
    public HuiyuanAdapter() {
        super(R.layout.ui_item_huiyuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiyuanBean item) {

        // Both states set the frame and both text colors, so a recycled card never keeps the
        // selected look.
        if (item.isChecked) {
            helper.setBackgroundResource(R.id.fl_kuang, R.drawable.radius_solid_green_5);
            helper.setTextColor(R.id.tv_money, Color.parseColor("#61CF97"));
            helper.setTextColor(R.id.tv_left, Color.parseColor("#61CF97"));
        } else {
            helper.setBackgroundResource(R.id.fl_kuang, R.drawable.radius_no_solid_gray5);
            helper.setTextColor(R.id.tv_money, Color.parseColor("#000000"));
            helper.setTextColor(R.id.tv_left, Color.parseColor("#000000"));

        }
        helper.setText(R.id.tv_title, item.Name);
        helper.setText(R.id.tv_money, item.Price);
        // The original price gets the "原价" (original price) prefix, so an OldPrice of "30" shows
        // "原价30".
        helper.setText(R.id.tv_yuanjia, "原价" + item.OldPrice);
        TextView tv = helper.getView(R.id.tv_yuanjia);
        // setFlags replaces the paint's flags instead of adding to them, which is why
        // anti-aliasing is passed again alongside the strike-through.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // This reads the holder's current adapter position, so the badge goes to whichever item is
        // bound at index 0, including after inserts or moves once that row is rebound.
        if(helper.getAdapterPosition() == 0){
            helper.getView(R.id.iv_tui).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_tui).setVisibility(View.GONE);
        }

    }
}
