/*
 * Connects the views and click handlers of TousuZuzhangActivity to its layout, and releases them
 * again in unbind. The constructor finds each required id in the source view, stores it in the
 * activity's fields, and sends clicks on rl_type and tv_confirm to onViewClicked.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class TousuZuzhangActivity_ViewBinding implements Unbinder {
  private TousuZuzhangActivity target;

  private View rlTypeClickView;

  private View tvConfirmClickView;

  public TousuZuzhangActivity_ViewBinding(TousuZuzhangActivity target) {
    // The activity form binds against the window's decor view, so ids anywhere in the content
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public TousuZuzhangActivity_ViewBinding(final TousuZuzhangActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeClickView = view;
    // ButterKnife's debouncing listener ignores further taps until the current click has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShuoming = Utils.findRequiredViewAsType(source, R.id.et_shuoming, "field 'etShuoming'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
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
    TousuZuzhangActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.rlType = null;
    target.etShuoming = null;
    target.recycleView = null;
    target.tvConfirm = null;

    // The listeners are detached and the view references dropped, so the binding keeps no views
    // after unbind.
    rlTypeClickView.setOnClickListener(null);
    rlTypeClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
