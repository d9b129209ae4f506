/*
 * Binds one user row per DarenBean. The row shows an avatar, a nickname, fan and post counts
 * shortened to thousands, a follow button whose text and colors follow IsFollow, and badges for
 * user type, sex, IsDaRen and level. BaseQuickAdapter calls convert for each bound row and reuses
 * holders, so each branch sets the views it handles. Where a value matches no branch, that view
 * keeps whatever a recycled holder last showed.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.DarenBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

import java.text.DecimalFormat;

public class DarenAdapter extends BaseQuickAdapter<DarenBean, BaseViewHolder> {
    public DarenAdapter() {
        super(R.layout.ui_item_daren);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DarenBean darenBean) {
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        // Avatar loading goes to TextUtil.getImagePath with the adapter's context and the bean's
        // HeadUrl, targeting the round iv_head view.
        TextUtil.getImagePath(getContext(),darenBean.HeadUrl,iv_head,1,true);
        holder.setText(R.id.tv_nickname,darenBean.NickName);
        // Counts of 1000 or more are divided by 1000 and printed with two decimals plus "k";
        // smaller counts print as they are. FansNums 1234 gives 1234/1000f = 1.234, formatted
        // "1.23", so the text reads 粉丝1.23k, while FansNums 999 reads 粉丝999.
        DecimalFormat df = new DecimalFormat("0.00");
        // Any exception from the two count lines is caught and ignored, and rendering goes on to
        // the follow button.
        try {
            holder.setText(R.id.tv_tieba_guanzhu, "粉丝" + (darenBean.FansNums >= 1000 ? (df.format(darenBean.FansNums / 1000f) + "k") : darenBean.FansNums));
            // Posts use the same rule: PostNums 12500 becomes 12.5 and shows as 帖子12.50k, and
            // exactly 1000 shows 帖子1.00k.
            holder.setText(R.id.tv_tieba_num, "帖子" + (darenBean.PostNums >= 1000 ? (df.format(darenBean.PostNums / 1000f) + "k") : darenBean.PostNums));
        }catch (Exception e){

        }
        // Followed users get 已关注 in orange #FF8838 on the yiguanzhu background; others get +关注 in
        // white on solid orange. Both branches set text, background and color, so a recycled row
        // always shows the current state.
        if(darenBean.IsFollow){
            holder.setText(R.id.tv_guanzhu,"已关注");
            holder.setBackgroundResource(R.id.tv_guanzhu,R.drawable.radius_solid_yiguanzhu30);
            holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#FF8838"));
        }else{
            holder.setText(R.id.tv_guanzhu,"+关注");
            holder.setBackgroundResource(R.id.tv_guanzhu,R.drawable.radius_solid_orange30);
            holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
        }
        // UserType 0 hides the VIP badge and uses dark gray #333333 for the nickname. Types 1 and
        // 2 show home_vip0 or home_vip1 and turn the nickname red #FF4848. Any other value changes
        // neither view, so both keep the previous row's badge and color.
        if (darenBean.UserType==0) {
            holder.getView(R.id.iv_vip).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_nickname,Color.parseColor("#333333"));
        } else if (darenBean.UserType == 1) {
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_vip,R.drawable.home_vip0);
            holder.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        } else if (darenBean.UserType == 2) {
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_vip,R.drawable.home_vip1);
            holder.setTextColor(R.id.tv_nickname, Color.parseColor("#FF4848"));
        }
        // Every branch ends with iv_sex GONE. For Sex 1 or 0 the nan or nv drawable is set on the
        // hidden view, and other values only hide it.
        if (darenBean.Sex == 1) {
            holder.getView(R.id.iv_sex).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_sex,R.drawable.nan);
        } else if(darenBean.Sex == 0) {
            holder.getView(R.id.iv_sex).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_sex,R.drawable.nv);
        } else {
            holder.getView(R.id.iv_sex).setVisibility(View.GONE);
        }
        // iv_daren is visible exactly when IsDaRen is true, and both branches set it, so recycling
        // cannot carry it over.
        if (darenBean.IsDaRen) {
            holder.getView(R.id.iv_daren).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_daren).setVisibility(View.GONE);
        }
        // LevelId 0 hides the level badge, and 1 through 58 show it with the drawable of the same
        // number, so LevelId 12 shows lv12. Negative values or values above 58 match no branch and
        // leave iv_level as a recycled holder last set it.
        if(darenBean.LevelId==0){
            holder.getView(R.id.iv_level).setVisibility(View.GONE);
        }else if(darenBean.LevelId==1){
            // Each following branch repeats this same pair of calls; only the drawable changes
            // with the level number.
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv1);
        }else if(darenBean.LevelId==2){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv2);
        }else if(darenBean.LevelId==3){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv3);
        }else if(darenBean.LevelId==4){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv4);
        }else if(darenBean.LevelId==5){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv5);
        }else if(darenBean.LevelId==6){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv6);
        }else if(darenBean.LevelId==7){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv7);
        }else if(darenBean.LevelId==8){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv8);
        }else if(darenBean.LevelId==9){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv9);
        }else if(darenBean.LevelId==10){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv10);
        }else if(darenBean.LevelId==11){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv11);
        }else if(darenBean.LevelId==12){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv12);
        }else if(darenBean.LevelId==13){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv13);
        }else if(darenBean.LevelId==14){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv14);
        }else if(darenBean.LevelId==15){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv15);
        }else if(darenBean.LevelId==16){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv16);
        }else if(darenBean.LevelId==17){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv17);
        }else if(darenBean.LevelId==18){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv18);
        }else if(darenBean.LevelId==19){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv19);
        }else if(darenBean.LevelId==20){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv20);
        }else if(darenBean.LevelId==21){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv21);
        }else if(darenBean.LevelId==22){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv22);
        }else if(darenBean.LevelId==23){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv23);
        }else if(darenBean.LevelId==24){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv24);
        }else if(darenBean.LevelId==25){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv25);
        }else if(darenBean.LevelId==26){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv26);
        }else if(darenBean.LevelId==27){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv27);
        }else if(darenBean.LevelId==28){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv28);
        }else if(darenBean.LevelId==29){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv29);
        }else if(darenBean.LevelId==30){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv30);
        }else if(darenBean.LevelId==31){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv31);
        }else if(darenBean.LevelId==32){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv32);
        }else if(darenBean.LevelId==33){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv33);
        }else if(darenBean.LevelId==34){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv34);
        }else if(darenBean.LevelId==35){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv35);
        }else if(darenBean.LevelId==36){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv36);
        }else if(darenBean.LevelId==37){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv37);
        }else if(darenBean.LevelId==38){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv38);
        }else if(darenBean.LevelId==39){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv39);
        }else if(darenBean.LevelId==40){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv40);
        }else if(darenBean.LevelId==41){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv41);
        }else if(darenBean.LevelId==42){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv42);
        }else if(darenBean.LevelId==43){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv43);
        }else if(darenBean.LevelId==44){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv44);
        }else if(darenBean.LevelId==45){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv45);
        }else if(darenBean.LevelId==46){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv46);
        }else if(darenBean.LevelId==47){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv47);
        }else if(darenBean.LevelId==48){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv48);
        }else if(darenBean.LevelId==49){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv49);
        }else if(darenBean.LevelId==50){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv50);
        }else if(darenBean.LevelId==51){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv51);
        }else if(darenBean.LevelId==52){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv52);
        }else if(darenBean.LevelId==53){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv53);
        }else if(darenBean.LevelId==54){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv54);
        }else if(darenBean.LevelId==55){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv55);
        }else if(darenBean.LevelId==56){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv56);
        }else if(darenBean.LevelId==57){
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv57);
        }else if(darenBean.LevelId==58){
            // 58 is the highest level mapped to a drawable; a higher level needs one more branch
            // of the same form after this one.
            holder.getView(R.id.iv_level).setVisibility(View.VISIBLE);  holder.setImageResource(R.id.iv_level,R.drawable.lv58);
        }
    }
}
