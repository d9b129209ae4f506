/*
 * Shows one followed user (FansiBean) per ui_item_my_guanzhu row. convert loads the avatar and
 * nickname, then styles the follow label from the IsFollow and IsFollowMe flags. The adapter holds
 * no state of its own; everything comes from the item that BaseQuickAdapter passes in.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FansiBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class MyGuanzhuAdapter extends BaseQuickAdapter<FansiBean, BaseViewHolder> {

    public MyGuanzhuAdapter() {
        super(R.layout.ui_item_my_guanzhu);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansiBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);

        helper.setText(R.id.tv_nickname, item.NickName);

        // Only followed users get label text: "互相关注" (mutual follow) when IsFollowMe is also true,
        // otherwise "已关注" (followed), both in white on radius_solid_yiguanzhu_30. When IsFollow is
        // false, the label's text, color and background are not set here.
        if (item.IsFollow) {
            if (item.IsFollowMe) {
                helper.setText(R.id.tv_guanzhu, "互相关注");
            } else {
                helper.setText(R.id.tv_guanzhu, "已关注");
            }
            helper.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
            helper.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_yiguanzhu_30);
        }
    }
}
