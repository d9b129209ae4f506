/*
 * Looks up the two views CirclePopup declares with @BindView inside a source view and assigns them
 * to its fields; unbind clears them again, and a second unbind call throws.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CustomizeProgressBarView;

public class CirclePopup_ViewBinding implements Unbinder {
  private CirclePopup target;

  @UiThread
  public CirclePopup_ViewBinding(CirclePopup target) {
    // The single-argument form searches the popup itself for the ids.
    this(target, target);
  }

  @UiThread
  public CirclePopup_ViewBinding(CirclePopup target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the source or the
    // view has another type.
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.progressBarId = Utils.findRequiredViewAsType(source, R.id.progress_bar_id, "field 'progressBarId'", CustomizeProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDaojishi = null;
    target.progressBarId = null;
  }
}
