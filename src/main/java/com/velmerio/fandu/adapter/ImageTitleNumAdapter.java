/*
 * Feeds a list of ImgsBean to a banner carousel. onCreateHolder inflates one page layout and keeps
 * its image and counter views in BannerViewHolder, and onBindView loads the bean's pic into the
 * image and writes a page counter that starts at one.
 */
package com.velmerio.fandu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.ImgsBean;
import com.velmerio.fandu.utils.TextUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleNumAdapter extends BannerAdapter<ImgsBean, ImageTitleNumAdapter.BannerViewHolder> {

    public ImageTitleNumAdapter(List<ImgsBean> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false);
        return new BannerViewHolder(view);
    }
    /**
     * The two child views are looked up once, when the holder is created, so each later bind
     * reuses them instead of searching the view tree again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView numIndicator;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            numIndicator = view.findViewById(R.id.numIndicator);
        }
    }
    @Override
    public void onBindView(BannerViewHolder holder, ImgsBean data, int position, int size) {
        // Images load with BaseApp's context rather than the holder view's context.
        TextUtil.getImagePath(BaseApp.getContext(),data.pic,holder.imageView,2,true);
        // position is zero-based and size is the number of data items, so the third of five pages
        // shows "3/5".
        holder.numIndicator.setText((position + 1) + "/" + size);
    }

}
