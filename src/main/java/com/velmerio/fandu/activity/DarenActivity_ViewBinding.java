/*
 * Connects the views of DarenActivity's layout to its fields and routes a click on the back icon
 * to onViewClicked, on top of the views the parent binding handles. The constructor looks each
 * view up by id, and fails if one is missing or has the wrong type. unbind() releases these links
 * again and may be called only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.MyRecycleViewActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DarenActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  private DarenActivity target;

  /**
   * Kept so that unbind() can remove the back icon's click listener after the activity's own field
   * has been set to null.
   */
  private View view7f0901d7;

  public DarenActivity_ViewBinding(DarenActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DarenActivity_ViewBinding(final DarenActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    view7f0901d7 = view;
    // The debouncing listener ignores quick repeated taps, so a burst of clicks on the back icon
    // does not call onViewClicked again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvShenqingdaren = Utils.findRequiredViewAsType(source, R.id.tv_shenqingdaren, "field 'tvShenqingdaren'", TextView.class);

    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DarenActivity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.tvShenqingdaren = null;
    target.llNoNetwork = null;
    target.smartLayout = null;
    target.lottieView = null;
    target.llLoading = null;

    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;

    // The parent's bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
