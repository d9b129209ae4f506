/*
 * Fills QuanxianPopup's title and content fields from the source view and clears them again on
 * unbind. There are no listeners to attach.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds the title and the explanation; the popup has no click.
 */
public class QuanxianPopup_ViewBinding implements Unbinder {
  private QuanxianPopup target;

  @UiThread
  public QuanxianPopup_ViewBinding(QuanxianPopup target) {
    this(target, target);
  }

  @UiThread
  public QuanxianPopup_ViewBinding(final QuanxianPopup target, View source) {
    this.target = target;

    // Both lookups must succeed before onCreate calls showTitleContent, which writes to these
    // fields directly. A missing id throws here with the field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanxianPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
