/*
 * Wires SetCenterActivity's layout to its fields and click handling, as ButterKnife binding
 * classes do. The two-argument constructor looks up each required view under the given root and
 * stores nine RelativeLayouts into the activity's fields. It attaches a debounced listener to ten
 * views, and each forwards the click to target.onViewClicked(View), which has to tell them apart
 * by id. The clickable views are also kept here so unbind can detach their listeners; unbind
 * clears fields and references and may run only once per instance.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class SetCenterActivity_ViewBinding implements Unbinder {
  private SetCenterActivity target;

  /**
   * This and the other ClickView fields keep each clicked view so unbind can remove its listener.
   * That includes rl_level and rl_zhuxiao, whose views are not stored on the activity.
   */
  private View xiugaimimaClickView;

  private View jifenClickView;

  private View anquanClickView;

  private View qinglihuancunClickView;

  private View yijianfankuiClickView;

  private View lianxiwomenClickView;

  private View guanyuwomenClickView;

  private View tuichuClickView;

  private View levelClickView;

  private View zhuxiaoClickView;

  public SetCenterActivity_ViewBinding(SetCenterActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SetCenterActivity_ViewBinding(final SetCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field or method when the
    // id is absent, and castView throws when the view is not a RelativeLayout, so a layout change
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_xiugaimima, "field 'rlXiugaimima' and method 'onViewClicked'");
    target.rlXiugaimima = Utils.castView(view, R.id.rl_xiugaimima, "field 'rlXiugaimima'", RelativeLayout.class);
    xiugaimimaClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and ignores clicks until the re-enable step it posts to the main thread has run, so a quick
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen' and method 'onViewClicked'");
    target.rlJifen = Utils.castView(view, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
    jifenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_anquan, "field 'rlAnquan' and method 'onViewClicked'");
    target.rlAnquan = Utils.castView(view, R.id.rl_anquan, "field 'rlAnquan'", RelativeLayout.class);
    anquanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_zitishezhi is bound as a field only and gets no listener, so its clicks never reach
    // onViewClicked through this binding.
    target.rlZitishezhi = Utils.findRequiredViewAsType(source, R.id.rl_zitishezhi, "field 'rlZitishezhi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_qinglihuancun, "field 'rlQinglihuancun' and method 'onViewClicked'");
    target.rlQinglihuancun = Utils.castView(view, R.id.rl_qinglihuancun, "field 'rlQinglihuancun'", RelativeLayout.class);
    qinglihuancunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijianfankui, "field 'rlYijianfankui' and method 'onViewClicked'");
    target.rlYijianfankui = Utils.castView(view, R.id.rl_yijianfankui, "field 'rlYijianfankui'", RelativeLayout.class);
    yijianfankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lianxiwomen, "field 'rlLianxiwomen' and method 'onViewClicked'");
    target.rlLianxiwomen = Utils.castView(view, R.id.rl_lianxiwomen, "field 'rlLianxiwomen'", RelativeLayout.class);
    lianxiwomenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanyuwomen, "field 'rlGuanyuwomen' and method 'onViewClicked'");
    target.rlGuanyuwomen = Utils.castView(view, R.id.rl_guanyuwomen, "field 'rlGuanyuwomen'", RelativeLayout.class);
    guanyuwomenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuichu, "field 'rlTuichu' and method 'onViewClicked'");
    target.rlTuichu = Utils.castView(view, R.id.rl_tuichu, "field 'rlTuichu'", RelativeLayout.class);
    tuichuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_level and rl_zhuxiao are the reverse: they are clickable but have no field on the
    // activity, so unbind has nothing to null on the target for them.
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'onViewClicked'");
    levelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "method 'onViewClicked'");
    zhuxiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetCenterActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlXiugaimima = null;
    target.rlJifen = null;
    target.rlAnquan = null;
    target.rlZitishezhi = null;
    target.rlQinglihuancun = null;
    target.rlYijianfankui = null;
    target.rlLianxiwomen = null;
    target.rlGuanyuwomen = null;
    target.rlTuichu = null;

    // Each anonymous listener captures target, so listeners are detached before the references are
    // dropped; otherwise the views would keep the activity reachable.
    xiugaimimaClickView.setOnClickListener(null);
    xiugaimimaClickView = null;
    jifenClickView.setOnClickListener(null);
    jifenClickView = null;
    anquanClickView.setOnClickListener(null);
    anquanClickView = null;
    qinglihuancunClickView.setOnClickListener(null);
    qinglihuancunClickView = null;
    yijianfankuiClickView.setOnClickListener(null);
    yijianfankuiClickView = null;
    lianxiwomenClickView.setOnClickListener(null);
    lianxiwomenClickView = null;
    guanyuwomenClickView.setOnClickListener(null);
    guanyuwomenClickView = null;
    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;
    levelClickView.setOnClickListener(null);
    levelClickView = null;
    zhuxiaoClickView.setOnClickListener(null);
    zhuxiaoClickView = null;
  }
}
