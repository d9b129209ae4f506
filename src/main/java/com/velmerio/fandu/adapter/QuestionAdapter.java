/*
 * Binds QuestionBean items as selectable tags, where each row shows the Title and the isChecked
 * flag picks how it looks.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.QuestionBean;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.ui_item_wentileixing);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        helper.setText(R.id.tv_name,item.Title);
        // Checked items get the green rounded background with green text, and unchecked ones the
        // gray background with black text. The flag is only read here, so code that toggles it
        // must refresh the row for the change to show.
        if(item.isChecked){
            helper.setBackgroundResource(R.id.tv_name, R.drawable.radius_solid_green_30);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#61CF97"));
        }else{
            helper.setBackgroundResource(R.id.tv_name, R.drawable.radius_solid_gray_30);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
        }

    }

}
