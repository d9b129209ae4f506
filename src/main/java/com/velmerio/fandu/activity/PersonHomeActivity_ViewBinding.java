/*
 * Binds PersonHomeActivity's header icons and refresh layout on top of the bindings made by
 * MyRecycleViewActivity_ViewBinding, which the constructor runs first through super. The three
 * icons are found, stored on the activity and wired to its onViewClicked. The header and the
 * SmartRefreshLayout are only found and stored. unbind clears this class's fields and listeners
 * before calling super.unbind, so the parent's bindings are released last.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.MyRecycleViewActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonHomeActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * Kept apart from the parent's reference and typed as PersonHomeActivity so this class can set
   * that activity's own fields.
   */
  private PersonHomeActivity target;

  private View ivFanhuiView;
  private View ivXiaoxiView;
  private View ivMoreView;

  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    // The parent binds first; if one of its required views is missing, it throws before any view
    // below is looked up.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "field 'ivXiaoxi' and method 'onViewClicked'");
    target.ivXiaoxi = Utils.castView(view, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
    ivXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups with no listener, so unbind only has to null them.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonHomeActivity target = this.target;
    // Rejects a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.ivXiaoxi = null;
    target.ivMore = null;
    target.rlHeader = null;
    target.smartLayout = null;

    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    ivXiaoxiView.setOnClickListener(null);
    ivXiaoxiView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;

    // Runs last so the parent clears its own fields and listeners only after this class is done;
    // the parent's own guard then applies to its target.
    super.unbind();
  }
}
