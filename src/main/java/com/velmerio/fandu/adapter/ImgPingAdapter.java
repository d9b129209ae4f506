/*
 * Binds image path strings into the item3 picture layout, loading each into the row's iv_img view
 * through TextUtil.getImagePath.
 */
package com.velmerio.fandu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.utils.TextUtil;

public class ImgPingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgPingAdapter() {
        super(R.layout.ui_activity_pic_item3);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Arguments match Img2Adapter, so only the layout differs between the two adapters.
        TextUtil.getImagePath(getContext(),item,(ImageView) helper.getView(R.id.iv_img),7,true);

    }
}
