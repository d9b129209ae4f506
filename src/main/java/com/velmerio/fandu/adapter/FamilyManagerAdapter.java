/*
 * Binds ManagerBean items into rows holding a head image from HeadUrl and the nickname; it matches
 * FamilyManager2Adapter except for its bean type and row layout.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.ManagerBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class FamilyManagerAdapter extends BaseQuickAdapter<ManagerBean, BaseViewHolder> {
    public FamilyManagerAdapter( ) {
        super(R.layout.ui_item_family_zuzhangguanli);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(),item.HeadUrl,iv_head, 1,true);

        // NickName is shown as given, with no formatting.
        helper.setText(R.id.tv_nickname,item.NickName);
    }

}
