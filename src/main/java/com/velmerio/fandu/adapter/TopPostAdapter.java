/*
 * Lists pinned posts by title; the tv_type label depends only on the row's position, not on the
 * bean.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.ToppostBean;

public class TopPostAdapter extends BaseQuickAdapter<ToppostBean, BaseViewHolder> {

    public TopPostAdapter() {
        super(R.layout.ui_item_zhiding);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToppostBean huodongListBean) {
        holder.setText(R.id.tv_content,huodongListBean.Title);
        // Position 0 gets "置顶" and position 1 gets "精华"; rows at other positions have no tv_type
        // text set here.
        if (holder.getAdapterPosition()==0){
            holder.setText(R.id.tv_type,"置顶");
        }

        if (holder.getAdapterPosition()==1){
            holder.setText(R.id.tv_type,"精华");
        }


    }
}
