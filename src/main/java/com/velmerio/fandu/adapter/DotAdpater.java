/*
 * Binds each DotBean to a dot view, drawing it black when its isChecked flag is set and gray
 * otherwise.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.DotBean;

public class DotAdpater extends BaseQuickAdapter<DotBean, BaseViewHolder> {
    public DotAdpater( ) {
        super(R.layout.ui_item_dot);
    }



    @Override
    protected void convert(BaseViewHolder helper, DotBean item) {

        // Both branches set the background, so a reused holder never keeps a previous item's
        // color.
        if (item.isChecked){
            helper.setBackgroundResource(R.id.tv_dot, R.drawable.dot_black);
        }else{
            helper.setBackgroundResource(R.id.tv_dot, R.drawable.dot_gray);
        }

    }

}
