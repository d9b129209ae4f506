/*
 * Binds FamilyBean items into rows showing the family's head image, its name, and its follow and
 * post counts, with counts of 1000 or more shortened to thousands.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

import java.text.DecimalFormat;

public class Family2Adapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {
    public Family2Adapter( ) {
        super(R.layout.ui_item_list_jiazu_xuanze);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(),item.FamilyHead,iv_head, 1,true);

        helper.setText(R.id.tv_nickname,item.FamilyName);

        DecimalFormat df = new DecimalFormat("0.00");
        // Counts of 1000 or more show as thousands with two decimals: 1234 becomes 1.234 and
        // prints as 1.23k, while 999 prints unchanged.
        helper.setText(R.id.tv_tieba_guanzhu,"关注"+( item.FollowNums >=1000?df.format( (float)item.FollowNums /1000)+"k":  item.FollowNums ));
        helper.setText(R.id.tv_tieba_num,"帖子"+( item.PostNums >=1000?df.format( (float)item.PostNums /1000)+"k":  item.PostNums ));

    }

}
