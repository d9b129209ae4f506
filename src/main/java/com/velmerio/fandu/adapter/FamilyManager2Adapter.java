/*
 * Binds FamilyManagerBean items into rows showing only the nickname and a head image loaded from
 * HeadUrl through TextUtil.getImagePath.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FamilyManagerBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class FamilyManager2Adapter extends BaseQuickAdapter<FamilyManagerBean, BaseViewHolder> {
    public FamilyManager2Adapter( ) {
        super(R.layout.ui_item_family_zuzhangguanli2);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyManagerBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        // The image loads into the circular view taken from the holder, with the same extra
        // arguments the family adapters pass.
        TextUtil.getImagePath(getContext(),item.HeadUrl,iv_head, 1,true);

        helper.setText(R.id.tv_nickname,item.NickName);
    }

}
