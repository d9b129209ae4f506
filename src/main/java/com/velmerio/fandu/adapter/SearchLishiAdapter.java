/*
 * Shows a list of strings, one per row inflated from ui_item_search_lishi, with each string
 * written into that row's tv_name text view.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;

/**
 * Search history tags; each row shows one earlier search key.
 */
public class SearchLishiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchLishiAdapter() {
        super(R.layout.ui_item_search_lishi);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
