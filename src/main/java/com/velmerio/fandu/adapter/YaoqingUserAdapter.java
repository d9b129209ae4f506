/*
 * Binds each invited-user row: it loads the avatar from HeadUrl into iv_head through TextUtil,
 * then shows the nickname and the creation date.
 */
package com.velmerio.fandu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.YaoqingUserBean;
import com.velmerio.fandu.utils.TextUtil;

public class YaoqingUserAdapter extends BaseQuickAdapter<YaoqingUserBean, BaseViewHolder> {

    public YaoqingUserAdapter() {
        super(R.layout.ui_item_yaoqingjilu);
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoqingUserBean item) {

        ImageView iv_head = helper.getView(R.id.iv_head);

        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);
        helper.setText(R.id.tv_nickname, item.NickName);
        // CreateDate is shown exactly as the bean holds it; no date parsing or formatting happens
        // here.
        helper.setText(R.id.tv_time, item.CreateDate);

    }
}
