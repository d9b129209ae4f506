/*
 * Binds GameActivity's frame and back icon under a root view and routes the icon's clicks to
 * onViewClicked. The listener is a DebouncingOnClickListener, which drops clicks that arrive too
 * soon after one already handled. unbind nulls both fields and removes the listener, and it throws
 * IllegalStateException if called twice.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  /**
   * Kept here so unbind can still reach the icon after the activity's field has been nulled.
   */
  private View ivFanhuiView;

  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    View view;
    // Looked up as a plain View first because the same view serves both the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.ivFanhui = null;

    // Removing the listener drops its hold on the activity, which it reaches through the captured
    // final target.
    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
  }
}
