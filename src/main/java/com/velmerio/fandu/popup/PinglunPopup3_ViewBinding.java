/*
 * Binds PinglunPopup3's view fields to views found by id in a source view and routes clicks on the
 * send, picture and emoticon buttons to its onViewClicked. The constructor binds everything at
 * once. unbind nulls those fields, detaches the three click listeners, and may run only once.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class PinglunPopup3_ViewBinding implements Unbinder {
  private PinglunPopup3 target;

  private View fabiaoClickView;
  private View pingImgClickView;
  private View pingBiaoqingClickView;

  public PinglunPopup3_ViewBinding(PinglunPopup3 target) {
    // Uses the popup itself as the view tree to search.
    this(target, target);
  }

  public PinglunPopup3_ViewBinding(final PinglunPopup3 target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw if an id is missing or has the wrong type; the
    // description string names the field and method in that error.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fabiao, "field 'tvFabiao' and method 'onViewClicked'");
    target.tvFabiao = Utils.castView(view, R.id.tv_fabiao, "field 'tvFabiao'", TextView.class);
    // Kept so unbind can detach this listener later.
    fabiaoClickView = view;
    // Debouncing ignores further clicks until its reset runs on the main thread, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ping_img, "field 'ivPingImg' and method 'onViewClicked'");
    target.ivPingImg = Utils.castView(view, R.id.iv_ping_img, "field 'ivPingImg'", ImageView.class);
    pingImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ping_biaoqing, "field 'ivPingBiaoqing' and method 'onViewClicked'");
    target.ivPingBiaoqing = Utils.castView(view, R.id.iv_ping_biaoqing, "field 'ivPingBiaoqing'", ImageView.class);
    pingBiaoqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handler are only looked up and cast.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.viewPagerBiaoqing = Utils.findRequiredViewAsType(source, R.id.viewPager_biaoqing, "field 'viewPagerBiaoqing'", ViewPager.class);
    target.recycleViewBottom = Utils.findRequiredViewAsType(source, R.id.recycle_view_bottom, "field 'recycleViewBottom'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llBiaoqing = Utils.findRequiredViewAsType(source, R.id.ll_biaoqing, "field 'llBiaoqing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PinglunPopup3 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvFabiao = null;
    target.ivPingImg = null;
    target.ivPingBiaoqing = null;
    target.recycleView = null;
    target.tvHuifu = null;
    target.viewPagerBiaoqing = null;
    target.recycleViewBottom = null;
    target.llBottom = null;
    target.llBiaoqing = null;

    // Removing the listeners drops their references to the popup held through target.
    fabiaoClickView.setOnClickListener(null);
    fabiaoClickView = null;
    pingImgClickView.setOnClickListener(null);
    pingImgClickView = null;
    pingBiaoqingClickView.setOnClickListener(null);
    pingBiaoqingClickView = null;
  }
}
