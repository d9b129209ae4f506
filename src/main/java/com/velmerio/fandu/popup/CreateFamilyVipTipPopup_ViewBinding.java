/*
 * Binds CreateFamilyVipTipPopup's three views by id and attaches a debouncing click listener to
 * each that forwards to onViewClicked. The clickable views are also kept in their own fields so
 * unbind can detach the listeners afterwards. unbind nulls the popup's fields, removes all three
 * listeners, and throws if the bindings were already cleared.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class CreateFamilyVipTipPopup_ViewBinding implements Unbinder {
  private CreateFamilyVipTipPopup target;

  /**
   * These three fields hold the clickable views solely so unbind can remove their listeners.
   */
  private View tvJifenduihuanView;

  private View tvKaitongView;

  private View ivCloseView;

  @UiThread
  public CreateFamilyVipTipPopup_ViewBinding(CreateFamilyVipTipPopup target) {
    // The popup serves as both the target and the root searched for ids.
    this(target, target);
  }

  @UiThread
  public CreateFamilyVipTipPopup_ViewBinding(final CreateFamilyVipTipPopup target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field and method when the id is
    // missing, and castView fails if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.tv_jifenduihuan, "field 'tvJifenduihuan' and method 'onViewClicked'");
    target.tvJifenduihuan = Utils.castView(view, R.id.tv_jifenduihuan, "field 'tvJifenduihuan'", TextView.class);
    tvJifenduihuanView = view;
    // Every bound view forwards to the same onViewClicked, which tells them apart by id, and quick
    // repeated taps are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "field 'tvKaitong' and method 'onViewClicked'");
    target.tvKaitong = Utils.castView(view, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    tvKaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFamilyVipTipPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind stops at the check above.
    this.target = null;

    target.tvJifenduihuan = null;
    target.tvKaitong = null;
    target.ivClose = null;

    // Detaching the listeners keeps these views from calling onViewClicked once the popup's fields
    // are null.
    tvJifenduihuanView.setOnClickListener(null);
    tvJifenduihuanView = null;
    tvKaitongView.setOnClickListener(null);
    tvKaitongView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
