/*
 * Wires SetPayPasswordPopup to its layout. The constructor fills the popup's five view fields from
 * the source view and gives the get-code, confirm and close views debouncing listeners that call
 * onViewClicked. These fields are set before the popup's onCreate writes the mobile number and
 * builds its countdown. unbind reverses every assignment.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds the form fields; get-code, confirm and close go to onViewClicked(View).
 */
public class SetPayPasswordPopup_ViewBinding implements Unbinder {
  private SetPayPasswordPopup target;

  private View tvGetCodeView;

  private View tvConfirmView;

  private View ivCloseView;

  @UiThread
  public SetPayPasswordPopup_ViewBinding(SetPayPasswordPopup target) {
    // Passes the popup as the source too, so every lookup searches the popup's own view tree.
    this(target, target);
  }

  @UiThread
  public SetPayPasswordPopup_ViewBinding(final SetPayPasswordPopup target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the tvGetCode field and the click handler. castView throws with the
    // field name if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two password fields need no listener, because the popup reads them only when confirm is
    // clicked.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_password_two, "field 'etPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    SetPayPasswordPopup target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.etPasswordTwo = null;

    // Detaching the listeners drops the references through which each click reached the popup.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
