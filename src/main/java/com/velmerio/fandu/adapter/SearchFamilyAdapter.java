/*
 * Binds FamilyBean search results into rows with a circular head image, the family name and a
 * follower count shortened to thousands.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

import java.text.DecimalFormat;

public class SearchFamilyAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {

    public SearchFamilyAdapter() {
        super(R.layout.ui_item_search_jiazu);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        CircleImageView iv = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.FamilyHead, iv, 1,
                true);
        helper.setText(R.id.tv_nickname, item.FamilyName);
        DecimalFormat df = new DecimalFormat("0.00");
        // Counts of 1000 or more are divided by 1000 and formatted to two decimals with a k
        // suffix, so 1500 shows as 1.50k. Smaller counts appear unchanged after the fixed prefix.
        helper.setText(R.id.tv_tieba_guanzhu, "关注" + (item.FollowNums >= 1000 ? df.format(item.FollowNums / 1000f) + "k" : item.FollowNums));
    }
}
