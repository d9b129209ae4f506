/*
 * Renders selectable membership plans as cards: each bean's isChecked flag picks the frame
 * drawable and price color, its name, price and old price fill the text, and the first row gets an
 * extra badge.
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

public class JifenduihuanHuiyuanAdapter extends BaseQuickAdapter<HuiyuanBean, BaseViewHolder> {

    public JifenduihuanHuiyuanAdapter() {
        super(R.layout.ui_item_huiyuan_jifenduihuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiyuanBean item) {
        // Both branches set background and color, so a recycled row never keeps the other state's
        // styling.
        if(item.isChecked){
            helper.setBackgroundResource(R.id.fl_kuang,R.drawable.radius_solid_green_5);
            helper.setTextColor(R.id.tv_money, Color.parseColor("#61CF97"));
        }else{
            helper.setBackgroundResource(R.id.fl_kuang,R.drawable.radius_no_solid_gray5);
            helper.setTextColor(R.id.tv_money,Color.parseColor("#000000"));
        }
        helper.setText(R.id.tv_title,item.Name);
        helper.setText(R.id.tv_money,item.Price+"积分");
        helper.setText(R.id.tv_yuanjia,"原价"+item.OldPrice);
        ((TextView)helper.getView(R.id.tv_yuanjia)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only adapter position 0 shows iv_tui; every other row uses GONE, which also removes its
        // layout space.
        if(helper.getAdapterPosition()==0){
            helper.getView(R.id.iv_tui).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_tui).setVisibility(View.GONE);
        }

    }
}
