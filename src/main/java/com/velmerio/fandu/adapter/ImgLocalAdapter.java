/*
 * Shows image path strings in the same item2 layout as Img2Adapter, loading each through
 * TextUtil.getImagePath.
 */
package com.velmerio.fandu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.utils.TextUtil;

public class ImgLocalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgLocalAdapter() {
        super(R.layout.ui_activity_pic_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Same call as Img2Adapter except the last argument is false, fixed for every row.
        TextUtil.getImagePath(getContext(),item,(ImageView) helper.getView(R.id.iv_img),7 ,false);

    }
}
