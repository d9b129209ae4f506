/*
 * Binds recycle-bin rows for posts. Each row shows the title, the raw CreateDate text and the
 * family name, then a status text, and sets which of the two action buttons is enabled and
 * highlighted.
 */
package com.velmerio.fandu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.TieziBean;

public class TieziHuishouzhanAdapter extends BaseQuickAdapter<TieziBean, BaseViewHolder> {
    public TieziHuishouzhanAdapter() {
        super(R.layout.ui_item_huishouzhan);
    }

    @Override
    protected void convert(BaseViewHolder holder, TieziBean tieziBean) {

        holder.setText(R.id.tv_title, tieziBean.Title);
        holder.setText(R.id.tv_time, tieziBean.CreateDate);
        holder.setText(R.id.tv_family_name, tieziBean.FamilyName);

        // IsDel is checked first, so a post with both IsDel and IsSelfDel set takes this branch.
        // tv_shensu is enabled and coloured theme_color, while tv_huifu is disabled and uses
        // theme_main_text_color.
        if (tieziBean.IsDel) {
            holder.setText(R.id.tv_status, "已删除，可申诉");
            holder.getView(R.id.tv_huifu).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_shensu).setVisibility(View.VISIBLE);

            holder.getView(R.id.tv_huifu).setEnabled(false);
            holder.getView(R.id.tv_shensu).setEnabled(true);
            holder.setTextColorRes(R.id.tv_shensu, R.color.theme_color);
            holder.setTextColorRes(R.id.tv_huifu, R.color.theme_main_text_color);

        } else if (tieziBean.IsSelfDel) {
            holder.setText(R.id.tv_status, "已删除，可申请恢复");
            holder.getView(R.id.tv_huifu).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_shensu).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_huifu).setEnabled(true);
            holder.getView(R.id.tv_shensu).setEnabled(false);
            holder.setTextColorRes(R.id.tv_shensu, R.color.theme_main_text_color);
            holder.setTextColorRes(R.id.tv_huifu, R.color.theme_color);
        } else {
            holder.setText(R.id.tv_status, "");
            holder.getView(R.id.tv_huifu).setEnabled(false);
            holder.getView(R.id.tv_shensu).setEnabled(false);
            holder.getView(R.id.tv_huifu).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_shensu).setVisibility(View.VISIBLE);
            holder.setTextColorRes(R.id.tv_shensu, R.color.theme_main_text_color);
            holder.setTextColorRes(R.id.tv_huifu, R.color.theme_main_text_color);
        }


    }
}
