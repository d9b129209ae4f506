/*
 * Wires TieziPostBackActivity to its layout. The constructor looks up each view by id and stores
 * it in the matching activity field. For twelve of those views it also installs a debouncing click
 * listener that forwards to the activity's single onViewClicked method, and keeps the view in this
 * object's own fields. Every lookup is required, so the activity's content must already be set
 * when binding starts. unbind reverses all of it and may run only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class TieziPostBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to detect a repeated call.
   */
  private TieziPostBackActivity target;

  /**
   * Each ClickView field keeps the raw view that received a listener, apart from the typed
   * activity field. That lets unbind remove the listener after it has already nulled the
   * activity's fields.
   */
  private View closeToupiaoClickView;

  private View dakaClickView;

  private View fabuClickView;

  private View fanhuiClickView;

  private View picClickView;

  private View pingBiaoqingClickView;

  private View recordCloseClickView;

  private View toupiaoClickView;

  private View videoClickView;

  private View yuyinClickView;

  private View jiazuClickView;

  private View recordClickView;

  /**
   * Binds against the window's decor view, so the ids are searched across the whole window
   * content; setContentView must already have run for the lookups to succeed.
   */
  public TieziPostBackActivity_ViewBinding(TieziPostBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class than the cast expects, makes ButterKnife throw an
   * IllegalStateException. Its message includes the quoted field description, and binding stops at
   * that view.
   */
  public TieziPostBackActivity_ViewBinding(final TieziPostBackActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use the two-step form: findRequiredView returns the plain View that gets the
    // listener and is saved in fanhuiClickView, and castView gives the typed ImageView for the
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    fanhuiClickView = view;
    // Each anonymous listener captures the final target parameter, so it holds a reference to the
    // activity until unbind removes it. DebouncingOnClickListener drops taps that arrive before
    // its re-enable, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is passed through, so one method serves all twelve views and must
        // tell them apart from p0.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners use findRequiredViewAsType, which does the lookup and the cast in
    // one call. No extra field is kept for them, because unbind only has to null the activity
    // field.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_close, "field 'ivRecordClose' and method 'onViewClicked'");
    target.ivRecordClose = Utils.castView(view, R.id.iv_record_close, "field 'ivRecordClose'", ImageView.class);
    recordCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLuyin = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", ImageView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yuyin, "field 'ivYuyin' and method 'onViewClicked'");
    target.ivYuyin = Utils.castView(view, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    yuyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daka, "field 'ivDaka' and method 'onViewClicked'");
    target.ivDaka = Utils.castView(view, R.id.iv_daka, "field 'ivDaka'", ImageView.class);
    dakaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toupiao, "field 'ivToupiao' and method 'onViewClicked'");
    target.ivToupiao = Utils.castView(view, R.id.iv_toupiao, "field 'ivToupiao'", ImageView.class);
    toupiaoClickView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onViewClicked'");
    target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'ivFabu'", ImageView.class);
    fabuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_toupiao, "field 'ivCloseToupiao' and method 'onViewClicked'");
    target.ivCloseToupiao = Utils.castView(view, R.id.iv_close_toupiao, "field 'ivCloseToupiao'", ImageView.class);
    closeToupiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llToupiao = Utils.findRequiredViewAsType(source, R.id.ll_toupiao, "field 'llToupiao'", LinearLayout.class);
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'recycleViewPic'", RecyclerView.class);
    target.recycleViewXuanxiang = Utils.findRequiredViewAsType(source, R.id.recycle_view_xuanxiang, "field 'recycleViewXuanxiang'", RecyclerView.class);
    target.llBiaoqing = Utils.findRequiredViewAsType(source, R.id.ll_biaoqing, "field 'llBiaoqing'", LinearLayout.class);
    target.recycleViewBottom = Utils.findRequiredViewAsType(source, R.id.recycle_view_bottom, "field 'recycleViewBottom'", RecyclerView.class);
    target.viewPagerBiaoqing = Utils.findRequiredViewAsType(source, R.id.viewPager_biaoqing, "field 'viewPagerBiaoqing'", ViewPager.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvCheckedFamily = Utils.findRequiredViewAsType(source, R.id.tv_checked_family, "field 'tvCheckedFamily'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiazu, "field 'llJiazu' and method 'onViewClicked'");
    // The view under ll_jiazu is cast to RelativeLayout, so the layout must declare that id on a
    // RelativeLayout or a subclass of it; castView throws otherwise.
    target.llJiazu = Utils.castView(view, R.id.ll_jiazu, "field 'llJiazu'", RelativeLayout.class);
    jiazuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvJiazu = Utils.findRequiredViewAsType(source, R.id.tv_jiazu, "field 'tvJiazu'", TextView.class);
  }

  @Override
  public void unbind() {
    TieziPostBackActivity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step throws, this binding
    // already counts as cleared.
    this.target = null;

    // Nulling the activity's view fields lets its views be collected, and makes any later use of
    // them fail with a NullPointerException instead of reaching a detached layout.
    target.ivFanhui = null;
    target.etTitle = null;
    target.tvStatus = null;
    target.ivRecordClose = null;
    target.llRecord = null;
    target.llLuyin = null;
    target.tvShijian = null;
    target.tvRecord = null;
    target.llStart = null;
    target.ivPic = null;
    target.ivVideo = null;
    target.ivYuyin = null;
    target.ivDaka = null;
    target.ivToupiao = null;
    target.ivPingBiaoqing = null;
    target.ivFabu = null;
    target.llBottom = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivCloseToupiao = null;
    target.llToupiao = null;
    target.recycleViewPic = null;
    target.recycleViewXuanxiang = null;
    target.llBiaoqing = null;
    target.recycleViewBottom = null;
    target.viewPagerBiaoqing = null;
    target.rlHeader = null;
    target.tvCheckedFamily = null;
    target.llJiazu = null;
    target.tvTip = null;
    target.etContent = null;
    target.tvJiazu = null;

    // Listeners are removed through the saved click views, because the activity fields were nulled
    // above and would give null here. Removing them drops the reference each listener holds to the
    // activity.
    closeToupiaoClickView.setOnClickListener(null);
    closeToupiaoClickView = null;
    dakaClickView.setOnClickListener(null);
    dakaClickView = null;
    fabuClickView.setOnClickListener(null);
    fabuClickView = null;
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;
    picClickView.setOnClickListener(null);
    picClickView = null;
    pingBiaoqingClickView.setOnClickListener(null);
    pingBiaoqingClickView = null;
    recordCloseClickView.setOnClickListener(null);
    recordCloseClickView = null;
    toupiaoClickView.setOnClickListener(null);
    toupiaoClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    yuyinClickView.setOnClickListener(null);
    yuyinClickView = null;
    jiazuClickView.setOnClickListener(null);
    jiazuClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
  }
}
