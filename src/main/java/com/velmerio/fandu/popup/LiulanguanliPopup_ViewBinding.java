/*
 * Wires a LiulanguanliPopup's clear and cancel views to onViewClicked and later unwires them. Both
 * views are found in source, stored and given debouncing listeners. unbind() removes the listeners
 * once and throws if called again.
 */
package com.velmerio.fandu.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Sends every listed click to onViewClicked(View), which tells the choices apart by view id.
 */
public class LiulanguanliPopup_ViewBinding implements Unbinder {
  private LiulanguanliPopup target;

  /**
   * Held only so unbind() can clear this view's listener.
   */
  private View tvQingkongView;

  private View tvCancelView;

  @UiThread
  public LiulanguanliPopup_ViewBinding(LiulanguanliPopup target) {
    this(target, target);
  }

  @UiThread
  public LiulanguanliPopup_ViewBinding(final LiulanguanliPopup target, View source) {
    this.target = target;

    View view;
    // A missing tv_qingkong makes findRequiredView throw IllegalStateException with this
    // description.
    view = Utils.findRequiredView(source, R.id.tv_qingkong, "method 'onViewClicked'");
    tvQingkongView = view;
    // The debouncer ignores further taps until it re-enables on the main thread, so a fast double
    // tap clears history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiulanguanliPopup target = this.target;
    // target is nulled after this check, so only the first call proceeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the popup.
    tvQingkongView.setOnClickListener(null);
    tvQingkongView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
