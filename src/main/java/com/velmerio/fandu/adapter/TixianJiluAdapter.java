/*
 * Lists balance records in the ui_item_jianglijilu layout, showing the description, the raw
 * CreateDate text and the signed amount.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.TixianjiluBean;

public class TixianJiluAdapter extends BaseQuickAdapter<TixianjiluBean, BaseViewHolder> {
    public TixianJiluAdapter() {
        super(R.layout.ui_item_jianglijilu);
    }

    @Override
    protected void convert(BaseViewHolder holder, TixianjiluBean tixianjiluBean) {
        holder.setText(R.id.tv_title,tixianjiluBean.Description);
        holder.setText(R.id.tv_time,tixianjiluBean.CreateDate);
        // IsCompanyIncome picks the sign: an Amount of 50 shows "+￥50" when true and "-￥50"
        // otherwise.
        if (tixianjiluBean.IsCompanyIncome){
            holder.setText(R.id.tv_money,"+￥"+tixianjiluBean.Amount);
        }else{
            holder.setText(R.id.tv_money,"-￥"+tixianjiluBean.Amount);
        }
    }
}
