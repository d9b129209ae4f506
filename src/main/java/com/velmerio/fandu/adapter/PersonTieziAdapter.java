/*
 * Binds one post record to a reused list row. It fills in the poster's avatar, name, badges and
 * level icon, then the group name with a formatted time. It sets the title and the body text,
 * which is passed through TextUtil.getEmotionContent, and four counters. A media area shows one
 * image, up to three grid images with an overflow count, or a sized video cover. The base adapter
 * calls convert for each row with a recycled holder, so most branches set both the shown and the
 * hidden state of a view to clear what the previous row left. Outside the item, the only state
 * read is the logged-in user's id from BaseApp.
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
 * Rows come from a single layout with one view type, so image posts and video posts share the same
 * view tree and differ only in which sub-blocks are visible.
 */
public class PersonTieziAdapter extends BaseQuickAdapter<TieziBean, BaseViewHolder> {

    /**
     * The layout id passed to the superclass is the adapter's only setup; the adapter holds no
     * fields of its own.
     */
    public PersonTieziAdapter() {
        super(R.layout.ui_fragment_tiezi_item3);
    }
    /**
     * Runs for each row as it is bound. It reads only the item and the logged-in user's id, and
     * writes every view it touches. A view that a branch leaves unset keeps whatever an earlier
     * row put there.
     */
    @Override
    protected void convert(BaseViewHolder helper, TieziBean item) {
        CircleImageView tvHead = helper.getView(R.id.iv_head);
        // Loads the avatar URL into the circular view. The numeric argument differs per call site:
        // 1 here, 7 for post images and 13 for the video cover.
        TextUtil.getImagePath(getContext(), item.PostHeadUrl, tvHead, 1,true);
        helper.setText(R.id.tv_nickname, item.PostNickName);
        // The more-actions view shows only when the post's author id equals the logged-in user's
        // id. That lets users reach the menu just on their own posts. The comparison calls equals
        // on the current user's id, so that id must be set before rows are bound.
        if (BaseApp.getmUtil().getUserinfo().UserId.equals(item.PostUserId)) {
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
        }
        // PostUserType picks the badge and the text colors. 0 hides the badge and uses dark grey
        // for the name and title. 1 and 2 show one of two badge drawables and color the name and
        // title red. Any other value matches no branch, so the badge and colors stay as the reused
        // row last had them.
        if (item.PostUserType == 0) {
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        } else if (item.PostUserType == 1) {
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip0);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        } else if (item.PostUserType == 2) {
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip1);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }
        if (item.Sex == 1) {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex,R.drawable.nan);
        } else if (item.Sex == 0) {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex,R.drawable.nv);
        } else {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
        }
        // Both branches set visibility, because the view may still carry the previous row's badge
        // state.
        if (item.IsDaRen) {
            helper.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_daren).setVisibility(View.GONE);
        }
        // Each LevelId from 1 to 58 maps to the drawable with the same number, so 12 shows lv12,
        // and 0 hides the icon. Values below 0 or above 58 match no branch, so the icon keeps the
        // recycled row's last state.
        if (item.LevelId==0) {
            helper.getView(R.id.iv_level).setVisibility(View.GONE);
        }else if (item.LevelId==1) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv1);
        }else if (item.LevelId==2) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv2);
        }else if (item.LevelId==3) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv3);
        }else if (item.LevelId==4) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv4);
        }else if (item.LevelId==5) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv5);
        }else if (item.LevelId==6) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv6);
        }else if (item.LevelId==7) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv7);
        }else if (item.LevelId==8) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv8);
        }else if (item.LevelId==9) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv9);
        }else if (item.LevelId==10) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv10);
        }else if (item.LevelId==11) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv11);
        }else if (item.LevelId==12) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv12);
        }else if (item.LevelId==13) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv13);
        }else if (item.LevelId==14) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv14);
        }else if (item.LevelId==15) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv15);
        }else if (item.LevelId==16) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv16);
        }else if (item.LevelId==17) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv17);
        }else if (item.LevelId==18) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv18);
        }else if (item.LevelId==19) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv19);
        }else if (item.LevelId==20) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv20);
        }else if (item.LevelId==21) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv21);
        }else if (item.LevelId==22) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv22);
        }else if (item.LevelId==23) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv23);
        }else if (item.LevelId==24) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv24);
        }else if (item.LevelId==25) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv25);
        }else if (item.LevelId==26) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv26);
        }else if (item.LevelId==27) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv27);
        }else if (item.LevelId==28) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv28);
        }else if (item.LevelId==29) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv29);
        }else if (item.LevelId==30) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv30);
        }else if (item.LevelId==31) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv31);
        }else if (item.LevelId==32) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv32);
        }else if (item.LevelId==33) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv33);
        }else if (item.LevelId==34) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv34);
        }else if (item.LevelId==35) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv35);
        }else if (item.LevelId==36) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv36);
        }else if (item.LevelId==37) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv37);
        }else if (item.LevelId==38) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv38);
        }else if (item.LevelId==39) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv39);
        }else if (item.LevelId==40) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv40);
        }else if (item.LevelId==41) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv41);
        }else if (item.LevelId==42) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv42);
        }else if (item.LevelId==43) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv43);
        }else if (item.LevelId==44) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv44);
        }else if (item.LevelId==45) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv45);
        }else if (item.LevelId==46) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv46);
        }else if (item.LevelId==47) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv47);
        }else if (item.LevelId==48) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv48);
        }else if (item.LevelId==49) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv49);
        }else if (item.LevelId==50) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv50);
        }else if (item.LevelId==51) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv51);
        }else if (item.LevelId==52) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv52);
        }else if (item.LevelId==53) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv53);
        }else if (item.LevelId==54) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv54);
        }else if (item.LevelId==55) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv55);
        }else if (item.LevelId==56) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv56);
        }else if (item.LevelId==57) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv57);
        }else if (item.LevelId==58) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv58);
        }
        // The group name and the formatted creation time share one text view, joined by three
        // spaces.
        helper.setText(R.id.tv_tieba_name, item.FamilyName + "   " + DateUtil.convertTimeToFormat(item.CreateDate));
        // An empty title hides the title view instead of leaving a blank line. StringUtil.isEmpty
        // decides what counts as empty, and the same rule governs the content block below.
        if (StringUtil.isEmpty(item.Title)) {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.Title);
        }
        if (StringUtil.isEmpty(item.Content)) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            // The content view is fetched first because getEmotionContent takes the target view as
            // an argument when it builds the text to set.
            TextView mTvContent = helper.getView(R.id.tv_content);
            helper.setText(R.id.tv_content, TextUtil.getEmotionContent(getContext(), mTvContent, item.Content));
        }
        // Each count is joined to an empty string so that the String overload of setText is used.
        // A bare int would select the overload that treats the number as a string resource id.
        helper.setText(R.id.tv_share, "" + item.ShareNums);
        helper.setText(R.id.tv_ping, "" + item.CommentNums);
        helper.setText(R.id.tv_dashang, "" + item.RewardNums);
        helper.setText(R.id.tv_dianzan, "" + item.PraiseNums);

        // The three grid images and the frame around the third are fetched up front because
        // several media branches below toggle them.
        CustomRoundAngleImageView ivMultiOne = helper.getView(R.id.iv_multi_one);
        CustomRoundAngleImageView ivMultiTwo = helper.getView(R.id.iv_multi_two);
        CustomRoundAngleImageView ivMultiThree = helper.getView(R.id.iv_multi_three);
        FrameLayout flMultiThree = helper.getView(R.id.fl_multi_three);

        // IsPraise picks one of two drawables for the like icon. Both branches set an image, so a
        // reused row never keeps the other state.
        if (item.IsPraise) {
            helper.setImageResource(R.id.iv_dianzan, R.drawable.home_cao41);
        } else {
            helper.setImageResource(R.id.iv_dianzan, R.drawable.home_cao4);
        }
        // Type 0 rows show images from MediaList, Type 1 rows show a video cover, and any other
        // Type hides the whole media block. Both the 0 and 1 paths call MediaList.size(), so the
        // list must be non-null for those types.
        if (item.Type == 0) {//帖子
            //帖子添加图片
            if (item.MediaList.size() > 0) {
                // With at least one entry, the media block is shown and the video block is hidden,
                // since this row may last have shown a video post.
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.GONE);
                // A single image uses the large one-picture view. The grid cells are hidden so a
                // recycled grid does not linger.
                if (item.MediaList.size() == 1) {
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.VISIBLE);
                    ivMultiOne.setVisibility(View.GONE);
                    ivMultiTwo.setVisibility(View.GONE);
                    ivMultiThree.setVisibility(View.GONE);
                    CustomRoundAngleImageView one = helper.getView(R.id.iv_one_pic);
                    TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, one, 7, true);
                } else if(item.MediaList.size() > 1) {
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                    TextView tvNum = helper.getView(R.id.tv_num);
                    // Two images fill the first two cells. Both the third image and its frame are
                    // hidden so the grid shows exactly two cells.
                    if (item.MediaList.size() == 2) {
                        ivMultiOne.setVisibility(View.VISIBLE);
                        ivMultiTwo.setVisibility(View.VISIBLE);
                        ivMultiThree.setVisibility(View.GONE);
                        flMultiThree.setVisibility(View.GONE);
                        tvNum.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, ivMultiOne, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url,ivMultiTwo, 7, true);
                    } else if(item.MediaList.size() == 3){
                        ivMultiOne.setVisibility(View.VISIBLE);
                        ivMultiTwo.setVisibility(View.VISIBLE);
                        ivMultiThree.setVisibility(View.VISIBLE);
                        flMultiThree.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, ivMultiOne, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url,ivMultiTwo, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(2).Url,ivMultiThree, 7, true);
                    }else if(item.MediaList.size() > 3){
                        ivMultiOne.setVisibility(View.VISIBLE);
                        ivMultiTwo.setVisibility(View.VISIBLE);
                        ivMultiThree.setVisibility(View.VISIBLE);
                        flMultiThree.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, ivMultiOne, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url,ivMultiTwo, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(2).Url,ivMultiThree, 7, true);
                        // The overflow number is the list size minus the three shown, so five
                        // images display 2.
                        tvNum.setText(String.valueOf(item.MediaList.size() - 3));
                    }
                }
            } else {
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        } else if (item.Type == 1) {//视频
            // A video row needs a non-empty MediaList to show anything, but the image drawn is
            // CoverImg rather than a MediaList entry.
            if (item.MediaList.size() > 0) {
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                // Both image layouts are hidden so that the video cover is the only thing left in
                // the media block.
                helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);

                CustomRoundAngleImageView ivVideo = helper.getView(R.id.iv_one_video);
                // The cover is resized only when Width is known and nonzero. Otherwise the view
                // keeps its current size, which on a recycled row may be the last video's size.
                if (item.Width != null && item.Width != 0) {
                    // For a portrait video (Width < Height), the first size is two thirds of the
                    // app screen width and the second is the full width. The division runs first,
                    // so a 1080 screen gives 1080/3*2 = 720 and 1080, while a 1000 screen gives
                    // 333*2 = 666 rather than 667.
                    if (item.Width < item.Height) {
                        int ivVideoWidth = ScreenUtils.getAppScreenWidth();
                        DensityTool.setWH(ivVideo, ivVideoWidth / 3 * 2, ivVideoWidth);
                    } else {
                        int ivVideoWidth = ScreenUtils.getAppScreenWidth();
                        DensityTool.setWH(ivVideo, ivVideoWidth - 100, ivVideoWidth - 400);
                    }
                }
                // The cover is loaded into the view after any resize above.
                TextUtil.getImagePath(getContext(), item.CoverImg, ivVideo, 13, true);
            } else {
                // A video row with an empty MediaList hides the whole media block, even if
                // CoverImg is set.
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        } else {
            // Any Type other than 0 or 1 hides the media block entirely.
            helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
        }
    }
}
