/*
 * Binds FamilyFragment's views and click handlers by id, and undoes this on unbind. The
 * constructor looks up six required views and stores them into the fragment's fields. It also
 * hooks the clear icon and the create button to onViewClicked. The two clickable views are kept so
 * unbind can detach their listeners.
 */
package com.velmerio.fandu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.google.android.material.tabs.TabLayout;

public class FamilyFragment_ViewBinding implements Unbinder {
  private FamilyFragment target;

  /**
   * Held only so unbind can remove the click listeners set on them.
   */
  private View ivClearView;
  private View tvCreateView;

  public FamilyFragment_ViewBinding(final FamilyFragment target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: if the id is missing from the layout, Butter Knife throws, using
    // the quoted description that names the field.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Butter Knife's debouncing listener wraps the click and passes the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivClear = null;
    target.tabLayout = null;
    target.tvCreate = null;
    target.viewPager = null;
    target.llHeader = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
