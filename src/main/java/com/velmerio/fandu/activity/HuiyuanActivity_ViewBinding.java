/*
 * Wires HuiyuanActivity's views and click handler to its layout. The constructor looks up each
 * required view by id under a source view, which is the window's decor view by default, and stores
 * it in the activity's fields. The back, open and agreement views also get debouncing listeners
 * that forward to onViewClicked. unbind() clears those fields and listeners and may run only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CircleImageView;

public class HuiyuanActivity_ViewBinding implements Unbinder {
  private HuiyuanActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners.
   */
  private View ivMyFanhuiView;

  private View tvOpenView;

  private View llXieyiView;

  public HuiyuanActivity_ViewBinding(HuiyuanActivity target) {
    // Searches the decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HuiyuanActivity_ViewBinding(final HuiyuanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted field name appears in
    // that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    ivMyFanhuiView = view;
    // Suppresses repeated clicks in quick succession before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    target.iv_xieyi = Utils.findRequiredViewAsType(source, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'll_xieyi' and method 'onViewClicked'");
    target.ll_xieyi = Utils.castView(view, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuiyuanActivity target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDesc = null;
    target.recycleView = null;
    target.ivMyFanhui = null;
    target.tvOpen = null;
    target.rlHeader = null;
    target.tvQuanyi = null;
    target.iv_xieyi = null;
    target.tv_xieyi = null;
    target.ll_xieyi = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    ivMyFanhuiView.setOnClickListener(null);
    ivMyFanhuiView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
  }
}
