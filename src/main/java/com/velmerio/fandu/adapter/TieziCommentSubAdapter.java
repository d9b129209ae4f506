/*
 * Renders a second-level reply as one styled line: the author's nickname and a colon in
 * theme_main_text_color, then the content with emoticons converted by TextUtil.
 * TieziCommentAdapter fills it with each comment's ToCommentList.
 */
package com.velmerio.fandu.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.HuifuBean;
import com.velmerio.fandu.utils.TextUtil;

public class TieziCommentSubAdapter extends BaseQuickAdapter<HuifuBean, BaseViewHolder> {
    public TieziCommentSubAdapter() {
        super(R.layout.ui_item_tiezi_pinglun_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, HuifuBean huifuBean) {

        // tv_nickname gets the same "name:" text that is also placed at the start of tv_content
        // below.
        holder.setText(R.id.tv_nickname, huifuBean.NickName + ":");

        TextView textView = holder.getView(R.id.tv_content);

        SpanUtils.with(textView).append(huifuBean.NickName + ":").setForegroundColor(getContext().getResources().getColor(R.color.theme_main_text_color)).append(TextUtil.getEmotionContent(getContext(),textView, huifuBean.Content)).create();
    }
}
