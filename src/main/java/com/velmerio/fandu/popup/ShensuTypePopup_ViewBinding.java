/*
 * Binds ShensuTypePopup's RecyclerView and cancel button. Only the cancel button gets a debouncing
 * listener, which calls the popup's no-argument onViewClicked. unbind nulls both popup fields and
 * removes that one listener, and it throws if the binding has already been cleared.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class ShensuTypePopup_ViewBinding implements Unbinder {
  private ShensuTypePopup target;

  private View tvCancelView;

  @UiThread
  public ShensuTypePopup_ViewBinding(ShensuTypePopup target) {
    this(target, target);
  }

  @UiThread
  public ShensuTypePopup_ViewBinding(final ShensuTypePopup target, View source) {
    this.target = target;

    View view;
    // Row taps are handled by the adapter listener set up in the popup, so the RecyclerView needs
    // only a typed lookup here.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShensuTypePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvCancel = null;

    // Only tvCancel has a listener to remove, since recycleView was never given one here.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
