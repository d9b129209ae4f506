/*
 * Connects FengjinReasonActivity's @BindView fields to views in its layout and routes taps on the
 * confirm view to onViewClicked. The constructor looks up each id under the source view and fails
 * at once if one is missing or has the wrong type. It also keeps the confirm view so that unbind
 * can detach its listener. unbind clears the activity's fields and that listener and may run only
 * once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class FengjinReasonActivity_ViewBinding implements Unbinder {
  private FengjinReasonActivity target;

  private View tvConfirmView;

  @UiThread
  public FengjinReasonActivity_ViewBinding(FengjinReasonActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FengjinReasonActivity_ViewBinding(final FengjinReasonActivity target, View source) {
    this.target = target;

    View view;
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued reset,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleViewLeixing = Utils.findRequiredViewAsType(source, R.id.recycle_view_leixing, "field 'recycleViewLeixing'", RecyclerView.class);
    target.recycleViewShichang = Utils.findRequiredViewAsType(source, R.id.recycle_view_shichang, "field 'recycleViewShichang'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FengjinReasonActivity target = this.target;
    // target is set to null first, so a second unbind throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.etReason = null;
    target.tvConfirm = null;
    target.recycleViewLeixing = null;
    target.recycleViewShichang = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
