/*
 * Finds the RecyclerView with id recycle_view in the given root and assigns it to the fragment's
 * recycleView. unbind nulls that field, and a second call throws IllegalStateException because
 * target was already cleared.
 */
package com.velmerio.fandu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class JifenRenwuFragment_ViewBinding implements Unbinder {
  private JifenRenwuFragment target;

  public JifenRenwuFragment_ViewBinding(JifenRenwuFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JifenRenwuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
