/*
 * Connects a MyFragment to the views of its layout. The constructor looks up each required view
 * under a source root and stores it in the fragment's matching field. For seventeen of those views
 * it also installs a click listener that forwards to the fragment's single onViewClicked handler.
 * The views that carry listeners are kept in this object's own fields so unbind can detach those
 * listeners later. unbind clears all thirty fragment fields and the seventeen listeners, and it
 * may run only once, after the constructor has completed.
 */
package com.velmerio.fandu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CircleImageView;

/**
 * Holds the bound fragment and its clickable views from construction until unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  private MyFragment target;

  /**
   * Each of the seventeen view fields below keeps a view that received a listener, so unbind can
   * reset that view's listener without looking it up in the layout again.
   */
  private View view2131689620;

  private View view2131689653;

  private View view2131689655;

  private View view2131689659;

  private View view2131689661;

  private View view2131689663;

  private View view2131689664;

  private View view2131689665;

  private View view2131689666;

  private View view2131689667;

  private View view2131689668;

  private View view2131689669;

  private View view2131689670;

  private View view2131689671;

  private View view2131689672;

  private View view2131689673;

  private View view2131689674;

  /**
   * Binds everything eagerly. source must be a root containing every listed id, and target must
   * already exist because its fields are written at once. The lookups run in sequence, so a
   * missing view or a wrong type stops the constructor partway and leaves the earlier fields of
   * target already set.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view across its lookup, cast and listener setup.
    View view;
    // findRequiredView fails with this description when the id is absent, so the message names
    // both the field and the handler the view would have served.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView before assigning it. A layout that
    // uses another view type for this id fails here rather than at some later use.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // Kept before the listener is added so unbind has the exact view that owns it.
    view2131689620 = view;
    // The debouncing listener suppresses a click that arrives too soon after another, then calls
    // doClick. Every clickable view shares this same route into onViewClicked, which must tell the
    // views apart through clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous class captures target, so the view keeps the fragment reachable until
        // unbind removes this listener.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view2131689653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_realname, "field 'tvRealname' and method 'onViewClicked'");
    target.tvRealname = Utils.castView(view, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one step. Nothing is stored in this class for them because unbind has no listener to remove.
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view2131689659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rlVip' and method 'onViewClicked'");
    target.rlVip = Utils.castView(view, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tiezi, "field 'rlTiezi' and method 'onViewClicked'");
    target.rlTiezi = Utils.castView(view, R.id.rl_tiezi, "field 'rlTiezi'", RelativeLayout.class);
    view2131689663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shoucang, "field 'rlShoucang' and method 'onViewClicked'");
    target.rlShoucang = Utils.castView(view, R.id.rl_shoucang, "field 'rlShoucang'", RelativeLayout.class);
    view2131689664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lishi, "field 'rlLishi' and method 'onViewClicked'");
    target.rlLishi = Utils.castView(view, R.id.rl_lishi, "field 'rlLishi'", RelativeLayout.class);
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuiguang, "field 'rlTuiguang' and method 'onViewClicked'");
    target.rlTuiguang = Utils.castView(view, R.id.rl_tuiguang, "field 'rlTuiguang'", RelativeLayout.class);
    view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuandui, "field 'rlTuandui' and method 'onViewClicked'");
    target.rlTuandui = Utils.castView(view, R.id.rl_tuandui, "field 'rlTuandui'", RelativeLayout.class);
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fankui, "field 'rlFankui' and method 'onViewClicked'");
    target.rlFankui = Utils.castView(view, R.id.rl_fankui, "field 'rlFankui'", RelativeLayout.class);
    view2131689668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shezhi, "field 'rlShezhi' and method 'onViewClicked'");
    target.rlShezhi = Utils.castView(view, R.id.rl_shezhi, "field 'rlShezhi'", RelativeLayout.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    // The ll containers are cast to LinearLayout. Changing their type in the layout requires
    // changing the class passed to castView and the fragment's field together, or binding fails
    // here.
    view = Utils.findRequiredView(source, R.id.ll_jiangli, "field 'llJiangli' and method 'onViewClicked'");
    target.llJiangli = Utils.castView(view, R.id.ll_jiangli, "field 'llJiangli'", LinearLayout.class);
    view2131689670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onViewClicked'");
    target.llJifen = Utils.castView(view, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    view2131689671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi, "field 'llFensi' and method 'onViewClicked'");
    target.llFensi = Utils.castView(view, R.id.ll_fensi, "field 'llFensi'", LinearLayout.class);
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    view2131689673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views are bound only as references, with no handler, and unbind resets them like
    // the rest.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvXufei = Utils.findRequiredViewAsType(source, R.id.tv_xufei, "field 'tvXufei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // After this point every one of the thirty fragment fields is set, and all seventeen listener
    // fields hold their views.
    target.ivDaren = Utils.findRequiredViewAsType(source, R.id.iv_daren, "field 'ivDaren'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  /**
   * Releases every reference this binding created, so the fragment and its old views no longer
   * point at each other once the view is torn down.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws, so each constructed binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call is rejected by the check above.
    this.target = null;

    // All thirty fields set in the constructor are reset, including those without a listener, so
    // the fragment drops its references to the old views. Fragment code that reads them after this
    // sees null.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvRealname = null;
    target.rlNickname = null;
    target.tvAddress = null;
    target.tvSign = null;
    target.tvVip = null;
    target.rlVip = null;
    target.rlTiezi = null;
    target.rlShoucang = null;
    target.rlLishi = null;
    target.rlTuiguang = null;
    target.rlTuandui = null;
    target.rlFankui = null;
    target.rlShezhi = null;
    target.tvJiangli = null;
    target.tvJifen = null;
    target.tvFensi = null;
    target.tvGuanzhu = null;
    target.llJiangli = null;
    target.llJifen = null;
    target.llFensi = null;
    target.llGuanzhu = null;
    target.ivVip = null;
    target.tvTime = null;
    target.tvXufei = null;
    target.rlKefu = null;
    target.ivDaren = null;
    target.ivSex = null;
    target.ivLevel = null;

    // Each listener is removed before its field is dropped; because the listener captures the
    // fragment, leaving it would keep the fragment reachable from the view. These calls rely on
    // the constructor having completed, since an unset view field would make setOnClickListener
    // throw NullPointerException.
    view2131689620.setOnClickListener(null);
    view2131689620 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131689659.setOnClickListener(null);
    view2131689659 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689663.setOnClickListener(null);
    view2131689663 = null;
    view2131689664.setOnClickListener(null);
    view2131689664 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689670.setOnClickListener(null);
    view2131689670 = null;
    view2131689671.setOnClickListener(null);
    view2131689671 = null;
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131689673.setOnClickListener(null);
    view2131689673 = null;
    // This is the last of the seventeen pairs. Adding a clickable view in the constructor needs a
    // matching field above and a matching pair here.
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
  }
}
