/*
 * Binds a ShouquanGuanliActivity to its layout: two TextViews, tvShouquanZhifubao and
 * tvShouquanWeixin, are stored. The two RelativeLayout rows rlWeixin and rlAli are stored as well
 * and given debounced listeners that hand taps to onViewClicked. unbind nulls the four fields,
 * then removes both listeners through the views it kept.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class ShouquanGuanliActivity_ViewBinding implements Unbinder {
  private ShouquanGuanliActivity target;

  /**
   * Views kept only for unbind, one per clickable row.
   */
  private View weixinClickView;

  private View aliClickView;

  public ShouquanGuanliActivity_ViewBinding(ShouquanGuanliActivity target) {
    // Searches from the window's decor view, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShouquanGuanliActivity_ViewBinding(final ShouquanGuanliActivity target, View source) {
    this.target = target;

    View view;
    // Display-only: these two texts get no listener.
    target.tvShouquanZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_shouquan_zhifubao, "field 'tvShouquanZhifubao'", TextView.class);
    target.tvShouquanWeixin = Utils.findRequiredViewAsType(source, R.id.tv_shouquan_weixin, "field 'tvShouquanWeixin'", TextView.class);
    // Both rows call the same onViewClicked, passing the tapped row itself.
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    weixinClickView = view;
    // A tap arriving before the main thread runs the listener's posted re-enable step is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    aliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouquanGuanliActivity target = this.target;
    // Single-use guard: after the first unbind, target is null and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShouquanZhifubao = null;
    target.tvShouquanWeixin = null;
    target.rlWeixin = null;
    target.rlAli = null;

    // The rows are reached through the kept views because rlWeixin and rlAli on the activity are
    // already null.
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
    aliClickView.setOnClickListener(null);
    aliClickView = null;
  }
}
