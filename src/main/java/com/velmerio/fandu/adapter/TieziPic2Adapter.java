/*
 * Loads each MediaBean's Url into the row's rounded image view through TextUtil.getImagePath,
 * using the ui_item_tiezi_detail_pic2 layout; the binding matches TieziPicAdapter, and only the
 * inflated layout differs.
 */
package com.velmerio.fandu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.widget.CustomRoundAngleImageView;

public class TieziPic2Adapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    public TieziPic2Adapter() {
        super(R.layout.ui_item_tiezi_detail_pic2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaBean media) {
        CustomRoundAngleImageView customRoundAngleImageView = holder.getView(R.id.iv_pic);
        TextUtil.getImagePath(getContext(),media.Url,customRoundAngleImageView,7,true);
    }
}
