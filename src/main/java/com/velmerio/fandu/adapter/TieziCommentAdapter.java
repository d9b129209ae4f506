/*
 * Binds each top-level comment of a post into a row: avatar, nickname coloured by UserType,
 * formatted time, like icon and count, and the text followed by a clickable reply label. Tapping
 * the avatar or the nickname opens the author's PersonHomeActivity. Each bind also builds two
 * nested lists: a four-column image grid whose taps open a full-screen PhotoPreview, and a
 * TieziCommentSubAdapter list of second-level replies. A reply-label tap is passed to the
 * HuifuClickListener with the row's adapter position, so the host should register it with
 * setHuifuClickListener before rows can be tapped. The view-all label opens CommentHuifuAllPopup
 * directly instead.
 */
package com.velmerio.fandu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.CommentBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.popup.CommentHuifuAllPopup;
import com.velmerio.fandu.utils.ClickUtil;
import com.velmerio.fandu.utils.DateUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;
import com.lxj.xpopup.XPopup;
import com.wgw.photo.preview.PhotoPreview;

import java.util.ArrayList;
import java.util.List;

public class TieziCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    TieziDetailBean tieziDetailBean;
    Activity context;
    /**
     * Host for PhotoPreview in the image-grid click handler, supplied through the constructor.
     */
    FragmentActivity activity;

    public void setHuifuClickListener(HuifuClickListener huifuClickListener) {
        this.huifuClickListener = huifuClickListener;
    }

    /**
     * Receives the adapter position of the row whose reply label was tapped; it is set only
     * through setHuifuClickListener.
     */
    HuifuClickListener huifuClickListener;

    public TieziCommentAdapter(FragmentActivity activity) {
        super(R.layout.ui_item_tiezi_pinglun_one);
        this.activity = activity;
    }

    /**
     * Stores a plain Activity in the context field, which is separate from the FragmentActivity
     * passed to the constructor.
     */
    public void setActivity(Activity context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean commentBean) {
        CircleImageView ivHead = holder.getView(R.id.iv_head);
        // The avatar is loaded from HeadUrl by TextUtil.getImagePath.
        TextUtil.getImagePath(getContext(), commentBean.HeadUrl, ivHead, 1, true);
        holder.setText(R.id.tv_nickname, commentBean.NickName);
        // A UserType of 0 gives theme_black, and any other value gives theme_red.
        if (commentBean.UserType==0){
            holder.setTextColorRes(R.id.tv_nickname,R.color.theme_black);
        }else {
            holder.setTextColorRes(R.id.tv_nickname,R.color.theme_red);
        }
        holder.setText(R.id.tv_time, DateUtil.convertTimeToFormat(commentBean.CreateDate));

        TextView tvContent = holder.getView(R.id.tv_content);

        // The avatar and nickname listeners start the same Intent: friendid set to the comment's
        // UserId and type set to "1".
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", commentBean.UserId).putExtra("type", "1"));
            }
        });
        holder.getView(R.id.tv_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", commentBean.UserId).putExtra("type", "1"));
            }
        });

        if (BaseApp.getmUtil().getUserinfo().UserId.equals(commentBean.UserId)) {
            holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        }

        // Concatenating with an empty string turns the count into text, so setText takes it as a
        // CharSequence rather than a resource id.
        holder.setText(R.id.tv_zan_num, "" + commentBean.PraiseNums);

        // IsPraise chooses between the two like drawables on every bind, so a recycled row never
        // keeps the previous comment's icon.
        if (commentBean.IsPraise) {
            holder.setImageResource(R.id.iv_dianzan, R.drawable.home_cao41);
        } else {
            holder.setImageResource(R.id.iv_dianzan, R.drawable.home_cao4);
        }

        // The content and reply label are only written when Content is non-empty. With empty
        // content the TextView is cleared.
        if (!StringUtil.isEmpty(commentBean.Content)) {
            // The span runs, in order: the content with emoticons converted, three spaces, then
            // the label in theme_color. The label is clickable and not underlined (the false
            // argument), and create() writes the result into tvContent.
            SpanUtils.with(tvContent).append(TextUtil.getEmotionContent(getContext(),tvContent, commentBean.Content)).
                    append("   ").append("回复").setForegroundColor(getContext().getResources().getColor(R.color.theme_color))
                    .setClickSpan(getContext().getResources().getColor(R.color.theme_color), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read when the label is tapped, not when the row is
                            // bound, so the index still matches if rows were inserted or removed
                            // in between.
                            huifuClickListener.huifu(holder.getAdapterPosition());
                        }
                    })
                    .create();
        } else {
            tvContent.setText("");
        }


        RecyclerView recyclerViewPic = holder.getView(R.id.recycle_view_huifu_pic);
        // A new image adapter and grid manager are created on every bind; with four columns, six
        // images fill two rows (4 + 2).
        ImgPingOneAdapter imgPingOneAdapter = new ImgPingOneAdapter();
        recyclerViewPic.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewPic.setAdapter(imgPingOneAdapter);
        imgPingOneAdapter.setNewInstance(commentBean.Imgs);
        imgPingOneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The preview list is rebuilt from the adapter's current data, with each entry
                // mapped through TextUtil.getImagePath, and i opens the preview at the tapped
                // image.
                List<String> images = new ArrayList<>();
                for (String tu : imgPingOneAdapter.getData()) {
                    images.add(TextUtil.getImagePath(tu));
                }

                // The final lambda ignores its argument and returns the tapped cell for every
                // index.
                PhotoPreview.with(activity).indicatorType(1)
                        .sources(images).defaultShowPosition(i)
                        .imageLoader((imageView, o, imageView1) -> Glide.with(imageView1.getContext())
                                .load(TextUtil.getImagePath((String) o))
                                .into(imageView1))
                        .build().show(data -> view);
            }
        });
        imgPingOneAdapter.notifyDataSetChanged();

        //二级回复列表
        RecyclerView recyclerView = holder.getView(R.id.recycle_view_huifu);

        LinearLayout linearLayout = holder.getView(R.id.ll_huifu);

        // The reply container is shown only when ToCommentList has at least one entry.
        if (commentBean.ToCommentList.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        // Like the image grid, the reply list gets a fresh adapter on every bind and is filled
        // with ToCommentList.
        TieziCommentSubAdapter tieziCommentSubAdapter = new TieziCommentSubAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(tieziCommentSubAdapter);
        tieziCommentSubAdapter.setNewInstance(commentBean.ToCommentList);
        tieziCommentSubAdapter.notifyDataSetChanged();

        TextView textViewHuiFuNum = holder.getView(R.id.tv_huifu_num);
        // The view-all label is built from SecondCount, for example 5 gives "查看全部5条回复"; at 0 or
        // below the label is hidden.
        if (commentBean.SecondCount > 0) {
            textViewHuiFuNum.setVisibility(View.VISIBLE);
            textViewHuiFuNum.setText("查看全部" + commentBean.SecondCount + "条回复");
        } else {
            textViewHuiFuNum.setVisibility(View.GONE);
        }

        textViewHuiFuNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickUtil.canClick gates the tap before a popup is built.
                if (ClickUtil.canClick()) {
                    // The popup receives the whole comment plus its PostId;
                    // moveUpToKeyboard(false) stops XPopup from moving it up when the keyboard
                    // opens.
                    CommentHuifuAllPopup commentHuifuAllPopup = new CommentHuifuAllPopup(getContext(), commentBean, commentBean.PostId);
                    new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                            .asCustom(commentHuifuAllPopup)
                            .show();
                }
            }
        });

    }

    /**
     * Implemented by the host; position is the tapped row's adapter index.
     */
    public interface HuifuClickListener {
        void huifu(int position);
    }


}
