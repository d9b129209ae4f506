/*
 * Binds each FriendApplyBean to a friend-request row with an avatar, a nickname and ApplyTime. On
 * every bind, tv_message is hidden and both the tv_agree and tv_agree_not views are shown.
 */
package com.velmerio.fandu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FriendApplyBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class FriendApplyAdapter extends BaseQuickAdapter<FriendApplyBean, BaseViewHolder> {
    public FriendApplyAdapter() {
        super(R.layout.ui_item_haoyoushenqing);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendApplyBean item) {

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);

        helper.getView(R.id.tv_message).setVisibility(View.GONE);
        // ApplyTime is shown exactly as the bean holds it; no formatting happens here.
        helper.setText(R.id.tv_time, item.ApplyTime);
        helper.setText(R.id.tv_nickname, item.NickName);
        helper.getView(R.id.tv_agree_not).setVisibility(View.VISIBLE);
        // Both answer views are forced visible for every item, whatever the state of the request.
        helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
    }
}
