/*
 * Pages a ViewPager through prebuilt views, and each page forwards taps to itemOnClickListener
 * with its position. instantiateItem attaches the click handler, adds the view and returns the
 * view as its key. isViewFromObject compares by identity, and destroyItem removes the view by
 * position.
 */
package com.velmerio.fandu.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter{
    List<View> views;
    ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void click(int position);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public GuidePageAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        return views == null ? 0 : views.size(); //页数
    }

    /**
     * Gives direct access to a page view; position must be within 0 to getCount() - 1.
     */
    public View getItem(int position) {
        return views.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemOnClickListener must be set before any page is tapped, because it is called
                // without a check.
                itemOnClickListener.click(position);
            }
        });
        ((ViewPager)container).addView(view, 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }

}
