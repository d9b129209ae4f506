/*
 * Lists redeemable items, showing each bean's Name and its JiFenAmount after a fixed prefix ending
 * in a plus sign.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.JifenvipBean;

public class JifenvipAdapter extends BaseQuickAdapter<JifenvipBean, BaseViewHolder> {

    public JifenvipAdapter() {
        super(R.layout.ui_item_duihuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenvipBean item) {
        helper.setText(R.id.tv_title,item.Name);
        helper.setText(R.id.tv_jifen,"需要消耗积分+"+item.JiFenAmount);
        // Status text and green background are the same for every row, independent of the bean.
        helper.setText(R.id.tv_status,"去完成");
        helper.setBackgroundResource(R.id.tv_status,R.drawable.radius_solid_green30);

    }
}
