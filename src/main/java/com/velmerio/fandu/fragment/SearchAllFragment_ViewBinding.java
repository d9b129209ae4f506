/*
 * Connects SearchAllFragment's annotated fields to views in its layout and routes clicks on
 * tv_guanzhu and ll_first_family to onViewClicked. The constructor does every lookup at once
 * against the source view, and unbind undoes them. view7f0904b9 and view7f090244 keep the two
 * clickable views so unbind can remove their listeners. Each instance binds one target and can be
 * unbound only once.
 */
package com.velmerio.fandu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAllFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private SearchAllFragment target;

  private View view7f0904b9;

  private View view7f090244;

  /**
   * Every lookup is required. The quoted description names the field, and for clickable views also
   * the method, and it appears in the error raised when a view is missing or has another type.
   */
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    // Temporary holder for the two views that need both a field and a click listener.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTiebaGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_tieba_guanzhu, "field 'tvTiebaGuanzhu'", TextView.class);
    target.tvTiebaNum = Utils.findRequiredViewAsType(source, R.id.tv_tieba_num, "field 'tvTiebaNum'", TextView.class);
    // tv_guanzhu is found as a plain View first, so the same object can be cast into the field,
    // kept in view7f0904b9 and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view7f0904b9 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so onViewClicked
    // runs once for a quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    target.rlMoreJiazu = Utils.findRequiredViewAsType(source, R.id.rl_more_jiazu, "field 'rlMoreJiazu'", RelativeLayout.class);
    target.recycleViewJiazu = Utils.findRequiredViewAsType(source, R.id.recycle_view_jiazu, "field 'recycleViewJiazu'", RecyclerView.class);
    target.rlMoreUser = Utils.findRequiredViewAsType(source, R.id.rl_more_user, "field 'rlMoreUser'", RelativeLayout.class);
    target.recycleViewUser = Utils.findRequiredViewAsType(source, R.id.recycle_view_user, "field 'recycleViewUser'", RecyclerView.class);
    target.recycleViewTiezi = Utils.findRequiredViewAsType(source, R.id.recycle_view_tiezi, "field 'recycleViewTiezi'", RecyclerView.class);
    // Follows the same pattern for ll_first_family, kept in view7f090244. onViewClicked tells the
    // two views apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_first_family, "field 'llFirstFamily' and method 'onViewClicked'");
    target.llFirstFamily = Utils.castView(view, R.id.ll_first_family, "field 'llFirstFamily'", LinearLayout.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAboutJiazu = Utils.findRequiredViewAsType(source, R.id.ll_about_jiazu, "field 'llAboutJiazu'", LinearLayout.class);
    target.llAboutUser = Utils.findRequiredViewAsType(source, R.id.ll_about_user, "field 'llAboutUser'", LinearLayout.class);
    target.llAboutTiezi = Utils.findRequiredViewAsType(source, R.id.ll_about_tiezi, "field 'llAboutTiezi'", LinearLayout.class);
    target.tvTopPostContent = Utils.findRequiredViewAsType(source, R.id.tv_top_post_content, "field 'tvTopPostContent'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchAllFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the views.
    target.ivHead = null;
    target.tvNickname = null;
    target.llTop = null;
    target.tvTiebaGuanzhu = null;
    target.tvTiebaNum = null;
    target.tvGuanzhu = null;
    target.tvType = null;
    target.tvContent = null;
    target.llZhiding = null;
    target.rlMoreJiazu = null;
    target.recycleViewJiazu = null;
    target.rlMoreUser = null;
    target.recycleViewUser = null;
    target.recycleViewTiezi = null;
    target.llFirstFamily = null;
    target.llAboutJiazu = null;
    target.llAboutUser = null;
    target.llAboutTiezi = null;
    target.tvTopPostContent = null;
    target.smartLayout = null;
    target.llNodata = null;

    // Detaches the listeners so the views no longer call back into the fragment.
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
