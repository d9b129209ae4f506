/*
 * Shows a list of plain strings, one per row, by putting each string into the tv_type view of
 * ui_item_shensu_type.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;

public class ShensuTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShensuTypeAdapter() {
        super(R.layout.ui_item_shensu_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_type,item);
    }
}
