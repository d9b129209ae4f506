/*
 * Connects PasswordPopup to its layout. The constructor looks up the password field and the close
 * icon in the source view and sends the icon's clicks to onViewClicked. unbind undoes both. If the
 * layout lacks an id, the lookup throws an exception that names the field or method.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds the password field; the close button goes to onViewClicked(View).
 */
public class PasswordPopup_ViewBinding implements Unbinder {
  private PasswordPopup target;

  private View ivCloseView;

  @UiThread
  public PasswordPopup_ViewBinding(PasswordPopup target) {
    this(target, target);
  }

  @UiThread
  public PasswordPopup_ViewBinding(final PasswordPopup target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener ignores a click that arrives right after another one.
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
    PasswordPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
