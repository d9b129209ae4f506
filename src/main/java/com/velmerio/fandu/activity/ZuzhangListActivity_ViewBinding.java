/*
 * Binds ZuzhangListActivity's recycleView for ButterKnife. The one-argument constructor looks the
 * view up from the activity's decor view, and unbind clears the field again.
 */
package com.velmerio.fandu.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class ZuzhangListActivity_ViewBinding implements Unbinder {
  private ZuzhangListActivity target;

  @UiThread
  public ZuzhangListActivity_ViewBinding(ZuzhangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuzhangListActivity_ViewBinding(ZuzhangListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no recycle_view or that view is not a RecyclerView, so a renamed id
    // fails at bind time.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuzhangListActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
