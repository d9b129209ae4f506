/*
 * Binds image path strings into the item4 picture layout, loading each into the row's iv_img view
 * through TextUtil.getImagePath.
 */
package com.velmerio.fandu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.utils.TextUtil;

public class ImgPingOneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgPingOneAdapter() {
        super(R.layout.ui_activity_pic_item4);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Arguments match ImgPingAdapter, so only the layout differs between the two adapters.
        TextUtil.getImagePath(getContext(),item,(ImageView) helper.getView(R.id.iv_img),7,true);

    }
}
