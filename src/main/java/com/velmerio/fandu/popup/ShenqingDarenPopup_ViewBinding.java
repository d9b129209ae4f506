/*
 * Binds ShenqingDarenPopup's close button, text field and submit button. Both buttons get a
 * debouncing listener that calls onViewClicked with the tapped view, while etContent is only
 * looked up and cast. unbind nulls all three popup fields and removes the two listeners, and it
 * throws if called a second time.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class ShenqingDarenPopup_ViewBinding implements Unbinder {
  private ShenqingDarenPopup target;

  private View ivCloseView;

  /**
   * Only the two clickable views keep a reference here. etContent has none because it has no
   * listener to remove.
   */
  private View tvShenqingNowView;

  @UiThread
  public ShenqingDarenPopup_ViewBinding(ShenqingDarenPopup target) {
    this(target, target);
  }

  @UiThread
  public ShenqingDarenPopup_ViewBinding(final ShenqingDarenPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used here because no
    // listener is attached, so the raw view need not be kept.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shenqing_now, "field 'tvShenqingNow' and method 'onViewClicked'");
    target.tvShenqingNow = Utils.castView(view, R.id.tv_shenqing_now, "field 'tvShenqingNow'", TextView.class);
    tvShenqingNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenqingDarenPopup target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etContent = null;
    target.tvShenqingNow = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvShenqingNowView.setOnClickListener(null);
    tvShenqingNowView = null;
  }
}
