/*
 * Fills one reused search-result row with a post: the author's avatar and name, badges and name
 * colours, family name and date, title and body, four counters, the like and follow states, and
 * finally a media area. BaseQuickAdapter calls convert each time it binds a row, and the holder it
 * passes may still show an earlier post. So each view that varies between posts is set explicitly
 * on every path that handles it. item.Type decides the media area: 0 lays out images for one, two,
 * three or more entries, 1 shows a cover image sized by the video's aspect, and any other value
 * hides the area.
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
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.utils.DateUtil;
import com.velmerio.fandu.utils.DensityTool;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;
import com.velmerio.fandu.widget.CustomRoundAngleImageView;

/**
 *搜索条件，帖子item
 */
public class SearchTieziAdapter extends BaseQuickAdapter<TieziBean, BaseViewHolder> {

    /**
     * Hands the row layout to BaseQuickAdapter, which inflates it for each new holder; every view
     * id that convert looks up must exist in that layout.
     */
    public SearchTieziAdapter() {
        super(R.layout.ui_fragment_tiezi_item_search);
    }

    /**
     * Runs top to bottom for each bound row: header, badges, text, counters, like and follow
     * state, then the media block chosen by Type. Most flags are handled with both a show and a
     * hide branch, so a row recycled from a different post is fully overwritten.
     */
    @Override
    protected void convert(BaseViewHolder holder, TieziBean item) {
        CircleImageView userIcon = holder.getView(R.id.iv_head);
        // The avatar URL and the holder's CircleImageView go to TextUtil.getImagePath; the media
        // code below uses the same helper with different integer arguments.
        TextUtil.getImagePath(getContext(), item.PostHeadUrl, userIcon, 1, true);
        holder.setText(R.id.tv_nickname, item.PostNickName);
        // Search rows always hide the more icon and always show the follow button, whatever the
        // post contains.
        holder.getView(R.id.iv_more).setVisibility(View.GONE);
        holder.getView(R.id.tv_guanzhu).setVisibility(View.VISIBLE);

        // PostUserType sets the VIP badge and the colour of both the nickname and the title. 0
        // hides the badge and uses #333333; 1 and 2 show different badge drawables and both use
        // #FF4848. Any other value matches no branch, so the badge and colours stay as the
        // holder's previous bind left them.
        if (item.PostUserType == 0) {
            holder.getView(R.id.iv_vip).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_nickname, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        } else if (item.PostUserType == 1) {
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_vip, R.drawable.home_vip0);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            holder.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        } else if (item.PostUserType == 2) {
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_vip, R.drawable.home_vip1);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            holder.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }
        // Both branches set visibility, so a recycled row that showed the badge hides it again for
        // a post without it.
        if (item.IsDaRen) {
            holder.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_daren).setVisibility(View.GONE);
        }
        // LevelId is unboxed with intValue(), so it must be non-null. Values 1 to 58 map
        // one-to-one onto drawables lv1 to lv58, and 0 hides the icon; for example LevelId 12
        // shows lv12. A value outside 0 to 58 matches no branch and leaves the icon as the last
        // bind set it, so a new level needs both a drawable and a branch here.
        if (item.LevelId.intValue() == 0) {
            holder.getView(R.id.iv_level).setVisibility(View.GONE);
        } else if (item.LevelId.intValue() == 1) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv1);
        } else if (item.LevelId.intValue() == 2) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv2);
        } else if (item.LevelId.intValue() == 3) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv3);
        } else if (item.LevelId.intValue() == 4) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv4);
        } else if (item.LevelId.intValue() == 5) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv5);
        } else if (item.LevelId.intValue() == 6) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv6);
        } else if (item.LevelId.intValue() == 7) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv7);
        } else if (item.LevelId.intValue() == 8) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv8);
        } else if (item.LevelId.intValue() == 9) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv9);
        }

        else if (item.LevelId.intValue() == 10) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv10);
        } else if (item.LevelId.intValue() == 11) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv11);
        } else if (item.LevelId.intValue() == 12) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv12);
        } else if (item.LevelId.intValue() == 13) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv13);
        }

        else if (item.LevelId.intValue() == 14) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv14);
        } else if (item.LevelId.intValue() == 15) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv15);
        } else if (item.LevelId.intValue() == 16) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv16);
        } else if (item.LevelId.intValue() == 17) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv17);
        }

        else if (item.LevelId.intValue() == 18) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv18);
        } else if (item.LevelId.intValue() == 19) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv19);
        } else if (item.LevelId.intValue() == 20) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv20);
        } else if (item.LevelId.intValue() == 21) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv21);
        }


        else if (item.LevelId.intValue() == 22) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv22);
        } else if (item.LevelId.intValue() == 23) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv23);
        } else if (item.LevelId.intValue() == 24) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv24);
        } else if (item.LevelId.intValue() == 25) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv25);
        }

        else if (item.LevelId.intValue() == 26) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv26);
        } else if (item.LevelId.intValue() == 27) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv27);
        } else if (item.LevelId.intValue() == 28) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv28);
        } else if (item.LevelId.intValue() == 29) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv29);
        }

        else if (item.LevelId.intValue() == 30) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv30);
        } else if (item.LevelId.intValue() == 31) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv31);
        } else if (item.LevelId.intValue() == 32) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv32);
        } else if (item.LevelId.intValue() == 33) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv33);
        }


        else if (item.LevelId.intValue() == 34) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv34);
        } else if (item.LevelId.intValue() == 35) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv35);
        } else if (item.LevelId.intValue() == 36) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv36);
        } else if (item.LevelId.intValue() == 37) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv37);
        }

        else if (item.LevelId.intValue() == 38) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv38);
        } else if (item.LevelId.intValue() == 39) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv39);
        } else if (item.LevelId.intValue() == 40) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv40);
        } else if (item.LevelId.intValue() == 41) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv41);
        }

        else if (item.LevelId.intValue() == 42) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv42);
        } else if (item.LevelId.intValue() == 43) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv43);
        } else if (item.LevelId.intValue() == 44) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv44);
        } else if (item.LevelId.intValue() == 45) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv45);
        }


        else if (item.LevelId.intValue() == 46) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv46);
        } else if (item.LevelId.intValue() == 47) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv47);
        } else if (item.LevelId.intValue() == 48) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv48);
        } else if (item.LevelId.intValue() == 49) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv49);
        }


        else if (item.LevelId.intValue() == 50) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv50);
        } else if (item.LevelId.intValue() == 51) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv51);
        } else if (item.LevelId.intValue() == 52) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv52);
        } else if (item.LevelId.intValue() == 53) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv53);
        }


        else if (item.LevelId.intValue() == 54) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv54);
        } else if (item.LevelId.intValue() == 55) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv55);
        } else if (item.LevelId.intValue() == 56) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv56);
        } else if (item.LevelId.intValue() == 57) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv57);
        }


        else if (item.LevelId.intValue() == 58) {
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_level, R.drawable.lv58);
        }

        // Family name and the text DateUtil.convertTimeToFormat builds from CreateDate share one
        // TextView, separated by three spaces.
        holder.setText(R.id.tv_tieba_name, item.FamilyName + "   " + DateUtil.convertTimeToFormat(item.CreateDate));
        // When StringUtil.isEmpty reports the title empty its TextView is hidden rather than left
        // blank; a non-empty title re-shows it, which a reused holder needs.
        if (StringUtil.isEmpty(item.Title)) {
            holder.getView(R.id.tv_title).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, item.Title);
        }
        // Content follows the same hide-or-show rule as the title.
        if (StringUtil.isEmpty(item.Content)) {
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, item.Content);
        }


        // Prefixing an empty string turns each count into a String, so the CharSequence form of
        // setText is used instead of the form that takes a string resource id.
        holder.setText(R.id.tv_share, "" + item.ShareNums);
        holder.setText(R.id.tv_ping, "" + item.CommentNums);
        holder.setText(R.id.tv_dashang, "" + item.RewardNums);
        holder.setText(R.id.tv_dianzan, "" + item.PraiseNums);



        // The three grid image views and the frame around the third are fetched before the Type
        // checks because the two-image, three-image and larger cases each set a different subset
        // of them.
        CustomRoundAngleImageView iv_multi_one = holder.getView(R.id.iv_multi_one);
        CustomRoundAngleImageView iv_multi_two = holder.getView(R.id.iv_multi_two);
        CustomRoundAngleImageView iv_multi_three = holder.getView(R.id.iv_multi_three);
        FrameLayout fl_multi_three = holder.getView(R.id.fl_multi_three);


        // IsPraise only swaps the like icon between two drawables; the like count above does not
        // depend on it.
        if (item.IsPraise){
            holder.setImageResource(R.id.iv_dianzan,R.drawable.home_cao41);
        }else {
            holder.setImageResource(R.id.iv_dianzan,R.drawable.home_cao4);
        }
        // Label, background drawable and text colour switch together: followed posts show 已关注 with
        // #FF8838 text, others show +关注 with white text. Changing only one of the three would let
        // a recycled row mix both looks.
        if (item.IsFollowPost) {
            holder.setText(R.id.tv_guanzhu, "已关注");
            holder.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_yiguanzhu30);
            holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#FF8838"));
        } else {
            holder.setText(R.id.tv_guanzhu, "+关注");
            holder.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_orange30);
            holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
        }

        // Every path below sets ll_pic_video, so the media block never carries over from a
        // previous row. Types 0 and 1 call size() on MediaList, so it must be non-null for them.
        if (item.Type == 0) {
            //帖子 -图片
            if (item.MediaList.size() > 0) {
                // Image posts share the ll_pic_video block with video posts, so the video
                // container is hidden here.
                holder.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_video).setVisibility(View.GONE);

                // A single image uses the large single view; the grid and its three image views
                // are hidden.
                if (item.MediaList.size() == 1) {
                    holder.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                    holder.getView(R.id.ll_one_pic).setVisibility(View.VISIBLE);
                    iv_multi_one.setVisibility(View.GONE);
                    iv_multi_two.setVisibility(View.GONE);
                    iv_multi_three.setVisibility(View.GONE);

                    CustomRoundAngleImageView iv_pic = holder.getView(R.id.iv_one_pic);

                    // Only the first entry's Url is shown in this case.
                    TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_pic, 7, true);
                } else if (item.MediaList.size() > 1) {
                    // Two or more images switch to the grid and hide the single view; tv_num is
                    // only looked up on this path.
                    holder.getView(R.id.ll_multi_pic).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                    TextView tv_num = holder.getView(R.id.tv_num);
                    // With exactly two, the third slot, its frame and the count badge are hidden,
                    // so a holder that last showed three images drops its third picture.
                    if (item.MediaList.size() == 2) {
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.GONE);
                        fl_multi_three.setVisibility(View.GONE);
                        tv_num.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7, true);

                    } else if (item.MediaList.size() == 3) {
                        // Three images fill every slot, and the count badge is hidden because
                        // nothing is left over.
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_multi_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.GONE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(2).Url, iv_multi_three, 7, true);

                    } else if (item.MediaList.size() > 3) {
                        // Larger lists still show only the first three entries; tv_num reports the
                        // rest.
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_multi_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(1).Url, iv_multi_two, 7, true);
                        TextUtil.getImagePath(getContext(), item.MediaList.get(2).Url, iv_multi_three, 7, true);
                        // The badge shows the number of images not displayed; for example a list
                        // of 7 gives 7 - 3 = 4 and shows "4".
                        tv_num.setText(String.valueOf(item.MediaList.size() - 3));

                    }


                }
            } else {
                // An image post with an empty MediaList hides the whole media block and reads as
                // text only.
                holder.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        } else if (item.Type == 1) {
            //帖子 -视频
            if (item.MediaList.size() > 0) {
                // Only the video container is shown; both image layouts are hidden in case this
                // holder last showed an image post.
                holder.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                holder.getView(R.id.ll_one_pic).setVisibility(View.GONE);
                // The cover goes in iv_one_video, which is resized below before its image is set.
                CustomRoundAngleImageView iv_one_pic = holder.getView(R.id.iv_one_video);
                //宽小于高或无宽度时按竖屏尺寸显示，否则按横屏尺寸显示
                if (item.Width!=null&&item.Width!=0d) {
                    // Equal width and height fall to the landscape branch, since only Width <
                    // Height picks portrait sizing.
                    if (item.Width < item.Height) {
                        int width = ScreenUtils.getAppScreenWidth();
                        // Portrait sizing passes two-thirds of the screen width and the full
                        // screen width to DensityTool.setWH. Division runs first: a screen 1080
                        // wide gives 1080 / 3 = 360, times 2 = 720; a width of 1000 gives 333 * 2
                        // = 666, not 667.
                        int width_big = width / 3 * 2;
                        DensityTool.setWH(iv_one_pic, width_big, width);
                    } else {
                        int width = ScreenUtils.getAppScreenWidth();
                        // Landscape sizing subtracts fixed amounts from the screen width; for 1080
                        // it passes 980 and 680.
                        DensityTool.setWH(iv_one_pic, width - 100, width - 400);
                    }
                } else {
                    // A missing or zero Width falls back to the same portrait sizing as a
                    // taller-than-wide video.
                    int width = ScreenUtils.getAppScreenWidth();
                    int width_big = width / 3 * 2;
                    DensityTool.setWH(iv_one_pic, width_big, width);
                }

                // The picture comes from CoverImg, not from a MediaList entry; MediaList only
                // decides whether the block is shown.
                TextUtil.getImagePath(getContext(), item.CoverImg, iv_one_pic, 13, true);
            } else {
                // A video post with an empty MediaList hides the media block even when CoverImg is
                // set.
                holder.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }

        } else {
            //纯文字
            holder.getView(R.id.ll_pic_video).setVisibility(View.GONE);
        }
    }
}
