/*
 * Binds PinglunPopup2's view fields by id and routes taps on the close, send, image and emoji
 * views to its onViewClicked. The constructor must run after the layout is inflated, since each
 * lookup is required and throws when the id is missing. unbind reverses the work and may be called
 * only once.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class PinglunPopup2_ViewBinding implements Unbinder {
  private PinglunPopup2 target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View ivCloseView;
  private View tvFabuView;
  private View ivPingImgView;
  private View ivPingBiaoqingView;

  @UiThread
  public PinglunPopup2_ViewBinding(PinglunPopup2 target) {
    this(target, target);
  }

  @UiThread
  public PinglunPopup2_ViewBinding(final PinglunPopup2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input and the grid are bound without listeners because they are not in the click set.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ping_img, "field 'ivPingImg' and method 'onViewClicked'");
    target.ivPingImg = Utils.castView(view, R.id.iv_ping_img, "field 'ivPingImg'", ImageView.class);
    ivPingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ping_biaoqing, "field 'ivPingBiaoqing' and method 'onViewClicked'");
    target.ivPingBiaoqing = Utils.castView(view, R.id.iv_ping_biaoqing, "field 'ivPingBiaoqing'", ImageView.class);
    ivPingBiaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PinglunPopup2 target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvFabu = null;
    target.etContent = null;
    target.recycleView = null;
    target.ivPingImg = null;
    target.ivPingBiaoqing = null;

    // Removing the listeners drops the references the anonymous classes hold back to the popup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    ivPingImgView.setOnClickListener(null);
    ivPingImgView = null;
    ivPingBiaoqingView.setOnClickListener(null);
    ivPingBiaoqingView = null;
  }
}
