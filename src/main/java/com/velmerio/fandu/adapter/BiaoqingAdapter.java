/*
 * Fills each ui_item_biaoqing item from one BiaoqingBean by setting iv_biaoqing to the drawable
 * resource id held in imgDrawable.
 */
package com.velmerio.fandu.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.BiaoqingBean;

public class BiaoqingAdapter extends BaseQuickAdapter<BiaoqingBean,BaseViewHolder> {
    public BiaoqingAdapter() {
        super(R.layout.ui_item_biaoqing);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BiaoqingBean biaoqingBean) {
        holder.setImageResource(R.id.iv_biaoqing,biaoqingBean.imgDrawable);
    }
}
