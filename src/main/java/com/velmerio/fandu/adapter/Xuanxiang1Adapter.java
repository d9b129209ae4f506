/*
 * Shows each XuanxianBean's name in ui_item_toupiao1, the layout the vote adapters use, without
 * setting a marker image or a vote count.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.XuanxianBean;

public class Xuanxiang1Adapter extends BaseQuickAdapter<XuanxianBean, BaseViewHolder> {
    public Xuanxiang1Adapter() {
        super(R.layout.ui_item_toupiao1);
    }

    @Override
    protected void convert(BaseViewHolder holder, XuanxianBean xuanxianBean) {
        holder.setText(R.id.tv_name,xuanxianBean.name);

    }
}
