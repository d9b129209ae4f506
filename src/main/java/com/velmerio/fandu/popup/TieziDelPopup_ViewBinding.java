/*
 * Wires TieziDelPopup's delete and cancel buttons. It stores each as a popup field and gives it a
 * debounced listener that calls onViewClicked. unbind() clears the fields, the listeners and the
 * kept views in that order.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds both buttons to onViewClicked(View); the popup tells them apart by view id.
 */
public class TieziDelPopup_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind() sets it to null.
   */
  private TieziDelPopup target;

  private View tvDelView;

  private View tvCancelView;

  @UiThread
  public TieziDelPopup_ViewBinding(TieziDelPopup target) {
    // Uses the popup as its own root view when looking up the ids.
    this(target, target);
  }

  @UiThread
  public TieziDelPopup_ViewBinding(final TieziDelPopup target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming both uses if the layout has no tv_del.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    // Fails if the view is not a TextView.
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    // Debouncing drops a repeat tap that arrives before the main thread's next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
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
    TieziDelPopup target = this.target;
    // A repeat unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDel = null;
    target.tvCancel = null;

    // Removing the listeners drops the views' references to the popup.
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
