/*
 * Extends the base list binding for QianbaoActivity: the parent constructor runs first, then this
 * class adds the balance text and the withdrawal and management links. Both links get debounced
 * listeners that call onViewClicked. unbind clears this class's fields and listeners before
 * handing over to the parent's unbind.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.MyRecycleViewActivity_ViewBinding;

/**
 * Binds the balance and the two links (both call onViewClicked); the parent binds the list.
 */
public class QianbaoActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * Held here so this level can check and clear its own fields independently of the parent.
   */
  private QianbaoActivity target;

  private View tvTixianClickView;

  private View tvGuanliClickView;

  public QianbaoActivity_ViewBinding(QianbaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QianbaoActivity_ViewBinding(final QianbaoActivity target, View source) {
    // Parent bindings come first; a missing view there throws before any of this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianClickView = view;
    // Taps are dropped until the main thread runs the re-enable step posted by the previous
    // accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanli, "field 'tvGuanli' and method 'onViewClicked'");
    target.tvGuanli = Utils.castView(view, R.id.tv_guanli, "field 'tvGuanli'", TextView.class);
    tvGuanliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QianbaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before the parent's unbind is reached again.
    this.target = null;

    target.tvMoney = null;
    target.tvTixian = null;
    target.tvGuanli = null;

    tvTixianClickView.setOnClickListener(null);
    tvTixianClickView = null;
    tvGuanliClickView.setOnClickListener(null);
    tvGuanliClickView = null;

    // Called last, once this level's fields and listeners are gone.
    super.unbind();
  }
}
