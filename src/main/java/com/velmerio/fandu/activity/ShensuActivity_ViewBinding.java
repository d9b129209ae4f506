/*
 * Binds ShensuActivity's appeal text field, confirm button and title view, and sends debounced
 * confirm clicks to the no-argument onViewClicked(). Only the confirm view keeps a reference here,
 * since its listener is the only one unbind must remove.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class ShensuActivity_ViewBinding implements Unbinder {
  private ShensuActivity target;

  private View tvConfirmClickView;

  public ShensuActivity_ViewBinding(ShensuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShensuActivity_ViewBinding(final ShensuActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, before any listener is set.
    target.etShuoming = Utils.findRequiredViewAsType(source, R.id.et_shuoming, "field 'etShuoming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, because the activity's method has a single target.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShensuActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShuoming = null;
    target.tvConfirm = null;
    target.tvTitle = null;

    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
