/*
 * Lists record beans one row each, copying description, creation date and amount into three text
 * views.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.JifenJiluBean;

public class JifenJiluAdapter extends BaseQuickAdapter<JifenJiluBean, BaseViewHolder> {

    public JifenJiluAdapter() {
        super(R.layout.ui_item_jifenjilu);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenJiluBean item) {
        helper.setText(R.id.tv_title,item.Description);
        helper.setText(R.id.tv_time,item.CreateDate);
        // A plus sign is put before whatever Amount holds, with no sign check, e.g. 20 shows as
        // "+20".
        helper.setText(R.id.tv_num,"+"+item.Amount);
    }
}
