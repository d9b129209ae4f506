/*
 * Binds each HelpBean as a collapsible entry: Title always shows, while Answer and the arrow icon
 * follow the item's isChecked flag.
 */
package com.velmerio.fandu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.HelpBean;

public class HelperAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {
    public HelperAdapter() {
        super(R.layout.ui_item_helper);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        helper.setText(R.id.tv_title, item.Title);
        helper.setText(R.id.tv_content, item.Answer);
        // The flag is read only at bind time, so a changed flag shows only once the item is
        // rebound. GONE, rather than INVISIBLE, lets a collapsed entry shrink to its title.
        if (item.isChecked) {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_jiantou, R.drawable.fan_xia1);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_jiantou, R.drawable.fan_xia);
        }
    }
}
