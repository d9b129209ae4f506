/*
 * Binds QianbaoBean records into list rows, each showing its description, its creation date and an
 * amount with a sign in front.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.QianbaoBean;

public class QianbaojiluAdapter extends BaseQuickAdapter<QianbaoBean, BaseViewHolder> {

    public QianbaojiluAdapter() {
        super(R.layout.ui_item_jianglijilu);
    }

    @Override
    protected void convert(BaseViewHolder helper, QianbaoBean item) {
        helper.setText(R.id.tv_title, item.Description);
        helper.setText(R.id.tv_time, item.CreateDate);
        // The sign comes only from IsCompanyIncome, not from Amount itself, so an Amount of 5
        // shows as +5 when the flag is true and -5 when false.
        if(item.IsCompanyIncome){
            helper.setText(R.id.tv_money,"+"+item.Amount);
        }else{
            helper.setText(R.id.tv_money,"-"+item.Amount);
        }

    }

}
