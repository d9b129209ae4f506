/*
 * Shows report reasons as selectable tags, each bean's title as text and its isChecked flag
 * choosing green or gray styling.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.ReasonBean;

public class JubaoReasonAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {

    public JubaoReasonAdapter() {
        super(R.layout.ui_item_reason_weigui);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonBean item) {
        helper.setText(R.id.tv_name, item.title);
        // Each branch sets both background and text color, so a rebound view always reflects the
        // current flag, e.g. checked gives #61CF97 text.
        if(item.isChecked){
            helper.setBackgroundResource(R.id.tv_name,R.drawable.radius_no_solid_green0);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#61CF97"));
        }else{
            helper.setBackgroundResource(R.id.tv_name,R.drawable.radius_no_solid_gray0);
            helper.setTextColor(R.id.tv_name,Color.parseColor("#333333"));
        }


    }


}
