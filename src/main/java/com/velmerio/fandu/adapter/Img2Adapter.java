/*
 * Binds a list of image path strings into the item2 picture layout, handing each string and the
 * row's image view to TextUtil.getImagePath for loading.
 */
package com.velmerio.fandu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.utils.TextUtil;

public class Img2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Img2Adapter() {
        super(R.layout.ui_activity_pic_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every row passes the same 7 and true, so rows differ only by path.
        TextUtil.getImagePath(getContext(),item,(ImageView) helper.getView(R.id.iv_img),7,true);

    }
}
