// Stand-in for PhotoPreview: shows the sources full screen in a swipeable pager with an "n/total" index; a tap closes it.
package com.wgw.photo.preview;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder only stores the activity, sources, start position and loader. Each show call builds
 * a new full-screen dialog. The adapter creates each page's image view on demand and passes it to
 * the loader. The start page is clamped into range, so position 7 with 5 sources opens at "5/5".
 */
public class PhotoPreview {
    private final Builder builder;

    private PhotoPreview(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    /** Opens the preview; the thumbnail finder is kept for the callers (the stand-in does not animate from it). */
    public void show(IFindThumbnailView finder) {
        FragmentActivity activity = builder.activity;
        List<?> sources = builder.sources;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        TextView index = new TextView(activity);
        index.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sources.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, new ViewGroup.LayoutParams(-1, -1));
                if (builder.loader != null) builder.loader.onLoadImage(position, sources.get(position), image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + sources.size());
            }
        });
        int start = Math.max(0, Math.min(builder.position, sources.size() - 1));
        pager.setCurrentItem(start, false);
        index.setText((start + 1) + "/" + sources.size());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(index, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
    }

    public static class Builder {
        private final FragmentActivity activity;
        private List<?> sources = new ArrayList<>();
        private int position;
        private ImageLoader loader;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** Kept for the callers; the stand-in always shows a text index. */
        public Builder indicatorType(int type) {
            return this;
        }

        public Builder sources(List<?> sources) {
            this.sources = sources;
            return this;
        }

        public Builder defaultShowPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder imageLoader(ImageLoader loader) {
            this.loader = loader;
            return this;
        }

        public PhotoPreview build() {
            return new PhotoPreview(this);
        }
    }

    /** Loads one source into the preview's image view. */
    public interface ImageLoader {
        void onLoadImage(int position, Object source, ImageView imageView);
    }

    /** Finds the thumbnail the preview was opened from. */
    public interface IFindThumbnailView {
        View findView(int position);
    }
}
