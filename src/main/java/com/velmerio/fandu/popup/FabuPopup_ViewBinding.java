/*
 * Hooks the seven option views of a FabuPopup to its click handler and unhooks them later. The
 * constructor looks each id up in source, keeps the view in a field and gives it a debouncing
 * listener. unbind() walks the same fields to remove those listeners and may succeed only once per
 * instance.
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
public class FabuPopup_ViewBinding implements Unbinder {
  private FabuPopup target;

  /**
   * Each view is kept here only so unbind() can clear its listener; the popup itself holds no
   * field for these views.
   */
  private View tvWenziView;

  private View tvTupianView;

  private View tvShipinView;

  private View tvToupiaoView;

  private View tvYuyinView;

  private View tvDakaView;

  private View tvCancelView;

  @UiThread
  public FabuPopup_ViewBinding(FabuPopup target) {
    // Uses the popup as its own view root.
    this(target, target);
  }

  @UiThread
  public FabuPopup_ViewBinding(final FabuPopup target, View source) {
    this.target = target;

    // One local is reused for all seven lookups, and each result is copied to its field before the
    // next lookup overwrites it.
    View view;
    // If the popup's layout lacks tv_wenzi, findRequiredView throws IllegalStateException carrying
    // this description. The layout and the @OnClick id list must therefore match.
    view = Utils.findRequiredView(source, R.id.tv_wenzi, "method 'onViewClicked'");
    tvWenziView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tupian, "method 'onViewClicked'");
    tvTupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipin, "method 'onViewClicked'");
    tvShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toupiao, "method 'onViewClicked'");
    tvToupiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuyin, "method 'onViewClicked'");
    tvYuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daka, "method 'onViewClicked'");
    tvDakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel goes to the same handler, where it matches no case and only dismisses.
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
    FabuPopup target = this.target;
    // A second unbind() throws here rather than failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared in bind order. Each anonymous listener captures target, so clearing
    // them releases the popup from these views.
    tvWenziView.setOnClickListener(null);
    tvWenziView = null;
    tvTupianView.setOnClickListener(null);
    tvTupianView = null;
    tvShipinView.setOnClickListener(null);
    tvShipinView = null;
    tvToupiaoView.setOnClickListener(null);
    tvToupiaoView = null;
    tvYuyinView.setOnClickListener(null);
    tvYuyinView = null;
    tvDakaView.setOnClickListener(null);
    tvDakaView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
