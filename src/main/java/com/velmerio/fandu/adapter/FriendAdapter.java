/*
 * Binds each FriendBean to a friend-list row: an avatar, a nickname, a signature, and badges
 * chosen from the bean's UserType, Sex, IsDaRen and LevelId fields. Each badge is driven by its
 * own if-chain inside convert, which sets the view's visibility and, when the badge is shown, its
 * drawable. The chains run in order and don't depend on one another. BaseQuickAdapter recycles
 * holders, so a chain that matches no branch leaves its view as the previously bound item left it.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FriendBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    public FriendAdapter() {
        // Every id looked up in convert (iv_head, tv_time, tv_nickname, tv_sign, iv_vip, iv_sex,
        // iv_daren, iv_level) has to exist in this row layout.
        super(R.layout.ui_item_wodehaoyou);
    }

    /**
     * BaseQuickAdapter calls this each time a row is bound, passing the holder for that position
     * and the bean at the same index.
     */
    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar is loaded from HeadUrl with the same 1 and true arguments the other avatar
        // rows in this package pass.
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);

        // tv_time is hidden on every bind, so this list never shows a time in the row.
        helper.getView(R.id.tv_time).setVisibility(View.GONE);
        // The nickname text is set here, and its color is chosen from UserType below; both have to
        // be set on each bind so a reused row shows the right name in the right color.
        helper.setText(R.id.tv_nickname, item.NickName);
        // The signature is set as the bean holds it, and a null signature shows as empty text,
        // which still replaces the previous row's text.
        helper.setText(R.id.tv_sign, item.PersonalSignature);

        // UserType 0 hides the VIP badge and uses the plain nickname color. Types 1 and 2 show the
        // badge with home_vip0 or home_vip1 and the shared highlight color. Any other value
        // changes neither the badge nor the color.
        if (item.UserType == 0) {
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#333333"));
        } else if (item.UserType == 1) {
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip0);
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        } else if (item.UserType == 2) {
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip, R.drawable.home_vip1);
            helper.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }

        if (item.Sex == 1) {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex, R.drawable.nan);
        } else if (item.Sex == 0) {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_sex, R.drawable.nv);
        } else {
            helper.getView(R.id.iv_sex).setVisibility(View.GONE);
        }
        // Both states of IsDaRen are written, so the badge cannot carry over from a recycled row.
        if(item.IsDaRen){
            helper.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_daren).setVisibility(View.GONE);
        }

        // LevelId 0 hides the level badge, and each value from 1 to 58 shows it with the drawable
        // whose suffix is the same number; LevelId 12 shows lv12. A LevelId outside 0 to 58,
        // negatives included, matches no branch and leaves iv_level as the recycled holder had it.
        if (item.LevelId == 0) {
            helper.getView(R.id.iv_level).setVisibility(View.GONE);
        } else if (item.LevelId == 1) {
            // Each numbered branch pairs VISIBLE with its matching lvN drawable. Supporting
            // another level means adding one more branch, and the lvN resource it names must exist
            // or the R reference won't compile.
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
        } else if (item.LevelId == 6) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv6);
        } else if (item.LevelId == 7) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv7);
        } else if (item.LevelId == 8) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv8);
        } else if (item.LevelId == 9) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv9);
        } else if (item.LevelId == 10) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv10);
        } else if (item.LevelId == 11) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv11);
        } else if (item.LevelId == 12) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv12);
        } else if (item.LevelId == 13) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv13);
        } else if (item.LevelId == 14) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv14);
        } else if (item.LevelId == 15) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv15);
        } if (item.LevelId == 16) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv16);
        } else if (item.LevelId == 17) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv17);
        } else if (item.LevelId == 18) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv18);
        } else if (item.LevelId == 19) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv19);
        } else if (item.LevelId == 20) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv20);
        } else if (item.LevelId == 21) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv21);
        } else if (item.LevelId == 22) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv22);
        } else if (item.LevelId == 23) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv23);
        } else if (item.LevelId == 24) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv24);
        } else if (item.LevelId == 25) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv25);
        } else if (item.LevelId == 26) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv26);
        } else if (item.LevelId == 27) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv27);
        } else if (item.LevelId == 28) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv28);
        } else if (item.LevelId == 29) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv29);
        } else if (item.LevelId == 30) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv30);
        } else if (item.LevelId == 31) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv31);
        } else if (item.LevelId == 32) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv32);
        } else if (item.LevelId == 33) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv33);
        } else if (item.LevelId == 34) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv34);
        } else if (item.LevelId == 35) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv35);
        } else if (item.LevelId == 36) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv36);
        } else if (item.LevelId == 37) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv37);
        } else if (item.LevelId == 38) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv38);
        } else if (item.LevelId == 39) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv39);
        } else if (item.LevelId == 40) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv40);
        } else if (item.LevelId == 41) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv41);
        } else if (item.LevelId == 42) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv42);
        } else if (item.LevelId == 43) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv43);
        } else if (item.LevelId == 44) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv44);
        } else if (item.LevelId == 45) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv45);
        } else if (item.LevelId == 46) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv46);
        } else if (item.LevelId == 47) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv47);
        } else if (item.LevelId == 48) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv48);
        } else if (item.LevelId == 49) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv49);
        } else if (item.LevelId == 50) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv50);
        } else if (item.LevelId == 51) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv51);
        } else if (item.LevelId == 52) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv52);
        } else if (item.LevelId == 53) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv53);
        } else if (item.LevelId == 54) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv54);
        } else if (item.LevelId == 55) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv55);
        } else if (item.LevelId == 56) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv56);
        } else if (item.LevelId == 57) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv57);
        } else if (item.LevelId == 58) {
            // 58 is the highest level handled; a larger LevelId falls through with no change to
            // the badge.
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_level, R.drawable.lv58);
        }


    }
}
