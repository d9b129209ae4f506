/*
 * Attaches a LoginPasswordActivity to its layout: the phone and password inputs become EditText
 * fields. The login, code-login, forgot-password and register texts are stored, and each gets a
 * debounced listener into onViewClicked, which the activity switches on by view id. The four
 * ClickView fields keep those views so unbind can remove their listeners after the activity's
 * fields are already null.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds the two fields and the four tappable texts; every tap goes to onViewClicked.
 */
public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  /**
   * One reference per clickable view, held only for unbind.
   */
  private View tvLoginClickView;

  private View tvYanzhengmadengluClickView;

  private View tvWangjimimaClickView;

  private View tvZhuceClickView;

  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // The lookup root is the window's decor view, so the layout has to be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of another type throws IllegalStateException
    // carrying this description, which names the field and method.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    // The listener forwards the tapped view itself, so the getId switch in onViewClicked sees
    // R.id.tv_login here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as the login text: look up, cast, keep the view, forward taps.
    view = Utils.findRequiredView(source, R.id.tv_yanzhengmadenglu, "field 'tvYanzhengmadenglu' and method 'onViewClicked'");
    target.tvYanzhengmadenglu = Utils.castView(view, R.id.tv_yanzhengmadenglu, "field 'tvYanzhengmadenglu'", TextView.class);
    tvYanzhengmadengluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Forgot-password text; its tap only starts ForgotPasswordActivity and leaves this screen
    // open.
    view = Utils.findRequiredView(source, R.id.tv_wangjimima, "field 'tvWangjimima' and method 'onViewClicked'");
    target.tvWangjimima = Utils.castView(view, R.id.tv_wangjimima, "field 'tvWangjimima'", TextView.class);
    tvWangjimimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    tvZhuceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // Guards against a second unbind; target is cleared first so that the guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvYanzhengmadenglu = null;
    target.tvWangjimima = null;
    target.tvZhuce = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled above.
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvYanzhengmadengluClickView.setOnClickListener(null);
    tvYanzhengmadengluClickView = null;
    tvWangjimimaClickView.setOnClickListener(null);
    tvWangjimimaClickView = null;
    tvZhuceClickView.setOnClickListener(null);
    tvZhuceClickView = null;
  }
}
