/*
 * Binds each post record to one row of a RecyclerView list. The adapter inflates one row layout,
 * and for every bound item it fills the avatar, nickname, badges, follow button, title, content,
 * counters and a media area. All the work happens in convert, which BaseQuickAdapter calls each
 * time a row is reused for a new item, so every view it touches is set again from that item. The
 * media area is chosen by item.Type: picture posts pick a single-picture or grid layout by list
 * size, and video posts size a cover image from the screen width and the item's dimensions. The
 * only state read from outside the item is the signed-in user's id from BaseApp, which hides the
 * follow button on that user's own posts.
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
 * Adapter over TieziBean items with plain BaseViewHolder rows. It has no fields of its own, so all
 * row state comes from the item and the shared user info.
 */
public class TieziAdapter extends BaseQuickAdapter<TieziBean, BaseViewHolder> {

    /**
     * Hands the row layout id to BaseQuickAdapter, which inflates it for each new holder. Every
     * view id looked up in convert must exist in this layout.
     */
    public TieziAdapter() {
        super(R.layout.ui_fragment_tiezi_item);
    }

    /**
     * Runs on every binding. Holders are recycled, so most show/hide choices below set both
     * outcomes; a row must not keep a badge, colour or media block from the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, TieziBean item) {
        CircleImageView imageView = helper.getView(R.id.iv_head);
        // Posts written by the signed-in user hide the follow button. The comparison calls equals
        // on the current user's id, so that user info must be loaded before the list binds.
        if(BaseApp.getmUtil().getUserinfo().UserId.equals(item.PostUserId)){
            helper.getView(R.id.tv_guanzhu).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_guanzhu).setVisibility(View.VISIBLE);
        }
        // Loads the author's avatar URL into the circular view through the shared image helper.
        // The same helper loads the media below, with other integer arguments.
        TextUtil.getImagePath(getContext(),item.PostHeadUrl,imageView,1,true);
        helper.setText(R.id.tv_nickname,item.PostNickName);
        // Author type picks the name badge and the text colours. Type 0 hides the badge and uses
        // #333333 for name and title. Types 1 and 2 show different badge drawables but share
        // #FF4848 text. Any other value matches no branch and leaves badge and colours as the
        // reused row had them.
        if(item.PostUserType == 0){
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        }else if(item.PostUserType == 1){
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip0);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }else if(item.PostUserType == 2){
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip1);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }
        // Every branch here hides the sex icon. For values 1 and 0 the matching drawable is still
        // swapped in, so the view holds the right image while hidden.
        if(item.Sex == 1){
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex, R.drawable.nan);
        }else if(item.Sex == 0){
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex, R.drawable.nv);
        }else{
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
        }
        // The IsDaRen flag toggles its badge in both directions, since a recycled row may still be
        // showing it.
        if(item.IsDaRen){
            helper.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_daren).setVisibility(View.GONE);
        }

        // Level badge: 0 hides it, and each value from 1 through 58 shows the drawable with the
        // same number, e.g. LevelId 12 shows lv12. Values below 0 or above 58 match no branch and
        // leave the badge as the reused row had it. A new level needs both a branch here and a
        // drawable.
        if(item.LevelId == 0){
            helper.getView(R.id.iv_level).setVisibility(View.GONE);
        }else if(item.LevelId == 1){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv1);
        }else if(item.LevelId == 2){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv2);
        }else if(item.LevelId == 3){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv3);
        }else if(item.LevelId == 4){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv4);
        }else if(item.LevelId == 5){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv5);
        }else if(item.LevelId == 6){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv6);
        }else if(item.LevelId == 7){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv7);
        }else if(item.LevelId == 8){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv8);
        }else if(item.LevelId == 9){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv9);
        }else if(item.LevelId == 10){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv10);
        }else if(item.LevelId == 11){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv11);
        }else if(item.LevelId == 12){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv12);
        }else if(item.LevelId == 13){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv13);
        }else if(item.LevelId == 14){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv14);
        }else if(item.LevelId == 15){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv15);
        }else if(item.LevelId == 16){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv16);
        }else if(item.LevelId == 17){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv17);
        }else if(item.LevelId == 18){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv18);
        }else if(item.LevelId == 19){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv19);
        }else if(item.LevelId == 20){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv20);
        }else if(item.LevelId == 21){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv21);
        }else if(item.LevelId == 22){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv22);
        }else if(item.LevelId == 23){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv23);
        }else if(item.LevelId == 24){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv24);
        }else if(item.LevelId == 25){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv25);
        }else if(item.LevelId == 26){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv26);
        }else if(item.LevelId == 27){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv27);
        }else if(item.LevelId == 28){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv28);
        }else if(item.LevelId == 29){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv29);
        }else if(item.LevelId == 30){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv30);
        }else if(item.LevelId == 31){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv31);
        }else if(item.LevelId == 32){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv32);
        }else if(item.LevelId == 33){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv33);
        }else if(item.LevelId == 34){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv34);
        }else if(item.LevelId == 35){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv35);
        }else if(item.LevelId == 36){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv36);
        }else if(item.LevelId == 37){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv37);
        }else if(item.LevelId == 38){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv38);
        }else if(item.LevelId == 39){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv39);
        }else if(item.LevelId == 40){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv40);
        }else if(item.LevelId == 41){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv41);
        }else if(item.LevelId == 42){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv42);
        }else if(item.LevelId == 43){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv43);
        }else if(item.LevelId == 44){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv44);
        }else if(item.LevelId == 45){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv45);
        }else if(item.LevelId == 46){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv46);
        }else if(item.LevelId == 47){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv47);
        }else if(item.LevelId == 48){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv48);
        }else if(item.LevelId == 49){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv49);
        }else if(item.LevelId == 50){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv50);
        }else if(item.LevelId == 51){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv51);
        }else if(item.LevelId == 52){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv52);
        }else if(item.LevelId == 53){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv53);
        }else if(item.LevelId == 54){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv54);
        }else if(item.LevelId == 55){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv55);
        }else if(item.LevelId == 56){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv56);
        }else if(item.LevelId == 57){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv57);
        }else if(item.LevelId == 58){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv58);
        }
        // The sub-title joins the family name, three spaces and the creation time as formatted by
        // DateUtil.convertTimeToFormat.
        helper.setText(R.id.tv_tieba_name,item.FamilyName+"   "+DateUtil.convertTimeToFormat(item.CreateDate));

        // When IsFollowPost is true, the button shows 已关注 on radius_solid_yiguanzhu30 with #FF8838
        // text. Otherwise it shows +关注 on radius_solid_orange30 with white text. Both branches set
        // label, background and colour, so a reused row never mixes the two looks.
        if(item.IsFollowPost){
            helper.setText(R.id.tv_guanzhu, "已关注");
            helper.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_yiguanzhu30);
            helper.setTextColor(R.id.tv_guanzhu,Color.parseColor("#FF8838"));
        }else{
            helper.setText(R.id.tv_guanzhu, "+关注");
            helper.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_orange30);
            helper.setTextColor(R.id.tv_guanzhu,Color.parseColor("#ffffff"));
        }
        // A title that StringUtil.isEmpty reports as empty is set GONE, so it takes no layout
        // space. Otherwise the view is shown and filled.
        if(StringUtil.isEmpty(item.Title)) {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title,item.Title);
        }
        // Content is passed through TextUtil.getEmotionContent together with its TextView. The
        // helper's result, not the raw item.Content, is what the view displays.
        if(StringUtil.isEmpty(item.Content)) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            TextView textView = helper.getView(R.id.tv_content);
            helper.setText(R.id.tv_content,TextUtil.getEmotionContent(getContext(),textView,item.Content));
        }
        // Each counter is concatenated onto an empty string so the CharSequence overload of
        // setText is used. A bare int would select the holder's string-resource overload instead.
        // For example, ShareNums 12 shows "12".
        helper.setText(R.id.tv_share,""+item.ShareNums);
        helper.setText(R.id.tv_ping,""+item.CommentNums);
        helper.setText(R.id.tv_dashang,""+item.RewardNums);
        helper.setText(R.id.tv_dianzan,""+item.PraiseNums);

        // The three grid cells and the frame around the third are fetched once here and shared by
        // the picture branches below.
        CustomRoundAngleImageView ivMultiOne = helper.getView(R.id.iv_multi_one);
        CustomRoundAngleImageView ivMultiTwo = helper.getView(R.id.iv_multi_two);
        CustomRoundAngleImageView ivMultiThree = helper.getView(R.id.iv_multi_three);
        FrameLayout flMultiThree = helper.getView(R.id.fl_multi_three);

        // IsPraise chooses between two like-icon drawables, and both cases set one so a reused row
        // is refreshed.
        if(item.IsPraise){
            helper.setImageResource(R.id.iv_dianzan, R.drawable.home_cao41);
        } else {
            helper.setImageResource(R.id.iv_dianzan, R.drawable.home_cao4);
        }

        // Type 0 shows pictures from MediaList, Type 1 shows a video cover, and any other type
        // hides the whole media block. Both media types call MediaList.size(), so the list must be
        // non-null for them.
        if(item.Type == 0){
            if(item.MediaList.size() > 0){
                // Picture posts show the shared media block but hide its video part.
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.GONE);
                // Exactly one picture uses the large single view at iv_one_pic and hides the grid
                // cells.
                if(item.MediaList.size() == 1){
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.VISIBLE);
                    ivMultiOne.setVisibility(View.GONE);
                    ivMultiTwo.setVisibility(View.GONE);
                    ivMultiThree.setVisibility(View.GONE);
                    CustomRoundAngleImageView ivOnePic = helper.getView(R.id.iv_one_pic);
                    TextUtil.getImagePath(getContext(),item.MediaList.get(0).Url,ivOnePic,7,true);
                } else if(item.MediaList.size() > 1){
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                    TextView tvNum = helper.getView(R.id.tv_num);
                    // Two pictures fill the first two cells. The third cell, its frame and the
                    // extra-count view are all hidden.
                    if(item.MediaList.size() == 2){//2张图
                        ivMultiOne.setVisibility(View.VISIBLE);
                        ivMultiTwo.setVisibility(View.VISIBLE);
                        ivMultiThree.setVisibility(View.GONE);
                        flMultiThree.setVisibility(View.GONE);
                        tvNum.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(0).Url,ivMultiOne,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(1).Url,ivMultiTwo,7,true);
                    } else if(item.MediaList.size() == 3){
                        ivMultiOne.setVisibility(View.VISIBLE);
                        ivMultiTwo.setVisibility(View.VISIBLE);
                        ivMultiThree.setVisibility(View.VISIBLE);
                        flMultiThree.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(0).Url,ivMultiOne,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(1).Url,ivMultiTwo,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(2).Url,ivMultiThree,7,true);
                    } else if(item.MediaList.size() > 3){
                        ivMultiOne.setVisibility(View.VISIBLE);
                        ivMultiTwo.setVisibility(View.VISIBLE);
                        ivMultiThree.setVisibility(View.VISIBLE);
                        flMultiThree.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(0).Url,ivMultiOne,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(1).Url,ivMultiTwo,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(2).Url,ivMultiThree,7,true);
                        tvNum.setText(""+(item.MediaList.size() - 3));
                    }
                }
            } else {
                // A picture post with an empty list hides the media block entirely.
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        }else if(item.Type == 1){
            // Video posts use the same media block but show ll_video and hide both picture
            // containers. MediaList only decides whether the block appears at all.
            if(item.MediaList.size() > 0){
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                CustomRoundAngleImageView iv_one_video = helper.getView(R.id.iv_one_video);
                // Width is boxed and checked for null before any comparison; a missing or zero
                // width falls back to the tall box. That box is two thirds of the app screen width
                // wide and the full width high, with division before multiplication. A 1080-pixel
                // screen gives 1080/3*2 = 720 by 1080, and a 1000-pixel screen gives 333*2 = 666
                // by 1000.
                if(item.Width == null || item.Width == 0){
                    int phoneWidth = ScreenUtils.getAppScreenWidth();
                    int width = phoneWidth/3*2;
                    int height = phoneWidth;
                    DensityTool.setWH(iv_one_video, width, height);
                }else{
                    //竖视频
                    if(item.Width < item.Height){
                        // When Width is less than Height, the cover gets the same tall box as a
                        // missing width. Height is unboxed in that comparison, so it must be set
                        // whenever Width is non-null and nonzero.
                        int phoneWidth = ScreenUtils.getAppScreenWidth();
                        int width = phoneWidth/3*2;
                        int height = phoneWidth;
                        DensityTool.setWH(iv_one_video, width, height);
                    }else{//横视频
                        // When Width is at least Height, fixed margins are subtracted from the
                        // screen width. A 1080-pixel screen gives 1080 - 100 = 980 wide and 1080 -
                        // 400 = 680 high.
                        int phoneWidth = ScreenUtils.getAppScreenWidth();
                        int width = phoneWidth - 100;
                        int height = phoneWidth - 400;
                        DensityTool.setWH(iv_one_video, width, height);
                    }
                }
                // The cover comes from CoverImg rather than from MediaList, and it is loaded into
                // the view after the size set above.
                TextUtil.getImagePath(getContext(),item.CoverImg,iv_one_video,13,true);
            } else {
                // A video post with an empty media list hides the media block.
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }


        } else {
            // Any type other than 0 or 1 shows no media, and the block is hidden so a reused row
            // cannot keep old pictures.
            helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
        }
    }
}
