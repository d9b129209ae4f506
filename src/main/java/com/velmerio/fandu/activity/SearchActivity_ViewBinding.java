/*
 * Connects a SearchActivity to its layout: the constructor looks up each required view by id in
 * the source view, casts it and stores it in the matching activity field. It also wires three of
 * those views to the activity's onViewClicked through debouncing click listeners. unbind reverses
 * this, nulling the fields and removing the listeners, and may run only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.FlowLayoutView;
import com.google.android.material.tabs.TabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SearchActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View ivClearView;
  private View tvSousouView;
  private View ivDelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with a message naming the field, rather than
    // leaving the field null.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener drops a click that arrives right after another one, then forwards
    // the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sousou, "field 'tvSousou' and method 'onViewClicked'");
    target.tvSousou = Utils.castView(view, R.id.tv_sousou, "field 'tvSousou'", TextView.class);
    tvSousouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleViewLishi = Utils.findRequiredViewAsType(source, R.id.recycle_view_lishi, "field 'recycleViewLishi'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayoutView.class);
    target.recycleViewResoubang = Utils.findRequiredViewAsType(source, R.id.recycle_view_resoubang, "field 'recycleViewResoubang'", RecyclerView.class);
    target.llJilu = Utils.findRequiredViewAsType(source, R.id.ll_jilu, "field 'llJilu'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivClear = null;
    target.tvSousou = null;
    target.recycleViewLishi = null;
    target.flowLayout = null;
    target.recycleViewResoubang = null;
    target.llJilu = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llResult = null;
    target.ivDel = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSousouView.setOnClickListener(null);
    tvSousouView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
