/*
 * Binds the activity's recycler view from its layout and later releases it under the Butter Knife
 * Unbinder contract: construct the binding once the content view is set, then call unbind a single
 * time.
 */
package com.velmerio.fandu.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class MyRecycleViewActivity_ViewBinding implements Unbinder {
  private MyRecycleViewActivity target;

  @UiThread
  public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target) {
    // With no explicit source view, lookups run under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target, View source) {
    this.target = target;

    // Throws with a message naming this field if the layout has no view with this id or the view
    // is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecycleViewActivity target = this.target;
    // A second unbind is rejected because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
