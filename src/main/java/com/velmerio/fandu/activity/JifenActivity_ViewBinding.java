/*
 * Binds JifenActivity's views to its fields and routes clicks to its onViewClicked. The
 * constructor looks up each id in the source view, checks the view's type, stores it on the
 * target, and gives five clickable ids a debounced listener that forwards to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. unbind reverses
 * all of this by nulling every field and clearing each listener. It can run only once, since a
 * second call finds target already null and throws IllegalStateException.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.google.android.material.tabs.TabLayout;

public class JifenActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; its being null marks the bindings as cleared.
   */
  private JifenActivity target;

  /**
   * These five fields each keep one clickable view so that unbind can detach its listener later.
   */
  private View view7f0901c1;

  private View view7f0901e0;

  private View view7f0904fa;

  private View view7f090240;

  private View view7f090253;

  public JifenActivity_ViewBinding(JifenActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public JifenActivity_ViewBinding(final JifenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method that need the view, and it goes into the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, instead of leaving a wrongly typed field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901c1 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views with no click handler, the lookup and type check are done in one call.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    target.tvJilu = Utils.findRequiredViewAsType(source, R.id.tv_jilu, "field 'tvJilu'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tvQiandao' and method 'onViewClicked'");
    target.tvQiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvLianxuQiandao = Utils.findRequiredViewAsType(source, R.id.tv_lianxu_qiandao, "field 'tvLianxuQiandao'", TextView.class);
    target.tvTian5 = Utils.findRequiredViewAsType(source, R.id.tv_tian5, "field 'tvTian5'", TextView.class);
    target.tvJifen5 = Utils.findRequiredViewAsType(source, R.id.tv_jifen5, "field 'tvJifen5'", TextView.class);
    target.llJifen5 = Utils.findRequiredViewAsType(source, R.id.ll_jifen5, "field 'llJifen5'", LinearLayout.class);
    target.tvTian6 = Utils.findRequiredViewAsType(source, R.id.tv_tian6, "field 'tvTian6'", TextView.class);
    target.tvJifen6 = Utils.findRequiredViewAsType(source, R.id.tv_jifen6, "field 'tvJifen6'", TextView.class);
    target.llJifen6 = Utils.findRequiredViewAsType(source, R.id.ll_jifen6, "field 'llJifen6'", LinearLayout.class);
    target.tvTian7 = Utils.findRequiredViewAsType(source, R.id.tv_tian7, "field 'tvTian7'", TextView.class);
    target.tvJifen7 = Utils.findRequiredViewAsType(source, R.id.tv_jifen7, "field 'tvJifen7'", TextView.class);
    target.llJifen7 = Utils.findRequiredViewAsType(source, R.id.ll_jifen7, "field 'llJifen7'", LinearLayout.class);
    // ll_duihuanhuiyuan and ll_jifenjilu only get a listener. No field is assigned, so the
    // activity cannot reach these views through a field.
    view = Utils.findRequiredView(source, R.id.ll_duihuanhuiyuan, "method 'onViewClicked'");
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifenjilu, "method 'onViewClicked'");
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JifenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fields releases the view hierarchy from the activity.
    target.ivBack = null;
    target.ivHelp = null;
    target.rlHeader = null;
    target.tvJifen = null;
    target.llJifen = null;
    target.tvJilu = null;
    target.recycleView = null;
    target.tvQiandao = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvLianxuQiandao = null;
    target.tvTian5 = null;
    target.tvJifen5 = null;
    target.llJifen5 = null;
    target.tvTian6 = null;
    target.tvJifen6 = null;
    target.llJifen6 = null;
    target.tvTian7 = null;
    target.tvJifen7 = null;
    target.llJifen7 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listener, which holds the target.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
