/*
 * Binds the create-family screen's layout to the fields of FamilyCreateActivity and routes clicks
 * on five of those views to the activity. The constructor looks up each view by id in the given
 * root, stores it in the activity's field and, for the clickable ones, also keeps it in a private
 * field of this class. unbind() reverses this: it clears the activity's fields, then uses the
 * private copies to detach the click listeners. unbind() may run once per binding.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class FamilyCreateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is active; unbind() sets it to null and uses a null value to
   * detect a second call.
   */
  private FamilyCreateActivity target;

  /**
   * Private copies of the clickable views, kept because unbind() clears the activity's own fields
   * before it detaches the listeners.
   */
  private View rlHeadView;
  private View flFrontView;
  private View flBackView;
  private View ivCheckedView;
  private View tvTijiaoView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups will fail.
   */
  public FamilyCreateActivity_ViewBinding(FamilyCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has another type; the quoted
   * description names the field in that error.
   */
  public FamilyCreateActivity_ViewBinding(final FamilyCreateActivity target, View source) {
    this.target = target;

    View view;
    target.etCreatorName = Utils.findRequiredViewAsType(source, R.id.et_creator_name, "field 'etCreatorName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etJiazuName = Utils.findRequiredViewAsType(source, R.id.et_jiazu_name, "field 'etJiazuName'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // For clickable views the lookup and the cast are separate steps because the raw view is kept
    // in the private field as well as in the activity.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    // All five listeners call the same onViewClicked, so the activity must branch on the clicked
    // view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGuize = Utils.findRequiredViewAsType(source, R.id.et_guize, "field 'etGuize'", EditText.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.ivFrontJia = Utils.findRequiredViewAsType(source, R.id.iv_front_jia, "field 'ivFrontJia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_front, "field 'flFront' and method 'onViewClicked'");
    target.flFront = Utils.castView(view, R.id.fl_front, "field 'flFront'", FrameLayout.class);
    flFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBackMian = Utils.findRequiredViewAsType(source, R.id.iv_backmian, "field 'ivBackMian'", ImageView.class);
    target.ivBackJia = Utils.findRequiredViewAsType(source, R.id.iv_back_jia, "field 'ivBackJia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checked, "field 'ivChecked' and method 'onViewClicked'");
    target.ivChecked = Utils.castView(view, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    ivCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgreeContent = Utils.findRequiredViewAsType(source, R.id.tv_agree_content, "field 'tvAgreeContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyCreateActivity target = this.target;
    // A second unbind() fails here instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCreatorName = null;
    target.etCardNo = null;
    target.etPhone = null;
    target.etJiazuName = null;
    target.ivHead = null;
    target.ivMore = null;
    target.rlHead = null;
    target.etGuize = null;
    target.ivFront = null;
    target.ivFrontJia = null;
    target.flFront = null;
    target.ivBackMian = null;
    target.ivBackJia = null;
    target.flBack = null;
    target.ivChecked = null;
    target.llAgree = null;
    target.tvTijiao = null;
    target.tvAgreeContent = null;

    // The activity's rlHead field is already null here, so the private copy is the only remaining
    // reference to the view.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    flFrontView.setOnClickListener(null);
    flFrontView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    ivCheckedView.setOnClickListener(null);
    ivCheckedView = null;
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
  }
}
