/*
 * Binds VipTipPopup's two controls, tv_kaitong and iv_close. Each gets a debounced listener that
 * forwards to onViewClicked, and neither is stored as a popup field. unbind() takes the listeners
 * off again.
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
public class VipTipPopup_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). Null means the binding is already released.
   */
  private VipTipPopup target;

  /**
   * Kept only so unbind() can remove this view's listener.
   */
  private View tvKaitongView;

  private View ivCloseView;

  @UiThread
  public VipTipPopup_ViewBinding(VipTipPopup target) {
    // The popup is its own root view for the lookups.
    this(target, target);
  }

  @UiThread
  public VipTipPopup_ViewBinding(final VipTipPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the tip's layout lacks tv_kaitong. The quoted text names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "method 'onViewClicked'");
    tvKaitongView = view;
    // Debounced, so a fast double tap opens the VIP screen once.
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
    VipTipPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind() may run only once, and the next call throws.
    this.target = null;

    // Removing the listeners frees the views' hold on the popup.
    tvKaitongView.setOnClickListener(null);
    tvKaitongView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
