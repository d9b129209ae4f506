/*
 * Looks up a HomebackFragment's tab layout, pager and image button in the given root view and
 * stores them in the fragment's fields, sending debounced clicks on the button to the fragment's
 * onViewClicked. unbind undoes this once: it nulls the three fields and removes the click
 * listener, and a second call throws because target is already null.
 */
package com.velmerio.fandu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.google.android.material.tabs.TabLayout;

public class HomebackFragment_ViewBinding implements Unbinder {
  private HomebackFragment target;

  private View tvFabuView;

  public HomebackFragment_ViewBinding(final HomebackFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", ImageView.class);
    // Kept here because unbind must detach the listener after target.tvFabu has already been
    // cleared.
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomebackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvFabu = null;

    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
  }
}
