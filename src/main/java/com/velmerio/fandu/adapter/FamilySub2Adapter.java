/*
 * Binds FamilyBean items into list rows with head image, name, shortened follow and post counts,
 * and a follow button styled by IsFollow. It matches FamilyAdapter without the rules text and
 * pinned post.
 */
package com.velmerio.fandu.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

import java.text.DecimalFormat;

public class FamilySub2Adapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {
    public FamilySub2Adapter( ) {
        super(R.layout.ui_item_list_jiazu);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(),item.FamilyHead,iv_head, 1,true);

        helper.setText(R.id.tv_nickname,item.FamilyName);

        DecimalFormat df = new DecimalFormat("0.00");
        // Counts from 1000 up show in thousands with two decimals, so 15600 posts give 15.6 and
        // print as 15.60k, while smaller counts print as plain integers.
        helper.setText(R.id.tv_tieba_guanzhu,"关注"+( item.FollowNums >=1000?df.format( (float)item.FollowNums /1000)+"k":  item.FollowNums ));
        helper.setText(R.id.tv_tieba_num,"帖子"+( item.PostNums >=1000?df.format( (float)item.PostNums /1000)+"k":  item.PostNums ));

        helper.getView(R.id.tv_guanzhu).setVisibility(View.VISIBLE);

        // Each branch sets text, background and text color, so a reused row never keeps the other
        // state's look.
        if (item.IsFollow){
            // 已关注 橙色
            helper.setText(R.id.tv_guanzhu,"已关注");
            helper.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_yiguanzhu30);
            helper.setTextColor(R.id.tv_guanzhu, Color.parseColor("#FF8838"));
        }else{
            // 未关注
            helper.setText(R.id.tv_guanzhu,"+关注");
            helper.setBackgroundResource(R.id.tv_guanzhu, R.drawable.radius_solid_orange30);
            helper.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));

        }

    }

}
