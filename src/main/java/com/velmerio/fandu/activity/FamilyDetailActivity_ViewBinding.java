/*
 * Binds the family-detail screen's own views to FamilyDetailActivity on top of what the shared
 * list-screen binding in its superclass binds. The superclass constructor runs first on the same
 * root, then this class fills the refresh layout, loading views and header controls and wires
 * three views to the activity's onViewClicked. unbind() clears this class's fields and listeners
 * before handing over to the superclass.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.MyRecycleViewActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyDetailActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  private FamilyDetailActivity target;

  private View fanhuiView;
  private View moreView;
  private View fabuView;

  public FamilyDetailActivity_ViewBinding(FamilyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyDetailActivity_ViewBinding(final FamilyDetailActivity target, View source) {
    // Runs the superclass lookups first, so a missing view in the shared list layout fails before
    // any of this screen's views are looked up.
    super(target, source);

    // Kept separately from the superclass's reference so this class can check and clear its own
    // bindings.
    this.target = target;

    View view;
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    // The fanhui, more and fabu views all share one handler, so the activity tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // tv_fabu is bound only for its click and has no activity field, so fabuView is the only
    // reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'onViewClicked'");
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartLayout = null;
    target.lottieView = null;
    target.llLoading = null;
    target.ivFanhui = null;
    target.tvGuanzhu = null;
    target.ivMore = null;
    target.rlHeader = null;

    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;

    // The superclass clears its bindings last, after this class has released everything it set up.
    super.unbind();
  }
}
