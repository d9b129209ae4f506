/*
 * Connects CommentHuifuAllPopup's annotated fields and click handler to views found in a source
 * view. The constructor looks up each id, casts it and stores it on the target; for iv_close and
 * et_content it also keeps the view and sets a debouncing click listener that calls onViewClicked.
 * unbind reverses this by nulling every target field, removing both click listeners and dropping
 * the kept views, and it throws if it is called a second time.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CircleImageView;

public class CommentHuifuAllPopup_ViewBinding implements Unbinder {
  private CommentHuifuAllPopup target;

  /**
   * Kept only so unbind can remove the click listener set on it; etContentView serves the same
   * role.
   */
  private View ivCloseView;

  private View etContentView;

  @UiThread
  public CommentHuifuAllPopup_ViewBinding(CommentHuifuAllPopup target) {
    // The single-argument form uses the popup itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public CommentHuifuAllPopup_ViewBinding(final CommentHuifuAllPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent, and
    // castView then checks the declared type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener forwards the click to onViewClicked and ignores rapid repeat clicks
    // for a short time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHuifuNum = Utils.findRequiredViewAsType(source, R.id.tv_huifu_num, "field 'tvHuifuNum'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    etContentView = view;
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
    CommentHuifuAllPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind stops at the check above instead of touching
    // the views again.
    this.target = null;

    target.ivClose = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.llTop = null;
    target.tvTime = null;
    target.ivMore = null;
    target.rlHeader = null;
    target.tvContent = null;
    target.tvHuifuNum = null;
    target.recycleView = null;
    target.etContent = null;

    // Removing the listeners stops these views from calling into the popup after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
  }
}
