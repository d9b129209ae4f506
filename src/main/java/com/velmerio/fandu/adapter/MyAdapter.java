/*
 * Supplies item_custom_view as the only row layout for untyped items; convert binds no item data,
 * so each row shows the layout as inflated.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;

public class MyAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public MyAdapter() {
        super(R.layout.item_custom_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object bean) {

    }
}
