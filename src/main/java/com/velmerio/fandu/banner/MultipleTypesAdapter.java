/*
 * Banner adapter that mixes page kinds by DataBean.viewType: 1 for image, 2 for video and 3 for
 * title, with any other value shown as an image. getItemViewType reads the type and onCreateHolder
 * inflates the matching layout into a holder. onBindView then casts that holder back by the same
 * type before filling it.
 */
package com.velmerio.fandu.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.utils.TextUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {
    private Context context;

    public MultipleTypesAdapter(Context context, List<DataBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context = context;
    }
    //方便Adapter 需要重写这个方法
   @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the pager position into an index in the data list before the type
        // is read. viewType is an Integer unboxed here, so every entry needs it set.
        return getData(getRealPosition(position)).viewType;
    }
     //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ImageHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_video));
            case 3:
                return new TitleHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_title));
        }
        //其他类型默认使用图片布局
        return new ImageHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_image));
    }

    //绑定数据
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
        // The holder type matches the cases in onCreateHolder; an unknown type got an ImageHolder
        // there and is bound as an image here.
        switch (holder.getItemViewType()) {
            default:
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                TextUtil.getImagePath(context, data.imageUrl, imageHolder.imageView, 2, true);
                break;
            case 2:
                // Video pages get no data here, because VideoHolder holds no child views to fill.
                break;
            case 3:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.title.setText(data.title);
                // The title text is drawn on the theme_black color resource as its background.
                titleHolder.title.setBackgroundColor(context.getResources().getColor(R.color.theme_black));
                break;
        }
    }
}
