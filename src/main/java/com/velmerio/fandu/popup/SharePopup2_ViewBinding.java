/*
 * Gives each of SharePopup2's seven clickable views a listener that forwards to
 * target.onViewClicked. It keeps each view so unbind() can take the listener off again. There are
 * no field bindings: the popup holds no view references of its own.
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
public class SharePopup2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value marks the binding as already released.
   */
  private SharePopup2 target;

  /**
   * Each view is kept only so unbind() can remove its listener.
   */
  private View tvWeixinView;

  private View tvPengyouquanView;

  private View tvQqView;

  private View tvQqKongjianView;

  private View tvCopyLinkView;

  private View tvSaveView;

  private View tvCancelView;

  @UiThread
  public SharePopup2_ViewBinding(SharePopup2 target) {
    // With no separate source view, the popup itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public SharePopup2_ViewBinding(final SharePopup2 target, View source) {
    this.target = target;

    View view;
    // Throws when the inflated layout has no view with this id. The quoted text names what the
    // view was needed for in that error.
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onViewClicked'");
    tvWeixinView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // runs its next posted task, so a double tap is dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pengyouquan, "method 'onViewClicked'");
    tvPengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_kongjian, "method 'onViewClicked'");
    tvQqKongjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "method 'onViewClicked'");
    tvCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel gets a listener like the others. onViewClicked has no case for it, so the tap only
    // dismisses the sheet.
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
    SharePopup2 target = this.target;
    // A second unbind() fails here instead of hitting the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Taking the listeners off means the views no longer hold anonymous classes that reference the
    // popup.
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvPengyouquanView.setOnClickListener(null);
    tvPengyouquanView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvQqKongjianView.setOnClickListener(null);
    tvQqKongjianView = null;
    tvCopyLinkView.setOnClickListener(null);
    tvCopyLinkView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
