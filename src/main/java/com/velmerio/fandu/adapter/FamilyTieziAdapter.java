/*
 * Fills each row of a post list with one TieziBean: the author's avatar, nickname and badges, a
 * line with the family name and post time, a follow button, the title, the content with emotions,
 * four counters, a like icon and a media area. The base adapter calls convert each time it binds a
 * row and passes in a recycled holder. For that reason most branches set a view's visibility both
 * ways, so a row does not keep what an earlier post showed. The adapter keeps no state of its own.
 * Type 0 posts show one large image or a grid of up to three thumbnails. Type 1 posts show a video
 * cover sized from the screen width, and any other type hides the media area.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.utils.DateUtil;
import com.velmerio.fandu.utils.DensityTool;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;
import com.velmerio.fandu.widget.CustomRoundAngleImageView;

/**
 * Adapter with a single layout over TieziBean rows; all binding happens in convert, so a change to
 * what a row shows belongs there.
 */
public class FamilyTieziAdapter extends BaseQuickAdapter<TieziBean, BaseViewHolder> {

    public FamilyTieziAdapter() {
        // Every row inflates this one layout, so each view id looked up in convert has to exist in
        // it.
        super(R.layout.ui_fragment_tiezi_item3);
    }

    @Override
    protected void convert(BaseViewHolder holder, TieziBean item) {
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        // Loads the author's avatar into the circular view; the integer and boolean are passed
        // straight through to TextUtil.getImagePath.
        TextUtil.getImagePath(getContext(), item.PostHeadUrl, iv_head, 1, true);
        holder.setText(R.id.tv_nickname, item.PostNickName);

        // The more button is made visible on every row, whoever wrote the post.
        holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        // Compares the signed-in user's id with the post author's id. The follow button is hidden
        // on the user's own posts and shown on everyone else's. Both branches are needed because
        // the holder may last have shown a post by a different author.
        if (BaseApp.getmUtil().getUserinfo().UserId.equals(item.PostUserId)){
            holder.getView(R.id.tv_guanzhu).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_guanzhu).setVisibility(View.VISIBLE);
        }

        // The user type picks the badge and the color of both the nickname and the title. Type 0
        // hides the badge and uses dark gray. Types 1 and 2 show the badge with their own drawable
        // and use red.
        if (item.PostUserType==0){
            //普通用户
            holder.getView(R.id.iv_vip).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_nickname, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        }else if (item.PostUserType==1){
            //小黄v
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_vip, R.drawable.home_vip0);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            holder.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }else if (item.PostUserType==2){
            //大黄v
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_vip, R.drawable.home_vip1);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            holder.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }

        if (item.Sex == 1) {
            //男
            holder.getView(R.id.iv_sex).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_sex, R.drawable.nan);
        } else if (item.Sex == 0) {
            //女
            holder.getView(R.id.iv_sex).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_sex, R.drawable.nv);
        } else {
            //不确定
            holder.getView(R.id.iv_sex).setVisibility(View.GONE);
        }

        // The expert badge is set visible or gone on every bind, so a recycled row never keeps the
        // badge from an earlier author.
        if (item.IsDaRen) {
            //是否达人
            holder.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_daren).setVisibility(View.GONE);
        }

        // LevelId 0 hides the level badge. Each value from 1 to 58 shows it with the drawable of
        // the same number; for example, LevelId 12 loads lv12.
        if (item.LevelId == 0) {
            //等级
            holder.getView(R.id.iv_level).setVisibility(View.GONE);
        } else if (item.LevelId == 1) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv1);
        } else if (item.LevelId == 2) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv2);
        } else if (item.LevelId == 3) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv3);
        } else if (item.LevelId == 4) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv4);
        } else if (item.LevelId == 5) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv5);
        } else if (item.LevelId == 6) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv6);
        } else if (item.LevelId == 7) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv7);
        } else if (item.LevelId == 8) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv8);
        } else if (item.LevelId == 9) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv9);
        } else if (item.LevelId == 10) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv10);
        } else if (item.LevelId == 11) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv11);
        } else if (item.LevelId == 12) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv12);
        } else if (item.LevelId == 13) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv13);
        } else if (item.LevelId == 14) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv14);
        } else if (item.LevelId == 15) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv15);
        } else if (item.LevelId == 16) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv16);
        } else if (item.LevelId == 17) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv17);
        } else if (item.LevelId == 18) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv18);
        } else if (item.LevelId == 19) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv19);
        } else if (item.LevelId == 20) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv20);
        } else if (item.LevelId == 21) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv21);
        } else if (item.LevelId == 22) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv22);
        } else if (item.LevelId == 23) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv23);
        } else if (item.LevelId == 24) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv24);
        } else if (item.LevelId == 25) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv25);
        } else if (item.LevelId == 26) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv26);
        } else if (item.LevelId == 27) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv27);
        } else if (item.LevelId == 28) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv28);
        } else if (item.LevelId == 29) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv29);
        } else if (item.LevelId == 30) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv30);
        } else if (item.LevelId == 31) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv31);
        } else if (item.LevelId == 32) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv32);
        } else if (item.LevelId == 33) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv33);
        } else if (item.LevelId == 34) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv34);
        } else if (item.LevelId == 35) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv35);
        } else if (item.LevelId == 36) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv36);
        } else if (item.LevelId == 37) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv37);
        } else if (item.LevelId == 38) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv38);
        } else if (item.LevelId == 39) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv39);
        } else if (item.LevelId == 40) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv40);
        } else if (item.LevelId == 41) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv41);
        } else if (item.LevelId == 42) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv42);
        } else if (item.LevelId == 43) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv43);
        } else if (item.LevelId == 44) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv44);
        } else if (item.LevelId == 45) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv45);
        } else if (item.LevelId == 46) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv46);
        } else if (item.LevelId == 47) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv47);
        } else if (item.LevelId == 48) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv48);
        } else if (item.LevelId == 49) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv49);
        } else if (item.LevelId == 50) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv50);
        } else if (item.LevelId == 51) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv51);
        } else if (item.LevelId == 52) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv52);
        } else if (item.LevelId == 53) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv53);
        } else if (item.LevelId == 54) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv54);
        } else if (item.LevelId == 55) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv55);
        } else if (item.LevelId == 56) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv56);
        } else if (item.LevelId == 57) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv57);
        } else if (item.LevelId == 58) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv58);
        }

        // The family name and the post time share one text view, joined by three spaces.
        // DateUtil.convertTimeToFormat turns CreateDate into the text shown after the name.
        holder.setText(R.id.tv_tieba_name, item.FamilyName+"   "+ DateUtil.convertTimeToFormat(item.CreateDate));

        // The follow state sets the label, background and text color together. Followed posts show
        // "已关注" in orange on the followed background; the rest show "+关注" in white on the orange
        // background.
        if (item.IsFollowPost){
            holder.setText(R.id.tv_guanzhu, "已关注");
            holder.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_yiguanzhu30);
            holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#FF8838"));
        }else{
            holder.setText(R.id.tv_guanzhu, "+关注");
            holder.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_orange30);
            holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
        }

        // An empty title hides the title view instead of leaving a blank line. The else branch
        // makes it visible again for recycled rows.
        if (StringUtil.isEmpty(item.Title)){
            holder.getView(R.id.tv_title).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, item.Title);
        }

        // The content view follows the same rule as the title: it is hidden when the content is
        // empty and shown with text otherwise.
        if (StringUtil.isEmpty(item.Content)){
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);

            // TextUtil.getEmotionContent receives the target TextView as well as the raw content,
            // and its return value becomes the text the view displays.
            TextView tv = holder.getView(R.id.tv_content);
            holder.setText(R.id.tv_content, TextUtil.getEmotionContent(getContext(), tv, item.Content));
        }

        // Concatenating with "" turns each count into a String, so the text form of setText is
        // used rather than a resource-id overload.
        holder.setText(R.id.tv_share, ""+item.ShareNums);
        holder.setText(R.id.tv_ping, ""+item.CommentNums);
        holder.setText(R.id.tv_dashang, ""+item.RewardNums);
        holder.setText(R.id.tv_dianzan, ""+item.PraiseNums);

        // The three grid thumbnails and the frame around the third are fetched once here, and the
        // image-count branches below reuse them.
        CustomRoundAngleImageView iv_multi_one = holder.getView(R.id.iv_multi_one);
        CustomRoundAngleImageView iv_multi_two = holder.getView(R.id.iv_multi_two);
        CustomRoundAngleImageView iv_multi_three = holder.getView(R.id.iv_multi_three);
        FrameLayout fl_three = holder.getView(R.id.fl_multi_three);

        // The like icon switches between two drawables depending on whether the current user has
        // liked the post.
        if (item.IsPraise){
            holder.setImageResource(R.id.iv_dianzan, R.drawable.home_cao41);
        }else{
            holder.setImageResource(R.id.iv_dianzan, R.drawable.home_cao4);
        }

        // For Type 0 the number of entries in MediaList decides the layout: none hides the media
        // area, one shows a single large image, and two or more show the grid.
        if (item.Type==0){
            //图文
            if (item.MediaList.size()>0){
                // The video container is hidden here because a recycled row may have last shown a
                // Type 1 post.
                holder.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_video).setVisibility(View.GONE);

                // A single image goes in the large view. The grid thumbnails are hidden as well,
                // so none from an earlier multi-image post can show through.
                if (item.MediaList.size()==1){
                    holder.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                    holder.getView(R.id.ll_one_pic).setVisibility(View.VISIBLE);
                    iv_multi_one.setVisibility(View.GONE);
                    iv_multi_two.setVisibility(View.GONE);
                    iv_multi_three.setVisibility(View.GONE);

                    CustomRoundAngleImageView iv = holder.getView(R.id.iv_one_pic);
                    TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv, 7, true);
                }else if (item.MediaList.size()>1){
                    holder.getView(R.id.ll_multi_pic).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                    TextView tv_num = holder.getView(R.id.tv_num);

                    // With two images, the third slot, its frame and the count are hidden, and
                    // images 0 and 1 fill the first two thumbnails.
                    if (item.MediaList.size()==2){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.GONE);
                        fl_three.setVisibility(View.GONE);
                        tv_num.setVisibility(View.GONE);

                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7, true);
                    }else if (item.MediaList.size()==3){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.GONE);

                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(2).Url, iv_multi_three, 7, true);
                    }else if (item.MediaList.size()>3){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.VISIBLE);

                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(2).Url, iv_multi_three, 7, true);

                        tv_num.setText(""+(item.MediaList.size()-3));
                    }
                }
            }else{
                // A Type 0 post with no media hides the whole media area.
                holder.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        }else if (item.Type==1){
            //视频
            if (item.MediaList.size()>0){
                // For Type 1 the video container is shown, and both image layouts are hidden in
                // case the holder last showed an image post.
                holder.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                holder.getView(R.id.ll_one_pic).setVisibility(View.GONE);

                // The cover view is resized before the cover image is loaded. A null or zero Width
                // falls through to the default size below.
                CustomRoundAngleImageView iv = holder.getView(R.id.iv_one_video);
                if (item.Width != null && item.Width != 0){
                    // When Width is less than Height the default size is used. For example, an app
                    // screen width of 1080 gives 1080 / 3 * 2 = 720. The division happens first,
                    // so a width of 1000 gives 333 * 2 = 666.
                    if (item.Width < item.Height){
                        int sw = ScreenUtils.getAppScreenWidth();
                        int heightScreen = sw / 3 * 2;

                        DensityTool.setWH(iv, heightScreen, sw);
                    }else{
                        int sw = ScreenUtils.getAppScreenWidth();
                        // Otherwise the size comes straight from the screen width; at 1080 the two
                        // values passed are 980 and 680.
                        DensityTool.setWH(iv, sw-100, sw-400);
                    }
                } else {
                    int sw = ScreenUtils.getAppScreenWidth();
                    int heightScreen = sw / 3 * 2;

                    DensityTool.setWH(iv, heightScreen, sw);
                }

                // The cover image is loaded only after the size is set; the number 13 is passed
                // through to TextUtil.getImagePath unchanged.
                TextUtil.getImagePath(getContext(), item.CoverImg, iv, 13, true);
            }else{
                holder.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        }else{
            //纯文字
            holder.getView(R.id.ll_pic_video).setVisibility(View.GONE);
        }
    }
}
