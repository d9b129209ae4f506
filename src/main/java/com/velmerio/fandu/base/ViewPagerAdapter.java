/*
 * Pager adapter over a fixed list of prebuilt views. Each page is the view at its position: it is
 * added to the container when instantiated and removed when destroyed.
 */
package com.velmerio.fandu.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;
    private Context mContext;
    public ViewPagerAdapter(List<View> mViewList, Context context) {
        this.mViewList = mViewList;
        mContext = context;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The default treats every page as unchanged, so replacing views in the list does not
        // refresh pages that are already shown.
        return super.getItemPosition(object);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position)); //删除页卡
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡
        container.addView(mViewList.get(position));//添加页卡
        return mViewList.get(position);
    }
    @Override
    public int getCount() {
        // A null list gives zero pages.
        if (mViewList == null) {
            return 0;
        } else {
            return mViewList.size();
        }
    }
    // 判断出去的view是否等于进来的view 如果为true直接复用
    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // instantiateItem returns the view itself as the page key, so comparing by identity
        // matches each page to its view.
        return arg0 == arg1;

    }
}
