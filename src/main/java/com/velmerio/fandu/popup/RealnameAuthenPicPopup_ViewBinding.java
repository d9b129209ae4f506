/*
 * Finds the gallery, camera and cancel views in the source and keeps each one in its own field.
 * Those fields exist only so unbind can detach the listeners, since the popup has no bound fields
 * of its own.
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
public class RealnameAuthenPicPopup_ViewBinding implements Unbinder {
  private RealnameAuthenPicPopup target;

  private View tvXiangceView;

  private View tvPaizhaoView;

  private View tvCancelView;

  @UiThread
  public RealnameAuthenPicPopup_ViewBinding(RealnameAuthenPicPopup target) {
    // Passes the popup as both target and source, so lookups search the popup's own view tree.
    this(target, target);
  }

  @UiThread
  public RealnameAuthenPicPopup_ViewBinding(final RealnameAuthenPicPopup target, View source) {
    this.target = target;

    View view;
    // The three lookups do not depend on each other. A missing id throws with the handler's name.
    view = Utils.findRequiredView(source, R.id.tv_xiangce, "method 'onViewClicked'");
    tvXiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paizhao, "method 'onViewClicked'");
    tvPaizhaoView = view;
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
    RealnameAuthenPicPopup target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners releases the popup they captured, so a binding that is still held no
    // longer reaches it through them.
    tvXiangceView.setOnClickListener(null);
    tvXiangceView = null;
    tvPaizhaoView.setOnClickListener(null);
    tvPaizhaoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
