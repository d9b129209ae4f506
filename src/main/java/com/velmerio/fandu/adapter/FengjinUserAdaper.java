/*
 * Binds each FengjinUserBean to a row with an avatar, a nickname and a label built from BanType,
 * and makes the tv_jiejin view visible on every row.
 */
package com.velmerio.fandu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FengjinUserBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class FengjinUserAdaper extends BaseQuickAdapter<FengjinUserBean, BaseViewHolder> {
    public FengjinUserAdaper() {
        super(R.layout.ui_item_family_fengjinyonghu1);
    }

    @Override
    protected void convert(BaseViewHolder helper, FengjinUserBean item) {

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar is loaded from HeadUrl through TextUtil.getImagePath, using the adapter's
        // context.
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);

        helper.setText(R.id.tv_nickname, item.NickName);
        // BanType 1, 2 and 3 show posting banned, commenting banned, and both. Any other value
        // leaves tv_desc with whatever text the recycled holder last had.
        if (item.BanType == 1)
            helper.setText(R.id.tv_desc, "禁止发帖");
        else if (item.BanType == 2)
            helper.setText(R.id.tv_desc, "禁止评论");
        else if (item.BanType == 3)
            helper.setText(R.id.tv_desc, "禁止评论和发帖");
        // This is set visible on each bind whatever the item holds, and nothing in this adapter
        // hides it.
        helper.getView(R.id.tv_jiejin).setVisibility(View.VISIBLE);
    }
}
