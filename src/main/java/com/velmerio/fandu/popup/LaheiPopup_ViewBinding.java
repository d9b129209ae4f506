/*
 * Hooks a LaheiPopup's two block options and cancel to onViewClicked, then unhooks them. The
 * constructor looks up each id in source, keeps the view and sets a debouncing listener. unbind()
 * removes the listeners through those fields, succeeding only once.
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
public class LaheiPopup_ViewBinding implements Unbinder {
  private LaheiPopup target;

  /**
   * Stored only so unbind() can later clear this view's listener.
   */
  private View tvPingbiView;

  private View tvJinzhiSiliaoView;

  private View tvCancelView;

  @UiThread
  public LaheiPopup_ViewBinding(LaheiPopup target) {
    // The popup acts as its own source view.
    this(target, target);
  }

  @UiThread
  public LaheiPopup_ViewBinding(final LaheiPopup target, View source) {
    this.target = target;

    View view;
    // If the layout lacks tv_pingbi, findRequiredView throws IllegalStateException quoting this
    // description, so layout and @OnClick ids must match.
    view = Utils.findRequiredView(source, R.id.tv_pingbi, "method 'onViewClicked'");
    tvPingbiView = view;
    // Clicks after this one are dropped until the debouncer re-enables on the main thread, so a
    // double tap blocks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinzhi_siliao, "method 'onViewClicked'");
    tvJinzhiSiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel goes to the same handler, which only dismisses for it.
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
    LaheiPopup target = this.target;
    // Guards a repeat call before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each cleared listener held target, so this frees the popup from the three views.
    tvPingbiView.setOnClickListener(null);
    tvPingbiView = null;
    tvJinzhiSiliaoView.setOnClickListener(null);
    tvJinzhiSiliaoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
