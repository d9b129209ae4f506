/*
 * Connects a DashangPopup to its layout views and disconnects it again. The constructor stores the
 * list view on the popup and routes cancel taps to onViewClicked, and unbind() undoes both,
 * throwing if called a second time.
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
 * Binds the amount list as a field only; its taps go through the adapter listener set in onCreate.
 */
public class DashangPopup_ViewBinding implements Unbinder {
  private DashangPopup target;

  private View tvCancelView;

  @UiThread
  public DashangPopup_ViewBinding(DashangPopup target) {
    // With no separate source given, the popup itself is the view tree searched for ids.
    this(target, target);
  }

  @UiThread
  public DashangPopup_ViewBinding(final DashangPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming 'recycleView' if the id is absent
    // or the view is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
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
    DashangPopup target = this.target;
    // Clearing target right after this check makes a repeat unbind() fail here, before it reaches
    // the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    // The anonymous listener captures target, so removing it drops the view's reference to the
    // popup.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
