/*
 * Finds the recycle_view RecyclerView in a fragment's root view and stores it in
 * MyRecycleViewFragment.recyclerView. unbind clears that field and marks this binding as used up.
 */
package com.velmerio.fandu.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class MyRecycleViewFragment_ViewBinding implements Unbinder {
  private MyRecycleViewFragment target;

  @UiThread
  public MyRecycleViewFragment_ViewBinding(MyRecycleViewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecycleViewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
