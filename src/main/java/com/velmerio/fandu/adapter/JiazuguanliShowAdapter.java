/*
 * Renders a fixed menu of text labels, each row showing the label as its title and an icon chosen
 * by exact string match.
 */
package com.velmerio.fandu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;

public class JiazuguanliShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public JiazuguanliShowAdapter() {
        super(R.layout.ui_item_jiazuguanli_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img=helper.getView(R.id.iv_img);
        // Matching uses equals on the label, so any string outside the five, including null, makes
        // no setImageResource call and leaves the image view as it was.
        if("家族管理".equals(item)){
            iv_img.setImageResource(R.drawable.jiazu_pic5);
        }else if("封禁用户".equals(item)){
            iv_img.setImageResource(R.drawable.jiazu_pic6);
        }else if("封禁申诉".equals(item)){
            iv_img.setImageResource(R.drawable.jiazu_pic7);
        }else if("申诉列表".equals(item)){
            iv_img.setImageResource(R.drawable.jiazu_pic8);
        }else if("投诉族长".equals(item)){
            iv_img.setImageResource(R.drawable.tousu);
        }


        // The title is set for every item, whether or not an icon matched.
        helper.setText(R.id.tv_title,item);

    }
}
