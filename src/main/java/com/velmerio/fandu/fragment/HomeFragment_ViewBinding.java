/*
 * Binds HomeFragment's views from the inflated layout and sends clicks on seven views to its
 * onViewClicked. The constructor looks up each required view and casts it into the fragment field
 * where one exists. It keeps its own reference to each clickable view, so unbind can detach the
 * listener later. fl_content and ll_header are only bound to fields. unbind clears every field and
 * listener and may be called only once.
 */
package com.velmerio.fandu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listeners; iv_tongzhi has no fragment field and is
   * reached only through viewTongzhi.
   */
  private View viewRemen;
  private View viewZuixin;
  private View viewShipin;
  private View viewJinghua;
  private View viewFandudaren;
  private View viewFabu;
  private View viewTongzhi;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_remen, "field 'tvRemen' and method 'onViewClicked'");
    target.tvRemen = Utils.castView(view, R.id.tv_remen, "field 'tvRemen'", TextView.class);
    viewRemen = view;
    // The debouncing listener suppresses clicks that follow each other too quickly, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "field 'tvZuixin' and method 'onViewClicked'");
    target.tvZuixin = Utils.castView(view, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    viewZuixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipin, "field 'tvShipin' and method 'onViewClicked'");
    target.tvShipin = Utils.castView(view, R.id.tv_shipin, "field 'tvShipin'", TextView.class);
    viewShipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinghua, "field 'tvJinghua' and method 'onViewClicked'");
    target.tvJinghua = Utils.castView(view, R.id.tv_jinghua, "field 'tvJinghua'", TextView.class);
    viewJinghua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fandudaren, "field 'tvFandudaren' and method 'onViewClicked'");
    target.tvFandudaren = Utils.castView(view, R.id.tv_fandudaren, "field 'tvFandudaren'", TextView.class);
    viewFandudaren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    // tv_fabu is cast to ImageView to match the field type; any other view class in the layout
    // fails here with an exception.
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", ImageView.class);
    viewFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so no reference to them is kept for unbind.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tongzhi, "method 'onViewClicked'");
    viewTongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemen = null;
    target.tvZuixin = null;
    target.tvShipin = null;
    target.tvJinghua = null;
    target.tvFandudaren = null;
    target.tvFabu = null;
    target.flContent = null;
    target.llHeader = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    viewRemen.setOnClickListener(null);
    viewRemen = null;
    viewZuixin.setOnClickListener(null);
    viewZuixin = null;
    viewShipin.setOnClickListener(null);
    viewShipin = null;
    viewJinghua.setOnClickListener(null);
    viewJinghua = null;
    viewFandudaren.setOnClickListener(null);
    viewFandudaren = null;
    viewFabu.setOnClickListener(null);
    viewFabu = null;
    viewTongzhi.setOnClickListener(null);
    viewTongzhi = null;
  }
}
