/*
 * Binds JifenRenwuBean tasks into list rows that show the task title, with its Subtitle placed in
 * the points field.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.JifenRenwuBean;

public class RenwuAdapter extends BaseQuickAdapter<JifenRenwuBean, BaseViewHolder> {

    public RenwuAdapter() {
        super(R.layout.ui_item_woyaojifen);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenRenwuBean item) {
        helper.setText(R.id.tv_title, item.Title);
        helper.setText(R.id.tv_jifen, item.Subtitle + "");
        // The status label and green background are fixed, so every row gets the same ones
        // whatever the bean's fields hold.
        helper.setText(R.id.tv_status, "去完成");
        helper.setBackgroundResource(R.id.tv_status, R.drawable.radius_solid_green30);
    }
}
