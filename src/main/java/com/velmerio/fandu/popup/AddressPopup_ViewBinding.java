/*
 * Wires AddressPopup's annotated fields to the views found under the given root and sends clicks
 * on close and confirm to onViewClicked through debouncing listeners. unbind reverses this, and
 * the one-argument constructor uses the popup itself as the root.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.velmerio.fandu.R;

public class AddressPopup_ViewBinding implements Unbinder {
  private AddressPopup target;

  /**
   * Keeps the close view so unbind can remove its click listener after the target's fields are
   * nulled.
   */
  private View view2131297425;

  /**
   * Keeps the confirm view for the same reason.
   */
  private View view2131297427;

  public AddressPopup_ViewBinding(AddressPopup target) {
    this(target, target);
  }

  public AddressPopup_ViewBinding(final AddressPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
    target.wheel2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheel2'", WheelView.class);
    target.wheel3 = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'wheel3'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressPopup target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.wheel1 = null;
    target.wheel2 = null;
    target.wheel3 = null;
    target.tvConfirm = null;

    // Removes the listeners so the views no longer reach the popup through target.
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
  }
}
