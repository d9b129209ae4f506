/*
 * Connects PayPopup's four buttons to its single click handler. The constructor finds each
 * required view by id in the source, keeps it in a field and gives it a debouncing listener.
 * unbind removes those listeners and drops the views. Nothing is written into the popup itself,
 * because PayPopup declares no bound fields.
 */
package com.velmerio.fandu.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Sends every listed click to onViewClicked(View), which tells the choices apart by view id.
 */
public class PayPopup_ViewBinding implements Unbinder {
  private PayPopup target;

  private View tvZhifubaoView;

  private View tvWeixinView;

  private View tvYueView;

  private View tvCancelView;

  @UiThread
  public PayPopup_ViewBinding(PayPopup target) {
    // Passes the popup as both target and source, so every lookup searches the popup's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public PayPopup_ViewBinding(final PayPopup target, View source) {
    this.target = target;

    View view;
    // A missing id throws here at once, with a message naming the handler, instead of failing
    // later on a null view.
    view = Utils.findRequiredView(source, R.id.tv_zhifubao, "method 'onViewClicked'");
    tvZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onViewClicked'");
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "method 'onViewClicked'");
    tvYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    PayPopup target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener removes the reference to the captured target that the listener holds.
    tvZhifubaoView.setOnClickListener(null);
    tvZhifubaoView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvYueView.setOnClickListener(null);
    tvYueView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
