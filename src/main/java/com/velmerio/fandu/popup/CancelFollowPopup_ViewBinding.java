/*
 * Binds CancelFollowPopup's two button fields under the given root and sends their clicks to
 * onViewClicked through debouncing listeners. unbind clears both the fields and the listeners.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class CancelFollowPopup_ViewBinding implements Unbinder {
  private CancelFollowPopup target;

  /**
   * Holds the tv_queding view so unbind can detach its listener.
   */
  private View view2131297534;

  /**
   * Holds the tv_cancel view for the same reason.
   */
  private View view2131297420;

  public CancelFollowPopup_ViewBinding(CancelFollowPopup target) {
    this(target, target);
  }

  public CancelFollowPopup_ViewBinding(final CancelFollowPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    view2131297534 = view;
    // Both buttons route to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancelFollowPopup target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQueding = null;
    target.tvCancel = null;

    // Detaches the click listeners so the views stop referencing the popup.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
  }
}
