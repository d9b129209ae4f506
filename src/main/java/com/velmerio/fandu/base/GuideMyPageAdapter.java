/*
 * Pages a ViewPager through a fixed list of prebuilt views. instantiateItem adds the view for a
 * position to the pager and returns that same view as its key, so isViewFromObject can compare by
 * identity. destroyItem removes the view again by position.
 */
package com.velmerio.fandu.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GuideMyPageAdapter extends PagerAdapter{
    List<View> views;
    ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void click(int position);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public GuideMyPageAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages.
        return views == null ? 0 : views.size(); //页数
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager)container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }

}
