/*
 * Lists vote options with the ui_item_toupiao1 layout, showing each option's text and a marker
 * image chosen by IsChoice. Unlike TieziToupiao1Adapter, it has no voted state and never touches
 * the vote-count view or the text colours.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.OptionBean;

public class TieziToupiaoAdapter extends BaseQuickAdapter<OptionBean, BaseViewHolder> {
    public TieziToupiaoAdapter() {
        super(R.layout.ui_item_toupiao1);
    }

    @Override
    protected void convert(BaseViewHolder holder, OptionBean optionBean) {
       holder.setText(R.id.tv_name, optionBean.Option);
       if (optionBean.IsChoice){
           holder.setImageResource(R.id.iv_xuan,R.drawable.fa_tou_pic1);
       }else{
           holder.setImageResource(R.id.iv_xuan,R.drawable.fa_tou_pic2);
       }

    }
}
