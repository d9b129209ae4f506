/*
 * Finds FamilyInfoActivity's avatar, name, introduction, save text and admin block by id and
 * stores them on the activity. It also gives seven views debouncing listeners that forward the
 * tapped view to onViewClicked. Five of those views, the link texts, are found only for their
 * listeners and have no field on the activity. The seven click views are kept here so unbind can
 * remove their listeners after it clears the five fields.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

/**
 * Binds the family views; the avatar, the save text and the five links all call onViewClicked.
 */
public class FamilyInfoActivity_ViewBinding implements Unbinder {
  private FamilyInfoActivity target;

  /**
   * Each ...ClickView field exists only so unbind can detach that view's listener.
   */
  private View ivHeadClickView;

  private View tvSaveClickView;

  private View tvZuguiClickView;

  private View tvZuzhangClickView;

  private View tvFengjinClickView;

  private View tvShensuClickView;

  private View tvTousuClickView;

  public FamilyInfoActivity_ViewBinding(FamilyInfoActivity target) {
    // With no view given, lookups cover the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyInfoActivity_ViewBinding(final FamilyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    // A repeated tap that lands before the first one has been handled is dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; a missing id or a wrong type throws here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGuanli = Utils.findRequiredViewAsType(source, R.id.ll_guanli, "field 'llGuanli'", LinearLayout.class);
    // tv_zugui has no activity field, so the message names only the method; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_zugui, "method 'onViewClicked'");
    tvZuguiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuzhang, "method 'onViewClicked'");
    tvZuzhangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fengjin, "method 'onViewClicked'");
    tvFengjinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shensu, "method 'onViewClicked'");
    tvShensuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tousu, "method 'onViewClicked'");
    tvTousuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyInfoActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only five of the bound views were stored on the activity, so only five fields are cleared.
    target.ivHead = null;
    target.tvName = null;
    target.etIntroduction = null;
    target.tvSave = null;
    target.llGuanli = null;

    // Each listener captures target, so all seven are removed before their view references are
    // dropped.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvZuguiClickView.setOnClickListener(null);
    tvZuguiClickView = null;
    tvZuzhangClickView.setOnClickListener(null);
    tvZuzhangClickView = null;
    tvFengjinClickView.setOnClickListener(null);
    tvFengjinClickView = null;
    tvShensuClickView.setOnClickListener(null);
    tvShensuClickView = null;
    tvTousuClickView.setOnClickListener(null);
    tvTousuClickView = null;
  }
}
