/*
 * Looks up eleven views of FengjinUserActivity by id in a view tree and assigns them to its
 * fields: back icon, back title, head text, toolbar, edit text, the ivCol image, toolbar
 * container, app bar, search field, TabLayout and ViewPager. No click listeners are attached here,
 * so unbind only clears fields.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velmerio.fandu.R;

/**
 * Holds only the target, since no listener needs removing later.
 */
public class FengjinUserActivity_ViewBinding implements Unbinder {
  private FengjinUserActivity target;

  public FengjinUserActivity_ViewBinding(FengjinUserActivity target) {
    // With no view given, lookups cover the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here, unlike the bindings that attach listeners, because no anonymous
   * class captures it.
   */
  public FengjinUserActivity_ViewBinding(FengjinUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all eleven.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FengjinUserActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are set to null so the activity holds no views after unbind.
    target.ivBack = null;
    target.tvBackTitle = null;
    target.tvHead = null;
    target.toolbar = null;
    target.tvEdit = null;
    target.ivCol = null;
    target.rlToolbar = null;
    target.appBarLayout = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
