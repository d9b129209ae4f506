/*
 * Hooks SexPopup's two gender views and its cancel view to its click handler. Each found view is
 * kept in a field of this object so unbind can remove its listener later. SexPopup has no bound
 * fields, so nothing is written into it.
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
public class SexPopup_ViewBinding implements Unbinder {
  private SexPopup target;

  private View tvNanView;

  private View tvNvView;

  private View tvCancelView;

  @UiThread
  public SexPopup_ViewBinding(SexPopup target) {
    // Target and source are the same popup, so lookups run over its own view tree.
    this(target, target);
  }

  @UiThread
  public SexPopup_ViewBinding(final SexPopup target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_nan, "method 'onViewClicked'");
    tvNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nv, "method 'onViewClicked'");
    tvNvView = view;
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
    SexPopup target = this.target;
    // Unbinding again throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener holds the captured popup, and it is removed before its view field is nulled.
    tvNanView.setOnClickListener(null);
    tvNanView = null;
    tvNvView.setOnClickListener(null);
    tvNvView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
