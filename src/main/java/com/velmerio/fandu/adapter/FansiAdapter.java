/*
 * Binds each FansiBean to a follower row with an avatar, a nickname and a follow button. The
 * button's label and background depend on whether the user already follows this person back, and
 * the description line is cleared on every bind.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FansiBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class FansiAdapter extends BaseQuickAdapter<FansiBean, BaseViewHolder> {

    public FansiAdapter() {
        super(R.layout.ui_item_fensi);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansiBean item) {
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);

        holder.setText(R.id.tv_nickname, item.NickName);
        // The description is set to empty on each bind, so a recycled row never shows leftover
        // text.
        holder.setText(R.id.tv_desc, "");

        // IsFollow true shows "互相关注" on the followed background. False shows "回关" on green. The
        // text is white in both cases.
        if (item.IsFollow){
            holder.setText(R.id.tv_guanzhu, "互相关注");
            holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
            holder.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_yiguanzhu_30);
        }else{
            holder.setText(R.id.tv_guanzhu, "回关");
            holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
            holder.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_green30);
        }
    }
}
