/*
 * Fills one row per ShensuUserBean: avatar and nickname, a ban description picked from BanType,
 * the Supplement and AppealReason texts, and the tv_jiejin view.
 */
package com.velmerio.fandu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.ShensuUserBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class ShensuUserAdapter extends BaseQuickAdapter<ShensuUserBean, BaseViewHolder> {
    public ShensuUserAdapter() {
        super(R.layout.ui_item_family_shensuliebiao);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShensuUserBean item) {
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);
        holder.setText(R.id.tv_nickname, item.NickName);
        // Only ban types 1, 2 and 3 set the description.
        // Any other value clears the description in this reused holder.
        if (item.BanType==1){
            holder.setText(R.id.tv_desc, "禁止发帖");
        }else if(item.BanType==2){
            holder.setText(R.id.tv_desc, "禁止评论");
        }else if(item.BanType==3){
            holder.setText(R.id.tv_desc, "禁止评论和发帖");
        }else{
            holder.setText(R.id.tv_desc, "");
        }
        // Supplement and AppealReason are set as given, with no empty check, so an empty value
        // leaves an empty TextView that stays visible.
        holder.setText(R.id.tv_leixing,item.Supplement);
        holder.setText(R.id.tv_shuoming,item.AppealReason);
        // Made visible on every bind, regardless of the item's fields.
        holder.getView(R.id.tv_jiejin).setVisibility(View.VISIBLE);
    }
}
