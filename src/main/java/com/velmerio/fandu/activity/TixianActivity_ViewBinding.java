/*
 * Connects TixianActivity's fields to the views in its layout and routes four clickable views to
 * onViewClicked. The constructor looks up each id under a root view, casts it, and stores it on
 * the target. For the clickable views it also keeps its own reference and attaches a
 * DebouncingOnClickListener. unbind() reverses all of this: it clears the target's fields,
 * detaches the listeners and drops its references. It may run only once per binding.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.google.android.material.appbar.AppBarLayout;

public class TixianActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here marks a binding that has
   * already been released.
   */
  private TixianActivity target;

  /**
   * Clickable views are kept separately so unbind() can remove their listeners after the target's
   * fields are cleared.
   */
  private View rlZhifubaoView;
  private View rlWeixinView;
  private View tvTixianjiluView;
  private View tvTixianView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public TixianActivity_ViewBinding(TixianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing under the root or has an incompatible type,
    // so a layout without one of these views fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    // For views with a click handler, the view is found once and reused for the field cast and the
    // listener, which keeps the field and the listener on the same instance.
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its pending reset, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvJiangliyue = Utils.findRequiredViewAsType(source, R.id.tv_jiangliyue, "field 'tvJiangliyue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixianjilu, "field 'tvTixianjilu' and method 'onViewClicked'");
    target.tvTixianjilu = Utils.castView(view, R.id.tv_tixianjilu, "field 'tvTixianjilu'", TextView.class);
    tvTixianjiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTixianshuoming = Utils.findRequiredViewAsType(source, R.id.tv_tixianshuoming, "field 'tvTixianshuoming'", TextView.class);
    target.tvZhifubaoDesc = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_desc, "field 'tvZhifubaoDesc'", TextView.class);
    target.tvWeixinDesc = Utils.findRequiredViewAsType(source, R.id.tv_weixin_desc, "field 'tvWeixinDesc'", TextView.class);
  }

  /**
   * Reads the target into a local before clearing the field, so a second call sees null and throws
   * instead of unbinding twice.
   */
  @Override
  public void unbind() {
    TixianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBackTitle = null;
    target.tvHead = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.rlType = null;
    target.ivZhifubao = null;
    target.rlZhifubao = null;
    target.ivWeixin = null;
    target.rlWeixin = null;
    target.etMoney = null;
    target.tvJiangliyue = null;
    target.tvTixianjilu = null;
    target.tvTixian = null;
    target.tvTixianshuoming = null;
    target.tvZhifubaoDesc = null;
    target.tvWeixinDesc = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back at the activity.
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    tvTixianjiluView.setOnClickListener(null);
    tvTixianjiluView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
