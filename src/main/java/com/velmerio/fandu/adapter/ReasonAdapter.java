/*
 * Adapter for ReasonBean items, whose row layout is passed in by the caller through the
 * constructor.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.bean.ReasonBean;

public class ReasonAdapter extends BaseQuickAdapter<ReasonBean,BaseViewHolder> {
    public ReasonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonBean item) {

    }
}
