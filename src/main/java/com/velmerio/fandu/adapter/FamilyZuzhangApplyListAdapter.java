/*
 * Binds each ApplyUserBean to a row showing the applicant's avatar, nickname and application time.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.ApplyUserBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class FamilyZuzhangApplyListAdapter extends BaseQuickAdapter<ApplyUserBean, BaseViewHolder> {

    public FamilyZuzhangApplyListAdapter() {
        super(R.layout.ui_item_family_zuzhangshenqing);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyUserBean item) {
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);
        holder.setText(R.id.tv_nickname, item.NickName);

        // CreateDate is concatenated as it is, with no formatting, followed by a fixed text saying
        // the application was submitted.
        holder.setText(R.id.tv_time, item.CreateDate+"发起申请");
    }
}
