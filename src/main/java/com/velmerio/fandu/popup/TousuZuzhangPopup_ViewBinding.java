/*
 * Binds TousuZuzhangPopup's list view and its cancel button. The list is set as a field. Cancel
 * gets a debounced listener that calls onViewClicked. unbind() clears both.
 */
package com.velmerio.fandu.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds the manager list as a field only; its taps go through the adapter listener set in onCreate.
 */
public class TousuZuzhangPopup_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which marks the binding as released.
   */
  private TousuZuzhangPopup target;

  private View tvCancelView;

  @UiThread
  public TousuZuzhangPopup_ViewBinding(TousuZuzhangPopup target) {
    // Looks up the views inside the popup itself.
    this(target, target);
  }

  @UiThread
  public TousuZuzhangPopup_ViewBinding(final TousuZuzhangPopup target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step. It throws if recycle_view is missing or is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Cancel is method-only: the popup keeps no field for it.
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
    TousuZuzhangPopup target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the popup's list field before the cancel listener is removed.
    target.recycleView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
