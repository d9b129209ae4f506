/*
 * Binds the six menu icons of TieFabuBottomPopup, attaching to each a click listener that forwards
 * to onViewClicked. It keeps each view so unbind can remove those listeners later.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Holds the target plus one View per icon; all seven references are set in the constructor and
 * cleared in unbind.
 */
public class TieFabuBottomPopup_ViewBinding implements Unbinder {
  private TieFabuBottomPopup target;

  private View picView;

  private View videoView;

  private View toupiaoView;

  private View yuyinView;

  private View pingBiaoqingView;

  private View dakaView;

  /**
   * Uses the popup as both target and source, since it is the inflated root view.
   */
  public TieFabuBottomPopup_ViewBinding(TieFabuBottomPopup target) {
    this(target, target);
  }

  /**
   * Every icon is both a field and a click source, so each one goes through findRequiredView,
   * which throws when the id is absent. It then goes through castView, which throws if the view is
   * not an ImageView. All six get the same debounced listener forwarding to onViewClicked.
   */
  public TieFabuBottomPopup_ViewBinding(final TieFabuBottomPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toupiao, "field 'ivToupiao' and method 'onViewClicked'");
    target.ivToupiao = Utils.castView(view, R.id.iv_toupiao, "field 'ivToupiao'", ImageView.class);
    toupiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yuyin, "field 'ivYuyin' and method 'onViewClicked'");
    target.ivYuyin = Utils.castView(view, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    yuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ping_biaoqing, "field 'ivPingBiaoqing' and method 'onViewClicked'");
    target.ivPingBiaoqing = Utils.castView(view, R.id.iv_ping_biaoqing, "field 'ivPingBiaoqing'", ImageView.class);
    pingBiaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daka, "field 'ivDaka' and method 'onViewClicked'");
    target.ivDaka = Utils.castView(view, R.id.iv_daka, "field 'ivDaka'", ImageView.class);
    dakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fails on a second call because target is already null. Otherwise it clears the six icon fields
   * on the popup, then detaches each stored listener and drops the stored view, in the same order
   * they were bound.
   */
  @Override
  public void unbind() {
    TieFabuBottomPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivVideo = null;
    target.ivToupiao = null;
    target.ivYuyin = null;
    target.ivPingBiaoqing = null;
    target.ivDaka = null;

    picView.setOnClickListener(null);
    picView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    toupiaoView.setOnClickListener(null);
    toupiaoView = null;
    yuyinView.setOnClickListener(null);
    yuyinView = null;
    pingBiaoqingView.setOnClickListener(null);
    pingBiaoqingView = null;
    dakaView.setOnClickListener(null);
    dakaView = null;
  }
}
