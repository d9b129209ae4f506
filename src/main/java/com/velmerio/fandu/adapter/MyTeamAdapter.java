/*
 * Lists team members (TeamUserBean) in ui_item_wodetuandui rows. For each item, convert loads the
 * avatar, writes the nickname and join time, and colors the nickname by user type. The adapter
 * holds no state beyond BaseQuickAdapter's data list.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.TeamUserBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CircleImageView;

public class MyTeamAdapter extends BaseQuickAdapter<TeamUserBean,BaseViewHolder> {

    public MyTeamAdapter() {
        super(R.layout.ui_item_wodetuandui);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUserBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.HeadUrl, iv_head, 1, true);

        helper.setText(R.id.tv_nickname,item.NickName);
        // CreateDate is shown exactly as received, with no date formatting applied.
        helper.setText(R.id.tv_time,item.CreateDate);
        // UserType 0 gets theme_black and every other value gets theme_red; setTextColorRes takes
        // a color resource id rather than a color value.
        if(item.UserType == 0){
            helper.setTextColorRes(R.id.tv_nickname,R.color.theme_black);
        }else{
            helper.setTextColorRes(R.id.tv_nickname,R.color.theme_red);
        }
    }
}
