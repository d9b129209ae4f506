/*
 * Fills one row of a personal-detail feed list from a TieziBean post record, using the
 * BaseQuickAdapter framework from the chad library. The constructor fixes a single row layout, and
 * the library calls convert for each row it binds, passing a holder that may be reused from an
 * earlier row. convert fills the row from top to bottom. It sets the author header and badges,
 * then the title and content text, then four counters and the like icon, and last a media block
 * chosen by the post's Type and how many media entries it has. The one outside state it reads is
 * the signed-in user from BaseApp, which decides whether the author-only more button appears. Most
 * steps set both the shown and the hidden state, because a reused holder still carries the
 * previous post's visibility settings.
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

//个人详情动态列表
public class PersonTiezi3Adapter extends BaseQuickAdapter<TieziBean, BaseViewHolder> {

    /**
     * Every row inflates the same layout, ui_fragment_tiezi_item3. Nothing here adds item types,
     * so convert alone decides which parts of that one layout are shown for a given post.
     */
    public PersonTiezi3Adapter() {
        super(R.layout.ui_fragment_tiezi_item3);
    }

    /**
     * Called by BaseQuickAdapter with the holder for a position and the post at that position. All
     * visibility decisions are made here again on each bind, because the holder's views may still
     * show the last post bound to them.
     */
    @Override
    protected void convert(BaseViewHolder helper, TieziBean item) {

        // The avatar goes through TextUtil.getImagePath with mode 1. Post pictures use mode 7 and
        // the video cover uses mode 13, and how each mode is handled is up to TextUtil.
        final CircleImageView imageView = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.PostHeadUrl, imageView, 1,true);

        // The nickname is set before the user-type block below, which may recolour it.
        helper.setText(R.id.tv_nickname,item.PostNickName);

        // The more button shows only when the author id on the post matches the id of the user
        // held by BaseApp. In every other case it is hidden, so a reused row never keeps the
        // button from a post the user wrote.
        if (BaseApp.getmUtil().getUserinfo().UserId.equals(item.PostUserId)) {
            //当前用户的贴子
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
        }

        // Type 0 hides the VIP badge and uses dark text. Types 1 and 2 both turn the nickname and
        // title red and differ only in which VIP drawable they show. Any other value leaves the
        // badge and colours as the holder last had them.
        if(item.PostUserType==0){
            //普通用户
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        }else if(item.PostUserType==1) {
            //普通vip
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            // The title colour set in this block lasts even when the title view is hidden further
            // down for an empty title.
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip0);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }else if(item.PostUserType==2){
            //icvip
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip1);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }

        // All three branches hide the sex icon. The drawables set for 1 and 0 are assigned, but
        // they are not visible while the view is GONE.
        if(item.Sex==1){
            //男
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex, R.drawable.nan);
        }else if(item.Sex==0){
            //女
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex, R.drawable.nv);
        }else{
            //未设置
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
        }

        //达人标识
        if (item.IsDaRen) {
            helper.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_daren).setVisibility(View.GONE);
        }

        //等级
        if (item.LevelId == 0) {
            helper.getView(R.id.iv_level).setVisibility(View.GONE);
        } else if (item.LevelId == 1) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv1);
        } else if (item.LevelId == 2) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv2);
        } else if (item.LevelId == 3) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv3);
        } else if (item.LevelId == 4) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv4);
        } else if (item.LevelId == 5) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv5);
        }else if (item.LevelId == 6) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv6);
        }else if (item.LevelId == 7) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv7);
        }else if (item.LevelId == 8) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv8);
        }else if (item.LevelId == 9) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv9);
        }else if (item.LevelId == 10) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv10);
        }else if (item.LevelId == 11) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv11);
        }else if (item.LevelId == 12) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv12);
        }else if (item.LevelId == 13) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv13);
        }else if (item.LevelId == 14) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv14);
        }else if (item.LevelId == 15) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv15);
        }else if (item.LevelId == 16) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv16);
        }else if (item.LevelId == 17) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv17);
        }else if (item.LevelId == 18) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv18);
        }else if (item.LevelId == 19) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv19);
        }else if (item.LevelId == 20) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv20);
        }else if (item.LevelId == 21) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv21);
        }else if (item.LevelId == 22) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv22);
        }else if (item.LevelId == 23) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv23);
        }else if (item.LevelId == 24) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv24);
        }else if (item.LevelId == 25) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv25);
        }else if (item.LevelId == 26) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv26);
        }else if (item.LevelId == 27) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv27);
        }else if (item.LevelId == 28) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv28);
        }else if (item.LevelId == 29) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv29);
        }else if (item.LevelId == 30) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv30);
        }else if (item.LevelId == 31) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv31);
        }else if (item.LevelId == 32) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv32);
        }else if (item.LevelId == 33) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv33);
        }else if (item.LevelId == 34) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv34);
        }else if (item.LevelId == 35) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv35);
        }else if (item.LevelId == 36) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv36);
        }else if (item.LevelId == 37) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv37);
        }else if (item.LevelId == 38) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv38);
        }else if (item.LevelId == 39) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv39);
        }else if (item.LevelId == 40) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv40);
        }else if (item.LevelId == 41) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv41);
        }else if (item.LevelId == 42) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv42);
        }else if (item.LevelId == 43) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv43);
        }else if (item.LevelId == 44) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv44);
        }else if (item.LevelId == 45) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv45);
        }else if (item.LevelId == 46) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv46);
        }else if (item.LevelId == 47) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv47);
        }else if (item.LevelId == 48) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv48);
        }else if (item.LevelId == 49) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv49);
        }else if (item.LevelId == 50) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv50);
        }else if (item.LevelId == 51) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv51);
        }else if (item.LevelId == 52) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv52);
        }else if (item.LevelId == 53) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv53);
        }else if (item.LevelId == 54) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv54);
        }else if (item.LevelId == 55) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv55);
        }else if (item.LevelId == 56) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv56);
        }else if (item.LevelId == 57) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv57);
        }else if (item.LevelId == 58) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv58);
        }

        // The subtitle joins the family name and the formatted creation time with three spaces.
        // The time string comes from DateUtil.convertTimeToFormat.
        helper.setText(R.id.tv_tieba_name, item.FamilyName + "   " + DateUtil.convertTimeToFormat(item.CreateDate));
        // The title view is removed from the layout with GONE when StringUtil.isEmpty reports the
        // title empty, so it takes no space. Otherwise it is shown again and filled, which undoes
        // a GONE left over from an earlier bind.
        if (StringUtil.isEmpty(item.Title)) {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.Title);
        }

        // Content gets the same show-or-hide handling as the title, but its text is not set as
        // plain text.
        if (StringUtil.isEmpty(item.Content)) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            // The TextView itself is passed to TextUtil.getEmotionContent along with the raw
            // content, and the CharSequence it returns becomes the text. The view is passed
            // because the helper may need it to build the text.
            TextView tv_content=helper.getView(R.id.tv_content);
            helper.setText(R.id.tv_content, TextUtil.getEmotionContent(getContext(), tv_content, item.Content));
        }

        // Each counter is joined to an empty string so the holder receives text, not an int. For
        // example, a ShareNums of 12 is shown as "12".
        helper.setText(R.id.tv_share, "" + item.ShareNums);
        helper.setText(R.id.tv_ping, "" + item.CommentNums);
        helper.setText(R.id.tv_dashang, "" + item.RewardNums);
        helper.setText(R.id.tv_dianzan, "" + item.PraiseNums);

        //多图
        CustomRoundAngleImageView iv_multi_one = helper.getView(R.id.iv_multi_one);
        CustomRoundAngleImageView iv_multi_two = helper.getView(R.id.iv_multi_two);
        CustomRoundAngleImageView iv_multi_three = helper.getView(R.id.iv_multi_three);
        FrameLayout fl_multi_three = helper.getView(R.id.fl_multi_three);

        // The like icon uses home_cao41 when the current user has already liked the post
        // (IsPraise) and home_cao4 otherwise. Both cases are set, so a reused row always shows the
        // right one.
        if(item.IsPraise){
            helper.setImageResource(R.id.iv_dianzan, R.drawable.home_cao41);
        }else{
            helper.setImageResource(R.id.iv_dianzan, R.drawable.home_cao4);
        }

        // Type 0 is a picture post and Type 1 is a video post. Any other type is treated as text
        // only and hides the whole media container.
        if (item.Type == 0) {
            //图文
            if (item.MediaList.size() > 0) {
                // Picture posts hide the video area first, so a holder last used for a video post
                // does not show its player frame.
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.GONE);
                // A single picture uses the large single-image area. The three grid views are also
                // hidden, so no grid slot from an earlier bind stays visible.
                if (item.MediaList.size() == 1) {
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.VISIBLE);
                    iv_multi_one.setVisibility(View.GONE);
                    iv_multi_two.setVisibility(View.GONE);
                    iv_multi_three.setVisibility(View.GONE);
                    CustomRoundAngleImageView iv_one_pic = helper.getView(R.id.iv_one_pic);
                    TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_one_pic,7, true);
                } else if (item.MediaList.size() > 1) {
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                    TextView tv_num = helper.getView(R.id.tv_num);
                    // With two pictures the third slot and its frame are hidden along with the
                    // counter, and only entries 0 and 1 are loaded.
                    if(item.MediaList.size()==2){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.GONE);
                        fl_multi_three.setVisibility(View.GONE);
                        tv_num.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7,true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7,true);
                    }else if(item.MediaList.size()==3){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_multi_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7,true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7,true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(2).Url, iv_multi_three, 7,true);
                    }else if(item.MediaList.size()>3){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_multi_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7,true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7,true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(2).Url, iv_multi_three, 7,true);
                        tv_num.setText("" + (item.MediaList.size() - 3));
                    }
                }
            } else {
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        } else if (item.Type == 1) {
            //视频
            if (item.MediaList.size() > 0) {
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                CustomRoundAngleImageView iv_one_video = helper.getView(R.id.iv_one_video);
                // Width can be null or 0.0, meaning the size is unknown. The code then uses the
                // same sizes as a portrait video, worked out from the app screen width. The
                // division is integer division done before the multiply: on a 1080 px screen, 1080
                // / 3 * 2 = 720, so setWH receives 720 and 1080.
                if(item.Width==null || item.Width==0.0){
                    int width= ScreenUtils.getAppScreenWidth();
                    DensityTool.setWH(iv_one_video, width/3*2, width);
                }else {
                    // A width smaller than the height counts as portrait. A width equal to or
                    // larger than the height falls into the landscape branch.
                    if(item.Width<item.Height){
                        //上下
                        int width= ScreenUtils.getAppScreenWidth();
                        DensityTool.setWH(iv_one_video, width/3*2, width);
                    }else{
                        //左右
                        int width= ScreenUtils.getAppScreenWidth();
                        // Landscape sizes are the screen width minus fixed pixel amounts. On a
                        // 1080 px screen setWH receives 980 and 680. A screen narrower than 400 px
                        // would make the second value zero or negative.
                        DensityTool.setWH(iv_one_video, width-100, width-400);
                    }
                }
                // The cover is loaded after the view has been resized, with mode 13. The size that
                // setWH sets is then already on the view when the image request starts.
                TextUtil.getImagePath(getContext(), item.CoverImg, iv_one_video, 13,true);
            } else {
                // A video post with no media entries hides the whole media area, the same as an
                // empty picture post.
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        } else {
            //文字
            helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
        }
    }

}
