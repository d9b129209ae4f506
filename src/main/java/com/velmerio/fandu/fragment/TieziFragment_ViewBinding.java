/*
 * Connects the four @BindView fields of TieziFragment to views under the given root after the base
 * binding has handled its own fields, and clears them again in unbind.
 */
package com.velmerio.fandu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.MyRecycleViewFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TieziFragment_ViewBinding extends MyRecycleViewFragment_ViewBinding {
  private TieziFragment target;

  public TieziFragment_ViewBinding(TieziFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has the wrong type.
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TieziFragment target = this.target;
    // The target is cleared first, so a second unbind throws. The base binding is unbound only
    // after this class's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoNetwork = null;
    target.smartLayout = null;
    target.lottieView = null;
    target.llLoading = null;

    super.unbind();
  }
}
