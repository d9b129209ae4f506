/*
 * Binds H5Activity's content frame under a root view and clears it again on unbind. The
 * one-argument constructor searches the window's decor view. A missing or mistyped id fails when
 * binding, and a second unbind throws IllegalStateException.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first marks the binding as used, so the next unbind stops at the
    // check above.
    this.target = null;

    target.flContent = null;
  }
}
