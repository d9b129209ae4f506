/*
 * Finds tvZhidaole in the popup, assigns it to the popup's field, and attaches a debouncing
 * listener that calls the popup's no-argument onViewClicked. The view is also kept here so unbind
 * can clear its listener after nulling the popup's field. A second unbind throws
 * IllegalStateException.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class ShenqingtijiaoPopup_ViewBinding implements Unbinder {
  private ShenqingtijiaoPopup target;

  private View tvZhidaoleView;

  @UiThread
  public ShenqingtijiaoPopup_ViewBinding(ShenqingtijiaoPopup target) {
    this(target, target);
  }

  @UiThread
  public ShenqingtijiaoPopup_ViewBinding(final ShenqingtijiaoPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_zhidaole, "field 'tvZhidaole' and method 'onViewClicked'");
    target.tvZhidaole = Utils.castView(view, R.id.tv_zhidaole, "field 'tvZhidaole'", TextView.class);
    tvZhidaoleView = view;
    // The listener ignores the view it receives because the target handler takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenqingtijiaoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhidaole = null;

    tvZhidaoleView.setOnClickListener(null);
    tvZhidaoleView = null;
  }
}
