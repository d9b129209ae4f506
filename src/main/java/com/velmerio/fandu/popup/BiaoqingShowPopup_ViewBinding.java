/*
 * Looks up ivBiaoqing and tvName under source and assigns them to the popup. With no click
 * handlers here, unbind only nulls the two fields and drops target, and it throws if called a
 * second time.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class BiaoqingShowPopup_ViewBinding implements Unbinder {
  private BiaoqingShowPopup target;

  public BiaoqingShowPopup_ViewBinding(BiaoqingShowPopup target) {
    this(target, target);
  }

  public BiaoqingShowPopup_ViewBinding(BiaoqingShowPopup target, View source) {
    this.target = target;

    target.ivBiaoqing = Utils.findRequiredViewAsType(source, R.id.iv_biaoqing, "field 'ivBiaoqing'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BiaoqingShowPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBiaoqing = null;
    target.tvName = null;
  }
}
