/*
 * Shows the options of a vote, switching on IsVoted, which is fixed when the adapter is
 * constructed. Before voting, each row shows the choice marker. After voting, the marker is hidden
 * and the option's vote count is shown, coloured by whether the user picked that option.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.OptionBean;

public class TieziToupiao1Adapter extends BaseQuickAdapter<OptionBean, BaseViewHolder> {
    boolean IsVoted;
    public TieziToupiao1Adapter(boolean isVoted) {
        super(R.layout.ui_item_toupiao1);
        this.IsVoted = isVoted;
    }

    @Override
    protected void convert(BaseViewHolder holder, OptionBean optionBean) {
       holder.setText(R.id.tv_name, optionBean.Option);

       if (IsVoted){
           holder.getView(R.id.iv_xuan).setVisibility(View.GONE);
           holder.getView(R.id.tv_jipiao).setVisibility(View.VISIBLE);
           // For example, VoteNums 12 shows "12票". Chosen options use #61CF97 for both the name
           // and the count, and the others use #000000; text colours are set only in this voted
           // branch.
           holder.setText(R.id.tv_jipiao, optionBean.VoteNums+"票");
           if (optionBean.IsChoice){
               holder.setTextColor(R.id.tv_name,Color.parseColor("#61CF97"));
               holder.setTextColor(R.id.tv_jipiao,Color.parseColor("#61CF97"));
           }else{
               holder.setTextColor(R.id.tv_name,Color.parseColor("#000000"));
               holder.setTextColor(R.id.tv_jipiao,Color.parseColor("#000000"));
           }
       }else{
           holder.getView(R.id.iv_xuan).setVisibility(View.VISIBLE);
           holder.getView(R.id.tv_jipiao).setVisibility(View.GONE);
       }
        // The marker image follows IsChoice in both modes, including when the marker is hidden.
        if (optionBean.IsChoice){
            holder.setImageResource(R.id.iv_xuan,R.drawable.fa_tou_pic1);
        }else{
            holder.setImageResource(R.id.iv_xuan,R.drawable.fa_tou_pic2);
        }

    }
}
