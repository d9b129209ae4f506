/*
 * Connects ChatDetailActivity's annotated fields and click handler to real views. The constructor
 * looks up each id under a root view, the window's decor view by default, and assigns the matching
 * target field. Seven clickable ids also get a debounced listener that forwards to onViewClicked,
 * and each of those views is kept so it can be detached later. unbind clears every field and
 * listener and may run only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ChatDetailActivity target;

  /**
   * These views hold listeners that reference target, so they are kept here for unbind to detach.
   */
  private View rlHeaderView;
  private View rlTixingView;
  private View rlClearView;
  private View rlJubaoView;
  private View tvDeleteView;
  private View tvAddView;
  private View rlZhuyeView;

  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // Using the decor view as the root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class. The
    // quoted description is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // Lookup and cast are separate here because the same View is both stored in the field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so one burst of taps triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tixing, "field 'rlTixing' and method 'onViewClicked'");
    target.rlTixing = Utils.castView(view, R.id.rl_tixing, "field 'rlTixing'", RelativeLayout.class);
    rlTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jubao, "field 'rlJubao' and method 'onViewClicked'");
    target.rlJubao = Utils.castView(view, R.id.rl_jubao, "field 'rlJubao'", RelativeLayout.class);
    rlJubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_zhuye has no field on the target, so only the click method is wired and there is no
    // castView.
    view = Utils.findRequiredView(source, R.id.rl_zhuye, "method 'onViewClicked'");
    rlZhuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ivBack = null;
    target.tvBackTitle = null;
    target.tvHead = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.llTop = null;
    target.tvSign = null;
    target.rlHeader = null;
    target.llPerson = null;
    target.ivOpen = null;
    target.rlTixing = null;
    target.rlClear = null;
    target.rlJubao = null;
    target.tvDelete = null;
    target.tvAdd = null;

    // Removing the listeners breaks the link from each view back to target through the anonymous
    // listener classes.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    rlTixingView.setOnClickListener(null);
    rlTixingView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlJubaoView.setOnClickListener(null);
    rlJubaoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlZhuyeView.setOnClickListener(null);
    rlZhuyeView = null;
  }
}
