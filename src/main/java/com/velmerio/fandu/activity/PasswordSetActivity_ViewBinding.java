/*
 * Connects PasswordSetActivity's rl_edit_password view to its onViewClicked method through a
 * debounced click listener; unbind detaches that listener and clears the held references.
 */
package com.velmerio.fandu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class PasswordSetActivity_ViewBinding implements Unbinder {
  private PasswordSetActivity target;

  private View rlEditPasswordView;

  public PasswordSetActivity_ViewBinding(PasswordSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordSetActivity_ViewBinding(final PasswordSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the method
    // that needs the view.
    view = Utils.findRequiredView(source, R.id.rl_edit_password, "method 'onViewClicked'");
    rlEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlEditPasswordView.setOnClickListener(null);
    rlEditPasswordView = null;
  }
}
