/*
 * Connects a JubaoPopup's report and cancel views to onViewClicked and disconnects them. Both
 * views are found in source and given debouncing listeners; unbind() removes those listeners once
 * and throws on a repeat call.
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
public class JubaoPopup_ViewBinding implements Unbinder {
  private JubaoPopup target;

  /**
   * Kept only so unbind() can remove this view's listener.
   */
  private View tvJubaoView;

  private View tvCancelView;

  @UiThread
  public JubaoPopup_ViewBinding(JubaoPopup target) {
    this(target, target);
  }

  @UiThread
  public JubaoPopup_ViewBinding(final JubaoPopup target, View source) {
    this.target = target;

    View view;
    // A missing tv_jubao makes findRequiredView throw IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.tv_jubao, "method 'onViewClicked'");
    tvJubaoView = view;
    // The debouncing listener ignores further taps until it re-enables on the main thread, so a
    // quick double tap reports once.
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
    JubaoPopup target = this.target;
    // After the first call target is null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the listeners that captured target, releasing the popup from both views.
    tvJubaoView.setOnClickListener(null);
    tvJubaoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
