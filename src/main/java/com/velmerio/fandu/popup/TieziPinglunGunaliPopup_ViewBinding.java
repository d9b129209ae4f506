/*
 * Binds the comment-management sheet. The four action views are set as popup fields and the cancel
 * view is not. Each of the five views gets a debounced listener that calls target.onViewClicked.
 * The fields must be filled here before the popup's onCreate code sets their text and visibility.
 * unbind() clears the fields, then the listeners and the kept views.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds the four actions as fields, so the popup can hide the ones the user may not use, and
 * sends every click to onViewClicked(View).
 */
public class TieziPinglunGunaliPopup_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeat call is caught.
   */
  private TieziPinglunGunaliPopup target;

  /**
   * The views are kept only so their listeners can be removed later.
   */
  private View tvDianzanView;

  private View tvDelView;

  private View tvLaheiView;

  private View tvFengjinView;

  private View tvCancelView;

  @UiThread
  public TieziPinglunGunaliPopup_ViewBinding(TieziPinglunGunaliPopup target) {
    // The popup serves as the root searched for the views.
    this(target, target);
  }

  @UiThread
  public TieziPinglunGunaliPopup_ViewBinding(final TieziPinglunGunaliPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the sheet's layout has no tv_dianzan. The text names the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onViewClicked'");
    // The cast is checked: a view of another type throws here rather than later when the text is
    // set.
    target.tvDianzan = Utils.castView(view, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    tvDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A hidden row keeps its listener. It simply cannot be tapped while it is gone.
    view = Utils.findRequiredView(source, R.id.tv_lahei, "field 'tvLahei' and method 'onViewClicked'");
    target.tvLahei = Utils.castView(view, R.id.tv_lahei, "field 'tvLahei'", TextView.class);
    tvLaheiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fengjin, "field 'tvFengjin' and method 'onViewClicked'");
    target.tvFengjin = Utils.castView(view, R.id.tv_fengjin, "field 'tvFengjin'", TextView.class);
    tvFengjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel is bound to the method only. onViewClicked dismisses the sheet for every id and has
    // no case for cancel, so nothing else happens.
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
    TieziPinglunGunaliPopup target = this.target;
    // Throws on a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the four view fields. There is no cancel field to clear.
    target.tvDianzan = null;
    target.tvDel = null;
    target.tvLahei = null;
    target.tvFengjin = null;

    // Taking off the listeners breaks the views' references to the popup.
    tvDianzanView.setOnClickListener(null);
    tvDianzanView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvLaheiView.setOnClickListener(null);
    tvLaheiView = null;
    tvFengjinView.setOnClickListener(null);
    tvFengjinView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
