/*
 * Binds one reply record to a list row. Every item gets the replier's avatar, nickname, group name
 * and formatted time. Type then decides the quoted original and the reply text. Type 0 quotes a
 * post and shows the item's own Content as the reply. Type 1 quotes a comment and builds the reply
 * from a fixed label, the target name and ReplyContent. Other Types fill only the header fields
 * and leave the content views as the recycled row had them.
 */
package com.velmerio.fandu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.PinglunHuifuBean;
import com.velmerio.fandu.utils.DateUtil;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class PinglunhuifuAdapter  extends BaseQuickAdapter<PinglunHuifuBean, BaseViewHolder> {

    public PinglunhuifuAdapter() {
        super(R.layout.ui_item_pinglun_huifu);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinglunHuifuBean item) {
        CircleImageView tvHead = helper.getView(R.id.iv_head_huifuren);
        TextUtil.getImagePath(getContext(), item.HeadUrl, tvHead, 1, true);
        helper.setText(R.id.tv_nickname,item.NickName);
        helper.setText(R.id.tv_jiazu_name,item.FamilyName);
        helper.setText(R.id.tv_time, DateUtil.convertTimeToFormat(item.CreateDate));
        if (item.Type == 0) {
            helper.getView(R.id.tv_huifu_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_tiezi_person_title).setVisibility(View.VISIBLE);
            // A missing author name becomes an empty string, so the quote still starts with the
            // colon: an empty name and the title T give ":T". PostModel must be non-null for Type
            // 0.
            String strYuangwen = (StringUtil.isEmpty(item.PostModel.PostNickName) ? "" : item.PostModel.PostNickName) + ":" + item.PostModel.Title;
            TextView mTvYuanwen = helper.getView(R.id.tv_yuanwen);
            helper.setText(R.id.tv_yuanwen, TextUtil.getEmotionContent(getContext(), mTvYuanwen, strYuangwen));
            // For posts, the reply text is the item's own Content, passed through
            // getEmotionContent together with its target view.
            String strHuifuContent = item.Content;
            TextView mTvHuifuContent = helper.getView(R.id.tv_huifu_content);
            helper.setText(R.id.tv_huifu_content, TextUtil.getEmotionContent(getContext(), mTvHuifuContent, strHuifuContent));
        } else if (item.Type == 1) {
            helper.getView(R.id.tv_huifu_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_tiezi_person_title).setVisibility(View.VISIBLE);
            // For comments, the text comes from CommentReplyModel rather than the item's Content,
            // and the same empty-name rule applies.
            String strYuangwen = (StringUtil.isEmpty(item.CommentReplyModel.ToNickName) ? "" : item.CommentReplyModel.ToNickName) + ":" + item.CommentReplyModel.CommentContent;
            TextView mTvYuanwen = helper.getView(R.id.tv_yuanwen);
            helper.setText(R.id.tv_yuanwen, TextUtil.getEmotionContent(getContext(), mTvYuanwen, strYuangwen));
            // The reply line puts a fixed label before the target name, so name N and reply R
            // produce the label followed by "N:R".
            String strHuifuContent = "回复" + (StringUtil.isEmpty(item.CommentReplyModel.ToNickName) ? "" : item.CommentReplyModel.ToNickName) + ":" + item.CommentReplyModel.ReplyContent;
            TextView mTvHuifuContent = helper.getView(R.id.tv_huifu_content);
            helper.setText(R.id.tv_huifu_content, TextUtil.getEmotionContent(getContext(), mTvHuifuContent, strHuifuContent));
        }

    }
}
