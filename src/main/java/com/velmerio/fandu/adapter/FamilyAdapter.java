/*
 * Binds FamilyBean items into full family cards with head image, name, follow and post counts,
 * rules text, the first pinned post when one exists, and a follow button styled by IsFollow. Each
 * branch of convert sets every view it touches, so rows the list reuses never keep a previous
 * family's state.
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

public class FamilyAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {
    public FamilyAdapter( ) {
        super(R.layout.ui_item_jiazu);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(),item.FamilyHead,iv_head, 1,true);

        helper.setText(R.id.tv_nickname,item.FamilyName);

        DecimalFormat df = new DecimalFormat("0.00");
        // At 1000 or more the count is divided as a float, so 2500 follows give 2.5 and print as
        // 2.50k.
        helper.setText(R.id.tv_tieba_guanzhu,"关注"+( item.FollowNums >=1000?df.format( (float)item.FollowNums /1000)+"k":  item.FollowNums ));
        helper.setText(R.id.tv_tieba_num,"帖子"+( item.PostNums >=1000?df.format( (float)item.PostNums /1000)+"k":  item.PostNums ));
        helper.setText(R.id.tv_content,item.FamilyRules);

        // Only the first pinned post's title is shown, and an empty list hides the whole pinned
        // row.
        if (item.TopPostList.size()>0){
            helper.setText(R.id.tv_zhiding,item.TopPostList.get(0).Title);
            helper.getView(R.id.ll_zhiding).setVisibility(View.VISIBLE);

        }else{
            helper.getView(R.id.ll_zhiding).setVisibility(View.GONE);

        }

        helper.getView(R.id.tv_guanzhu).setVisibility(View.VISIBLE);

        // Each branch sets text, background and color, so a reused button never mixes the two
        // states.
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
