/*
 * Binds ShoucangPopup's two buttons, tvQuxiaoshoucang and tvCancel, to the popup's fields. Each
 * gets a debouncing listener that passes the tapped view to onViewClicked(View), where the id
 * picks the branch. Each view is also kept in this class so unbind can remove its listener after
 * nulling the popup's fields. Calling unbind twice throws IllegalStateException.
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

public class ShoucangPopup_ViewBinding implements Unbinder {
  private ShoucangPopup target;

  private View tvQuxiaoshoucangView;

  private View tvCancelView;

  @UiThread
  public ShoucangPopup_ViewBinding(ShoucangPopup target) {
    this(target, target);
  }

  @UiThread
  public ShoucangPopup_ViewBinding(final ShoucangPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description if the id is missing from the popup's view
    // tree.
    view = Utils.findRequiredView(source, R.id.tv_quxiaoshoucang, "field 'tvQuxiaoshoucang' and method 'onViewClicked'");
    target.tvQuxiaoshoucang = Utils.castView(view, R.id.tv_quxiaoshoucang, "field 'tvQuxiaoshoucang'", TextView.class);
    tvQuxiaoshoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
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
    // Taking target into a local and nulling the field means a repeat call sees null and throws
    // before it can touch the already-cleared view fields.
    ShoucangPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuxiaoshoucang = null;
    target.tvCancel = null;

    tvQuxiaoshoucangView.setOnClickListener(null);
    tvQuxiaoshoucangView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
