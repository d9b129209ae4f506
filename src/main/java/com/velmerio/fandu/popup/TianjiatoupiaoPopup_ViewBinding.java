/*
 * Binds the vote popup's views to its fields and routes clicks on its five clickable views to
 * onViewClicked. It keeps references to those five views so unbind can detach their listeners
 * afterwards.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Looked up and created by ButterKnife.bind in the popup's onCreate; owns the click listeners it
 * installs until unbind is called.
 */
public class TianjiatoupiaoPopup_ViewBinding implements Unbinder {
  private TianjiatoupiaoPopup target;

  private View quxiaoView;

  private View wanchengView;

  private View danxuanView;

  private View duoxuanView;

  private View addView;

  /**
   * The popup is itself the inflated root, so it serves as both the target and the lookup source.
   */
  public TianjiatoupiaoPopup_ViewBinding(TianjiatoupiaoPopup target) {
    this(target, target);
  }

  /**
   * Each required lookup throws if the id is missing from the inflated layout, so the layout must
   * contain all nine ids. The clickable views use DebouncingOnClickListener, which suppresses
   * rapid repeated clicks before forwarding to onViewClicked.
   */
  public TianjiatoupiaoPopup_ViewBinding(final TianjiatoupiaoPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wancheng, "field 'tvWancheng' and method 'onViewClicked'");
    target.tvWancheng = Utils.castView(view, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
    wanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are bound by type only and not stored, because unbind has no
    // listener to remove from them.
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.recycleViewXuanxiang = Utils.findRequiredViewAsType(source, R.id.recycle_view_xuanxiang, "field 'recycleViewXuanxiang'", RecyclerView.class);
    target.tvOptionNum = Utils.findRequiredViewAsType(source, R.id.tv_option_num, "field 'tvOptionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_danxuan, "field 'tvDanxuan' and method 'onViewClicked'");
    target.tvDanxuan = Utils.castView(view, R.id.tv_danxuan, "field 'tvDanxuan'", TextView.class);
    danxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duoxuan, "field 'tvDuoxuan' and method 'onViewClicked'");
    target.tvDuoxuan = Utils.castView(view, R.id.tv_duoxuan, "field 'tvDuoxuan'", TextView.class);
    duoxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.recycle_view_youxiaoqi, "field 'recycleViewYouxiaoqi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise it clears the popup's nine view
   * fields, then removes the five click listeners so the views no longer call back into the popup.
   */
  @Override
  public void unbind() {
    TianjiatoupiaoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuxiao = null;
    target.tvWancheng = null;
    target.etBiaoti = null;
    target.recycleViewXuanxiang = null;
    target.tvOptionNum = null;
    target.tvDanxuan = null;
    target.tvDuoxuan = null;
    target.recycleViewYouxiaoqi = null;
    target.llAdd = null;

    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    wanchengView.setOnClickListener(null);
    wanchengView = null;
    danxuanView.setOnClickListener(null);
    danxuanView = null;
    duoxuanView.setOnClickListener(null);
    duoxuanView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
