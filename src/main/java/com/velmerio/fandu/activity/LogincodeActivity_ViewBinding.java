/*
 * Binds LogincodeActivity's views and clicks. The constructor looks up each view by id in the
 * source, which is the window's decor view by default, casts it, assigns it to the activity's
 * field and sets a debouncing listener that forwards to onViewClicked. unbind reverses this
 * exactly once, clearing the fields, the listeners and the view references this class keeps.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class LogincodeActivity_ViewBinding implements Unbinder {
  private LogincodeActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener without looking it up
   * again.
   */
  private View tvGetCodeView;
  private View llXieyiView;
  private View tvLoginView;
  private View ivWeixinView;
  private View ivQqView;
  private View tvMimadengluView;

  /**
   * With the decor view as source, each id is searched across the whole window.
   */
  public LogincodeActivity_ViewBinding(LogincodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogincodeActivity_ViewBinding(final LogincodeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap on get-code or login sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXieyi = Utils.findRequiredViewAsType(source, R.id.iv_xieyi, "field 'ivXieyi'", ImageView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi' and method 'onViewClicked'");
    target.llXieyi = Utils.castView(view, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password-login view has no field in the activity, so only its listener is set and the
    // view kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_mimadenglu, "method 'onViewClicked'");
    tvMimadengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogincodeActivity target = this.target;
    // A second call fails immediately because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.ivXieyi = null;
    target.tvXieyi = null;
    target.llXieyi = null;
    target.tvLogin = null;
    target.ivWeixin = null;
    target.ivQq = null;

    // Removing the listeners means the views no longer hold listeners that reference the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    tvMimadengluView.setOnClickListener(null);
    tvMimadengluView = null;
  }
}
