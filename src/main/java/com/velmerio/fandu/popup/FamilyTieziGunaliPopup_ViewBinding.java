/*
 * Ties the five option views of a FamilyTieziGunaliPopup to its onViewClicked handler and later
 * detaches them. Views are looked up in source and kept in fields, each with a debouncing
 * listener. unbind() reads those fields to remove the listeners and throws if run again.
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
public class FamilyTieziGunaliPopup_ViewBinding implements Unbinder {
  private FamilyTieziGunaliPopup target;

  /**
   * Held only so unbind() can remove this view's listener.
   */
  private View tvDelView;

  private View tvFengjinView;

  private View tvZhidingView;

  private View tvJinghuaView;

  private View tvCancelView;

  @UiThread
  public FamilyTieziGunaliPopup_ViewBinding(FamilyTieziGunaliPopup target) {
    // The popup serves as its own source, so every id is searched within its view tree.
    this(target, target);
  }

  @UiThread
  public FamilyTieziGunaliPopup_ViewBinding(final FamilyTieziGunaliPopup target, View source) {
    this.target = target;

    // This local is reused for each lookup; its value is saved to a field before being
    // overwritten.
    View view;
    // A missing tv_del makes findRequiredView throw IllegalStateException with this description,
    // so the layout must contain every id in the @OnClick list.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    tvDelView = view;
    // The debouncing listener skips clicks until its re-enable task runs on the main thread, so
    // one quick double tap triggers a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fengjin, "method 'onViewClicked'");
    tvFengjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiding, "method 'onViewClicked'");
    tvZhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinghua, "method 'onViewClicked'");
    tvJinghuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel shares the handler and, matching no case there, only closes the sheet.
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
    FamilyTieziGunaliPopup target = this.target;
    // Guards against a repeat call, which would otherwise dereference the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous class that captured target.
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvFengjinView.setOnClickListener(null);
    tvFengjinView = null;
    tvZhidingView.setOnClickListener(null);
    tvZhidingView = null;
    tvJinghuaView.setOnClickListener(null);
    tvJinghuaView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
