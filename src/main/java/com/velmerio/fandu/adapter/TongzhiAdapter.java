/*
 * Binds notification rows with time, title and content, and decides whether the tv_shensu action
 * is shown.
 */
package com.velmerio.fandu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.TongzhiBean;

public class TongzhiAdapter extends BaseQuickAdapter<TongzhiBean, BaseViewHolder> {

    public TongzhiAdapter() {
        super(R.layout.ui_item_tongzhi);
    }

    @Override
    protected void convert(BaseViewHolder holder, TongzhiBean tongzhiBean) {

        holder.setText(R.id.tv_time, tongzhiBean.CreateDate);
        holder.setText(R.id.tv_title, tongzhiBean.Title);
        holder.setText(R.id.tv_content, tongzhiBean.Content);

        int type=tongzhiBean.Type;
        // Only Type 3 or 4 can show tv_shensu, and then only when Content lacks "恢复正常". For
        // example, Type 3 with content containing that text hides the view, and Type 5 always
        // hides it.
        if (tongzhiBean.Type==3||tongzhiBean.Type==4){
            if (tongzhiBean.Content.contains("恢复正常")){
                holder.getView(R.id.tv_shensu).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_shensu).setVisibility(View.VISIBLE);
            }
        }else{
            holder.getView(R.id.tv_shensu).setVisibility(View.GONE);
        }

    }
}
