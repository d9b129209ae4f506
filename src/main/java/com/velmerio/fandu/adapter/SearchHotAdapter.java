/*
 * Binds plain strings into a ranked list, showing each string beside its one-based rank and giving
 * the top three ranks their own backgrounds.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;

public class SearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHotAdapter() {
        super(R.layout.ui_item_resoubang);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // The rank is found by looking the item up in the adapter's data rather than taken from
        // the holder. It is zero-based, so the first item shows 1.
        int positon = getItemPosition(item);
        helper.setText(R.id.tv_sort,(positon+1)+"");
        // Positions 0, 1 and 2 each get their own background, and every later position shares the
        // fourth one.
        if (positon==0){
            helper.setBackgroundResource(R.id.tv_sort,R.drawable.radius_solid_hot_one_5);
        }else if(positon==1){
            helper.setBackgroundResource(R.id.tv_sort, R.drawable.radius_solid_hot_two_5);
        }else if(positon==2){
            helper.setBackgroundResource(R.id.tv_sort, R.drawable.radius_solid_hot_three_5);
        }else{
            helper.setBackgroundResource(R.id.tv_sort, R.drawable.radius_solid_hot_four_5);
        }

    }

}
