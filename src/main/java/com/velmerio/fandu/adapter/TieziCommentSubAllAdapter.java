/*
 * Binds rows of the full reply list under a comment: an avatar that opens the author's
 * PersonHomeActivity, the nickname, the formatted time, and content. The layout of the content
 * depends on whether the reply is aimed at another user. Only replies without a target carry a
 * tappable reply label, which reports the row's adapter position through HuifuClickListener; the
 * host sets this with setHuifuClickListener.
 */
package com.velmerio.fandu.adapter;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.bean.CommentHuifuAllBean;
import com.velmerio.fandu.utils.DateUtil;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class TieziCommentSubAllAdapter extends BaseQuickAdapter<CommentHuifuAllBean, BaseViewHolder> {

    HuifuClickListener huifuClickListener;

    public void setHuifuClickListener(HuifuClickListener huifuClickListener) {
        this.huifuClickListener = huifuClickListener;
    }

    public TieziCommentSubAllAdapter() {
        super(R.layout.ui_item_tiezi_pinglun_sub_all);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentHuifuAllBean huifuBean) {
        CircleImageView circleImageView = holder.getView(R.id.iv_head);
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", huifuBean.UserId).putExtra("type", "1"));
            }
        });
        TextUtil.getImagePath(getContext(), huifuBean.HeadUrl, circleImageView, 1, true);

        TextView textView = holder.getView(R.id.tv_content);

        // A non-empty ToUserId marks a reply to a specific user. The text is then three spaces,
        // the label in theme_black, ToNickName and a colon in theme_color, and finally the
        // content; no click span is attached in this branch.
        if (!StringUtil.isEmpty(huifuBean.ToUserId)) {
            SpanUtils.with(textView).append("   ").append("回复").setForegroundColor(getContext().getResources().getColor(R.color.theme_black)).
                    append(huifuBean.ToNickName + ":").setForegroundColor(getContext().getResources().getColor(R.color.theme_color)).
                    append(TextUtil.getEmotionContent(getContext(),textView, huifuBean.Content)).create();
        } else {
            // Without a target, the content comes first, then three spaces and the label in
            // theme_color with a ClickableSpan. getAdapterPosition is read at tap time, so the
            // reported index follows later list changes.
            SpanUtils.with(textView).append(TextUtil.getEmotionContent(getContext(),textView, huifuBean.Content)).
                    append("   ").append("回复").setForegroundColor(getContext().getResources().getColor(R.color.theme_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            huifuClickListener.huifu(holder.getAdapterPosition());
                        }
                    })
                    .create();
        }
        holder.setText(R.id.tv_nickname, huifuBean.NickName + ":");
        holder.setText(R.id.tv_time, DateUtil.convertTimeToFormat(huifuBean.CreateDate));

    }

    /**
     * Callback for the reply label; position is the adapter index of the tapped row.
     */
    public interface HuifuClickListener {
        void huifu(int position);
    }
}
