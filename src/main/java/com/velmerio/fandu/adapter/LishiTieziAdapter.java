/*
 * Binds one post (TieziBean) into a row of ui_fragment_tiezi_item3 each time BaseQuickAdapter
 * calls convert with a recycled holder and the item at that position. The method runs top to
 * bottom. First it fills the author block: avatar, nickname, badge and colors, daren badge and
 * level icon. Then it fills the family name with the formatted date, the title, the
 * emoji-processed content, four counters and the like icon. Last comes the media area, picked by
 * Type: 0 lays out image slots, 1 shows a sized video cover, any other value hides it. The adapter
 * keeps no state of its own, and many branches set a view's visibility both ways so a reused row
 * drops the previous post's state.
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
 * Items come from BaseQuickAdapter's own data list, and every row inflates the same layout, so
 * there is no item-type switching.
 */
public class LishiTieziAdapter extends BaseQuickAdapter<TieziBean, BaseViewHolder> {

    public LishiTieziAdapter() {
        super(R.layout.ui_fragment_tiezi_item3);
    }

    /**
     * Reads only the bean and the signed-in user's id; getContext() is the adapter's context and
     * is handed to every image and emoji helper below.
     */
    @Override
    protected void convert(BaseViewHolder helper, TieziBean bean) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar loads through TextUtil.getImagePath; the image loads further down use the
        // same helper and differ only in the target view and the integer argument.
        TextUtil.getImagePath(getContext(), bean.PostHeadUrl, iv_head, 1, true);
        helper.setText(R.id.tv_nickname, bean.PostNickName);
        if (BaseApp.getmUtil().getUserinfo().UserId.equals(bean.PostUserId)) {
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        }

        // Values 1 and 2 both color title and nickname #FF4848 and differ only in the badge
        // drawable. Value 0 hides the badge and uses #333333. Any other value sets neither badge
        // nor colors, so the row keeps whatever the item last bound to this holder left.
        if (bean.PostUserType == 0) {
            //普通
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        } else if (bean.PostUserType == 1) {
            //vip
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip0);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        } else if (bean.PostUserType == 2) {
            //超级vip
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip1);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4848"));
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }

        if (bean.Sex == 1) {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex, R.drawable.nan);
        } else if (bean.Sex == 0) {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex, R.drawable.nv);
        } else {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
        }

        // Both branches set visibility, so a reused row never carries over the previous post's
        // badge.
        if (bean.IsDaRen) {
            helper.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_daren).setVisibility(View.GONE);
        }

        // Value 0 hides the icon, and values 1 to 58 show drawable lvN with the same number; for
        // example, LevelId 12 selects lv12. Other values leave the icon's visibility and image as
        // the reused row had them. A new level needs both another branch and a matching drawable.
        if (bean.LevelId == 0) {
            helper.getView(R.id.iv_level).setVisibility(View.GONE);
        } else if (bean.LevelId == 1) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv1);
        } else if (bean.LevelId == 2) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv2);
        } else if (bean.LevelId == 3) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv3);
        } else if (bean.LevelId == 4) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv4);
        } else if (bean.LevelId == 5) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv5);
        } else if (bean.LevelId == 6) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv6);
        } else if (bean.LevelId == 7) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv7);
        } else if (bean.LevelId == 8) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv8);
        } else if (bean.LevelId == 9) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv9);
        } else if (bean.LevelId == 10) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv10);
        } else if (bean.LevelId == 11) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv11);
        } else if (bean.LevelId == 12) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv12);
        } else if (bean.LevelId == 13) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv13);
        } else if (bean.LevelId == 14) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv14);
        } else if (bean.LevelId == 15) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv15);
        } else if (bean.LevelId == 16) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv16);
        } else if (bean.LevelId == 17) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv17);
        } else if (bean.LevelId == 18) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv18);
        } else if (bean.LevelId == 19) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv19);
        } else if (bean.LevelId == 20) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv20);
        } else if (bean.LevelId == 21) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv21);
        } else if (bean.LevelId == 22) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv22);
        } else if (bean.LevelId == 23) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv23);
        } else if (bean.LevelId == 24) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv24);
        } else if (bean.LevelId == 25) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv25);
        } else if (bean.LevelId == 26) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv26);
        } else if (bean.LevelId == 27) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv27);
        } else if (bean.LevelId == 28) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv28);
        } else if (bean.LevelId == 29) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv29);
        } else if (bean.LevelId == 30) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv30);
        } else if (bean.LevelId == 31) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv31);
        } else if (bean.LevelId == 32) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv32);
        } else if (bean.LevelId == 33) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv33);
        } else if (bean.LevelId == 34) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv34);
        } else if (bean.LevelId == 35) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv35);
        } else if (bean.LevelId == 36) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv36);
        } else if (bean.LevelId == 37) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv37);
        } else if (bean.LevelId == 38) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv38);
        } else if (bean.LevelId == 39) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv39);
        } else if (bean.LevelId == 40) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv40);
        } else if (bean.LevelId == 41) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv41);
        } else if (bean.LevelId == 42) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv42);
        } else if (bean.LevelId == 43) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv43);
        } else if (bean.LevelId == 44) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv44);
        } else if (bean.LevelId == 45) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv45);
        } else if (bean.LevelId == 46) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv46);
        } else if (bean.LevelId == 47) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv47);
        } else if (bean.LevelId == 48) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv48);
        } else if (bean.LevelId == 49) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv49);
        } else if (bean.LevelId == 50) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv50);
        } else if (bean.LevelId == 51) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv51);
        } else if (bean.LevelId == 52) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv52);
        } else if (bean.LevelId == 53) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv53);
        } else if (bean.LevelId == 54) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv54);
        } else if (bean.LevelId == 55) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv55);
        } else if (bean.LevelId == 56) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv56);
        } else if (bean.LevelId == 57) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv57);
        } else if (bean.LevelId == 58) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level,R.drawable.lv58);
        }

        // Java string concatenation joins FamilyName, three spaces and the date text from
        // DateUtil.convertTimeToFormat; a null FamilyName would appear as the text "null".
        helper.setText(R.id.tv_tieba_name, bean.FamilyName + "   " + DateUtil.convertTimeToFormat(bean.CreateDate));

        // An empty title hides tv_title completely instead of leaving a blank line. Its color was
        // already chosen above by PostUserType, whether or not it ends up shown.
        if (StringUtil.isEmpty(bean.Title)) {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, bean.Title);
        }

        // The content goes to TextUtil.getEmotionContent together with its own TextView, and the
        // value returned becomes the text shown.
        if (StringUtil.isEmpty(bean.Content)) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            TextView tv_content = helper.getView(R.id.tv_content);
            helper.setText(R.id.tv_content, TextUtil.getEmotionContent(getContext(), tv_content, bean.Content));
        }

        // Appending "" turns each count into a String, so the CharSequence form of setText is used
        // rather than one that treats an int as a string resource id.
        helper.setText(R.id.tv_share, bean.ShareNums + "");
        helper.setText(R.id.tv_ping, bean.CommentNums + "");
        helper.setText(R.id.tv_dashang, bean.RewardNums + "");
        helper.setText(R.id.tv_dianzan, bean.PraiseNums + "");

        // These four views are fetched once up front because the single-image and multi-image
        // branches both set their visibility.
        CustomRoundAngleImageView iv_multi_one = helper.getView(R.id.iv_multi_one);
        CustomRoundAngleImageView iv_multi_two = helper.getView(R.id.iv_multi_two);
        CustomRoundAngleImageView iv_multi_three = helper.getView(R.id.iv_multi_three);
        FrameLayout fl_multi_three = helper.getView(R.id.fl_multi_three);

        // Both branches set an icon, so a reused row always shows this post's own praise state.
        if (bean.IsPraise) {
            helper.setImageResource(R.id.iv_dianzan, R.drawable.home_cao41);
        } else {
            helper.setImageResource(R.id.iv_dianzan, R.drawable.home_cao4);
        }

        // Type 0 means images in MediaList and Type 1 a video with its cover in CoverImg. Any
        // other Type, or an empty MediaList under either, hides the whole ll_pic_video block.
        if (bean.Type == 0) {
            //几张图片
            if (bean.MediaList.size() > 0) {
                // With images present, the video block is hidden first; the branches below then
                // choose between the single-image and grid layouts.
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.GONE);

                // One image loads into the large iv_one_pic, and the three grid slots are hidden
                // so none from a reused row shows through.
                if (bean.MediaList.size() == 1) {
                    //单张图片
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.VISIBLE);

                    iv_multi_one.setVisibility(View.GONE);
                    iv_multi_two.setVisibility(View.GONE);
                    iv_multi_three.setVisibility(View.GONE);

                    CustomRoundAngleImageView iv_one_pic = helper.getView(R.id.iv_one_pic);
                    TextUtil.getImagePath(getContext(), bean.MediaList.get(0).Url, iv_one_pic, 7, true);
                } else if (bean.MediaList.size() > 1) {
                    //多张图片
                    helper.getView(R.id.ll_multi_pic).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);

                    TextView tv_num = helper.getView(R.id.tv_num);
                    // Two images fill the first two slots; the third slot, its frame and the
                    // remainder counter are hidden.
                    if (bean.MediaList.size() == 2) {
                        //显示2张
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.GONE);
                        fl_multi_three.setVisibility(View.GONE);
                        tv_num.setVisibility(View.GONE);

                        TextUtil.getImagePath(getContext(), bean.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), bean.MediaList.get(1).Url, iv_multi_two, 7, true);
                    } else if (bean.MediaList.size() == 3) {
                        //显示3张
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_multi_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.GONE);

                        TextUtil.getImagePath(getContext(), bean.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), bean.MediaList.get(1).Url, iv_multi_two, 7, true);
                        TextUtil.getImagePath(getContext(), bean.MediaList.get(2).Url, iv_multi_three, 7, true);
                    } else if (bean.MediaList.size() > 3) {
                        //超过3张，显示3张和剩余张数
                        iv_multi_one.setVisibility(View.VISIBLE);
                        iv_multi_two.setVisibility(View.VISIBLE);
                        iv_multi_three.setVisibility(View.VISIBLE);
                        fl_multi_three.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.VISIBLE);

                        TextUtil.getImagePath(getContext(), bean.MediaList.get(0).Url, iv_multi_one, 7, true);
                        TextUtil.getImagePath(getContext(), bean.MediaList.get(1).Url, iv_multi_two, 7, true);
                        TextUtil.getImagePath(getContext(), bean.MediaList.get(2).Url, iv_multi_three, 7, true);

                        // Slots show the first three images and tv_num holds how many more there
                        // are; for example, 5 images show 3 and the text "2". String.valueOf is
                        // needed because TextView.setText with an int looks up a string resource.
                        tv_num.setText(String.valueOf(bean.MediaList.size() - 3));
                    }
                }
            } else {
                //没有图片
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        } else if (bean.Type == 1) {
            //一个视频
            if (bean.MediaList.size() > 0) {
                // Only the video block is shown and both picture layouts are hidden; MediaList is
                // checked here only for being non-empty.
                helper.getView(R.id.ll_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_multi_pic).setVisibility(View.GONE);
                helper.getView(R.id.ll_one_pic).setVisibility(View.GONE);

                CustomRoundAngleImageView iv_one_video = helper.getView(R.id.iv_one_video);
                // A portrait clip (Width < Height) and a missing or zero Width both get the pair
                // (width/3*2, width). On a 1080-pixel screen that is (720, 1080); the division
                // truncates first, so 1000 gives 333*2 = 666. Any other clip gets (width - 100,
                // width - 400), which is (980, 680) at 1080.
                if (bean.Width != null && bean.Width != 0) {
                    if (bean.Width < bean.Height) {
                        int appScreenWidth = ScreenUtils.getAppScreenWidth();
                        DensityTool.setWH(iv_one_video, appScreenWidth / 3 * 2, appScreenWidth);
                    } else {
                        int appScreenWidth = ScreenUtils.getAppScreenWidth();
                        DensityTool.setWH(iv_one_video, appScreenWidth - 100, appScreenWidth - 400);
                    }
                } else {
                    int appScreenWidth = ScreenUtils.getAppScreenWidth();
                    DensityTool.setWH(iv_one_video, appScreenWidth / 3 * 2, appScreenWidth);
                }

                // The thumbnail comes from CoverImg, not from a MediaList entry's Url.
                TextUtil.getImagePath(getContext(), bean.CoverImg, iv_one_video, 13, true);
            } else {
                //没有图片
                helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
            }
        } else {
            //没有图片
            helper.getView(R.id.ll_pic_video).setVisibility(View.GONE);
        }
    }
}
