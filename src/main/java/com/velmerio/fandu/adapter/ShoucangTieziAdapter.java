/*
 * Fills one list row for each TieziBean post, using the item layout given to BaseQuickAdapter,
 * which calls convert with a reused view holder each time a row is bound. convert reads only the
 * bound item, the signed-in user's info from BaseApp and the screen width, and writes straight
 * into the row's views. It sets the author avatar, name and badges first, then the circle name
 * with time, title, content with emotions, four counters and the like icon, and last the picture
 * or video block chosen by Type and MediaList size. Since holders are recycled, most branches set
 * the visibility of every view they own instead of relying on the layout's defaults. All image
 * loading goes through TextUtil.getImagePath with a context, a source string, a target view, a
 * number and a flag.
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
 * Adapter with no state of its own: items come from BaseQuickAdapter's data list and every view is
 * set inside convert, so a row's look depends only on the item and the shared user info.
 */
public class ShoucangTieziAdapter extends BaseQuickAdapter<TieziBean, BaseViewHolder> {


    /**
     * Passes the row layout id to BaseQuickAdapter, which inflates it for each new holder; no
     * click handling is set up here.
     */
    public ShoucangTieziAdapter() {
        super(R.layout.ui_fragment_tiezi_item3);
    }

    /**
     * Called by BaseQuickAdapter for each bound position, with helper holding the row views looked
     * up by id and item being the post at that position. It runs top to bottom with no early
     * return, so every block below is applied on each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, TieziBean item) {
        // The avatar goes through the same loader as the post pictures, but with the number 1
        // where pictures use 7.
        CircleImageView imageView = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(),item.PostHeadUrl,imageView,1,true);
        helper.setText(R.id.tv_nickname,item.PostNickName);
        if(BaseApp.getmUtil().getUserinfo().UserId.equals(item.PostUserId)){  //个人id
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        }
        // Picks the badge and text colour from the poster type. 0 hides the vip badge and paints
        // name and title #333333, while 1 and 2 show home_vip0 or home_vip1 and paint both
        // #FF4848. Any other value matches no branch and leaves the badge and colours as they
        // already are on the view. The title colour is set here even though the title text is set
        // further down.
        if(item.PostUserType == 0){  //用户身份类型
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        }else if (item.PostUserType == 1){
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip,R.drawable.home_vip0);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }else if (item.PostUserType == 2){
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip,R.drawable.home_vip1);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }
        if(item.Sex == 1){  //1男，0女
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex,R.drawable.nan);
        }else if (item.Sex == 0){
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex,R.drawable.nv);
        }else{
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
        }
        // IsDaRen is a plain boolean, so the badge is explicitly shown or hidden on every bind.
        if(item.IsDaRen){   //是否达人
            helper.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_daren).setVisibility(View.GONE);
        }
        // Level badge: 0 hides it, and each value from 1 to 58 shows it with the drawable named lv
        // plus that number, e.g. LevelId 12 selects R.drawable.lv12. Values below 0 or above 58
        // match no branch and change neither visibility nor image.
        if(item.LevelId == 0){  //等级
            helper.getView(R.id.iv_level).setVisibility(View.GONE);
        }else if (item.LevelId == 1){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv1);
        }else if (item.LevelId == 2){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv2);
        }else if (item.LevelId == 3){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv3);
        }else if (item.LevelId == 4){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv4);
        }else if (item.LevelId == 5){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv5);
        }else if (item.LevelId == 6){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv6);
        }else if (item.LevelId == 7){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv7);
        }else if (item.LevelId == 8){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv8);
        }else if (item.LevelId == 9){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv9);
        } else if (item.LevelId == 10){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv10);
        } else if (item.LevelId == 11){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv11);
        }else if (item.LevelId == 12){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv12);
        }else if (item.LevelId == 13){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv13);
        }else if (item.LevelId == 14){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv14);
        }else if (item.LevelId == 15){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv15);
        }else if (item.LevelId == 16){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv16);
        }else if (item.LevelId == 17){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv17);
        }else if (item.LevelId == 18){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv18);
        }else if (item.LevelId == 19){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv19);
        }else if (item.LevelId == 20){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv20);
        }else if (item.LevelId == 21){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv21);
        }else if (item.LevelId == 22){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv22);
        }else if (item.LevelId == 23){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv23);
        }else if (item.LevelId == 24){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv24);
        }else if (item.LevelId == 25){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv25);
        }else if (item.LevelId == 26){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv26);
        }else if (item.LevelId == 27){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv27);
        }else if (item.LevelId == 28){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv28);
        }else if (item.LevelId == 29){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv29);
        }else if (item.LevelId == 30){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv30);
        }else if (item.LevelId == 31){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv31);
        }else if (item.LevelId == 32){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv32);
        }else if (item.LevelId == 33){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv33);
        }else if (item.LevelId == 34){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv34);
        }else if (item.LevelId == 35){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv35);
        }else if (item.LevelId == 36){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv36);
        }else if (item.LevelId == 37){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv37);
        }else if (item.LevelId == 38){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv38);
        }else if (item.LevelId == 39){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv39);
        }else if (item.LevelId == 40){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv40);
        }else if (item.LevelId == 41){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv41);
        }else if (item.LevelId == 42){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv42);
        }else if (item.LevelId == 43){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv43);
        }else if (item.LevelId == 44){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv44);
        }else if (item.LevelId == 45){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv45);
        }else if (item.LevelId == 46){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv46);
        }else if (item.LevelId == 47){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv47);
        }else if (item.LevelId == 48){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv48);
        }else if (item.LevelId == 49){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv49);
        }else if (item.LevelId == 50){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv50);
        }else if (item.LevelId == 51){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv51);
        }else if (item.LevelId == 52){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv52);
        }else if (item.LevelId == 53){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv53);
        }else if (item.LevelId == 54){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv54);
        }else if (item.LevelId == 55){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv55);
        }else if (item.LevelId == 56){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv56);
        } else if (item.LevelId == 57){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv57);
        } else if (item.LevelId == 58){
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv58);
        }
        // Joins the circle name and the formatted creation time with three spaces, e.g. FamilyName
        // "A" gives "A" plus three spaces plus whatever DateUtil.convertTimeToFormat returns. A
        // null FamilyName becomes the text "null" through Java string concatenation.
        helper.setText(R.id.tv_tieba_name,item.FamilyName+"   "+ DateUtil.convertTimeToFormat(item.CreateDate));
        // An empty title hides the TextView with GONE rather than INVISIBLE, so it takes no space
        // in the row; otherwise the view is shown and filled.
        if(StringUtil.isEmpty(item.Title)){
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title,item.Title);
        }
        // Content is hidden the same way when empty. When present, TextUtil.getEmotionContent gets
        // the TextView itself as well as the raw content and returns the text that is set, so
        // emotion markup in Content is converted with that view.
        if(StringUtil.isEmpty(item.Content)){
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }else {
            TextView tv_content =  helper.getView(R.id.tv_content);
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, TextUtil.getEmotionContent(getContext(), tv_content, item.Content));
        }
        // Each count is concatenated with "" to make it a String, so the CharSequence overload of
        // setText is used; a bare int would pick the overload that reads it as a string resource
        // id.
        helper.setText(R.id.tv_share,""+item.ShareNums);
        helper.setText(R.id.tv_ping,""+item.CommentNums);
        helper.setText(R.id.tv_dashang,""+item.RewardNums);
        helper.setText(R.id.tv_dianzan,""+item.PraiseNums);
        // The three multi-picture slots and their frame are looked up before the Type check
        // because the single, two, three and many picture branches all set their visibility;
        // iv_one and tv_num are looked up only in the branches that use them.
        CustomRoundAngleImageView iv_multi_one;
        CustomRoundAngleImageView iv_multi_two;
        CustomRoundAngleImageView iv_multi_three;
        FrameLayout fl_multi_three;
        CustomRoundAngleImageView iv_one;
        TextView tv_num;
        iv_multi_one =  helper.getView(R.id.iv_multi_one);
        iv_multi_two =  helper.getView(R.id.iv_multi_two);
        iv_multi_three =  helper.getView(R.id.iv_multi_three);
        fl_multi_three =  helper.getView(R.id.fl_multi_three);
        // IsPraise swaps the like icon between home_cao41 and home_cao4 on every bind, so a
        // recycled row does not keep the previous post's icon.
        if(item.IsPraise){
            helper.setImageResource(R.id.iv_dianzan,R.drawable.home_cao41);
        }else{
            helper.setImageResource(R.id.iv_dianzan,R.drawable.home_cao4);
        }

        // Media area: Type 0 lays out pictures, Type 1 shows one video cover, and any other Type
        // hides the whole ll_pic_video block. An empty MediaList also hides it for both known
        // types.
        if(item.Type == 0){   //0图片，1视频
            if(item.MediaList.size()>0){
                // Pictures share the outer block with video, so the video part is hidden whenever
                // pictures are shown.
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.GONE);
                // One picture uses the large single-image view; the multi slots are hidden too, so
                // their earlier state does not carry over.
                if(item.MediaList.size() == 1){
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.VISIBLE);
                    iv_multi_one.setVisibility(View.GONE);
                    iv_multi_two.setVisibility(View.GONE);
                    iv_multi_three.setVisibility(View.GONE);
                    iv_one = helper.getView(R.id.iv_one_pic);
                    TextUtil.getImagePath(getContext(),item.MediaList.get(0).Url,iv_one,7,true);
                }else  if(item.MediaList.size() > 1){
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                    tv_num =  helper.getView(R.id.tv_num);
                    // Two pictures fill slots one and two, while slot three, its frame and the
                    // counter are hidden.
                    if(item.MediaList.size() == 2){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.GONE);
                        fl_multi_three.setVisibility(View.GONE);
                        tv_num.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(0).Url,iv_multi_one,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(1).Url,iv_multi_two,7,true);
                    }else if(item.MediaList.size() == 3){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_multi_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(0).Url,iv_multi_one,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(1).Url,iv_multi_two,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(2).Url,iv_multi_three,7,true);
                    }else if(item.MediaList.size() >3 ){
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_multi_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(0).Url,iv_multi_one,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(1).Url,iv_multi_two,7,true);
                        TextUtil.getImagePath(getContext(),item.MediaList.get(2).Url,iv_multi_three,7,true);
                        // String.valueOf keeps this a text value rather than an int passed to
                        // setText.
                        tv_num.setText(String.valueOf(item.MediaList.size()-3));
                    }
                }
            }else{
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        }else if(item.Type == 1) {
            // A video post needs a non-empty MediaList to show anything, yet the image loaded is
            // CoverImg, not an entry of that list.
            if(item.MediaList.size()>0){
                CustomRoundAngleImageView iv_one_video;
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                // Both picture layouts are hidden, so a row that held pictures before shows only
                // the video block.
                helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                iv_one_video =  helper.getView(R.id.iv_one_video);
                // Width is checked for null first, so the == 0.0 comparison, which unboxes it,
                // runs only on a non-null value. A missing or zero width gets the same sizing as a
                // portrait video.
                if(item.Width==null||item.Width==0.0){
                    int w = ScreenUtils.getAppScreenWidth();
                    // Integer division happens before the multiply: a screen width of 1000 gives
                    // 1000/3 = 333, times 2 = 666, as the first size and 1000 as the second.
                    DensityTool.setWH(iv_one_video,w/3*2,w);
                }else {
                    // Width smaller than Height is sized as above from the screen width;
                    // otherwise, when the two are equal or Width is larger, the sizes are screen
                    // width minus 100 and minus 400, e.g. 1080 gives 980 and 680.
                    if(item.Width<item.Height){
                        int w = ScreenUtils.getAppScreenWidth();
                        DensityTool.setWH(iv_one_video,w/3*2,w);
                    }else{
                        int w = ScreenUtils.getAppScreenWidth();
                        DensityTool.setWH(iv_one_video,w-100,w-400);
                    }
                }
                // The cover is loaded with the number 13 where pictures use 7, after the view has
                // been sized.
                TextUtil.getImagePath(getContext(),item.CoverImg,iv_one_video,13,true);
            }else{
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        }else {
            // Types other than 0 and 1 hide the media block, whatever MediaList holds.
            helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
        }
    }

}
