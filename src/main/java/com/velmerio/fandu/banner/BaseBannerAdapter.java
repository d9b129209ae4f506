/*
 * Feeds a banner with a list of image URL strings and shows one full-size ImageView page per URL.
 * onCreateHolder builds the ImageView in code instead of inflating a layout. onBindView loads the
 * URL into that view through TextUtil, using the Context kept from the constructor.
 */
package com.velmerio.fandu.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.utils.TextUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BaseBannerAdapter extends BannerAdapter<String, BaseBannerAdapter.BannerViewHolder> {

    /**
     * Kept because onBindView receives no Context of its own.
     */
    Context ctx;

    public BaseBannerAdapter(List<String> mDatas, Context ctx) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.ctx = ctx;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and trims whichever side overflows, keeping the image's
        // proportions.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        TextUtil.getImagePath(ctx, data, holder.imageView, 7, true);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            // The holder keeps the ImageView so that binding needs no view lookup.
            this.imageView = view;
        }
    }

}
