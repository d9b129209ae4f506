/*
 * Fills a search-result user row with avatar, nickname and a follower count; counts of 1000 or
 * more are shown in thousands with two decimals and a k suffix.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.SearchUser;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

import java.text.DecimalFormat;

/**
 * 搜索条件，用户item
 */
public class SearchUserAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> {
    public SearchUserAdapter() {
        super(R.layout.ui_item_search_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchUser item) {
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);
        holder.setText(R.id.tv_nickname, item.NickName);

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // For example FansNums 1234 gives 1234 / 1000 = 1.234, formatted as 1.23k; 999 stays 999.
        // Both follow the 粉丝 prefix.
        holder.setText(R.id.tv_tieba_guanzhu, "粉丝" + (item.FansNums >= 1000 ? (decimalFormat.format((float) item.FansNums / (float) 1000)+ "k") : item.FansNums));
    }
}
