/*
 * Connects a FengjinshensuActivity to the views of its layout: each required view is looked up
 * under a root view, cast to its field's type and stored on the activity. The reason row and the
 * submit text also get listeners that forward taps to the activity's onViewClicked. unbind is the
 * only way back: it nulls the four activity fields, then detaches both listeners, and it may run
 * once per binding.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds the reason row, the explanation and the submit text; the row and the submit call onViewClicked.
 */
public class FengjinshensuActivity_ViewBinding implements Unbinder {
  private FengjinshensuActivity target;

  /**
   * Kept so unbind can still reach the row and remove its listener after the activity's own
   * llReason field has been nulled.
   */
  private View llReasonClickView;

  private View tvConfirmClickView;

  public FengjinshensuActivity_ViewBinding(FengjinshensuActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FengjinshensuActivity_ViewBinding(final FengjinshensuActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if no view has id ll_reason; castView
    // throws the same way if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = Utils.castView(view, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    llReasonClickView = view;
    // The debounced listener drops a tap that comes before the main thread has run the re-enable
    // step posted by the previous accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FengjinshensuActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReason = null;
    target.tvReason = null;
    target.etContent = null;
    target.tvConfirm = null;

    llReasonClickView.setOnClickListener(null);
    llReasonClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
