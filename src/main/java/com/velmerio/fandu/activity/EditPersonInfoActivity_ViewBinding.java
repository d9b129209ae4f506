/*
 * Finds fifteen views of EditPersonInfoActivity in a view tree: toolbar parts, the username text,
 * the nickname field, the avatar, sex, address, description and id views. It assigns each to the
 * activity's field of the same name. Five of them, the edit text, avatar, sex, address and id
 * views, get debouncing listeners that all call onViewClicked with the tapped view, and those five
 * are also kept here. unbind reverses both steps: it nulls every field on the activity, then
 * removes the five listeners.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CircleImageView;

/**
 * Holds the target and the five clickable views from construction until unbind.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  private EditPersonInfoActivity target;

  /**
   * One field per clickable view; each is read only in unbind, to detach its listener.
   */
  private View myHeadClickView;

  private View addressClickView;

  private View editClickView;

  private View idClickView;

  private View sexClickView;

  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    // With no view given, lookups cover the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every listener passes the same handler the tapped view, so onViewClicked has to switch on
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views bound with findRequiredViewAsType get no listener; a missing id or a wrong type
    // throws here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvYonghuming = Utils.findRequiredViewAsType(source, R.id.tv_yonghuming, "field 'tvYonghuming'", TextView.class);
    // tvNickname is bound as an EditText, despite its tv prefix, so its type in the layout must be
    // an EditText.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    // castView throws with the message naming field 'ivMyHead' if the view at iv_my_head is not a
    // CircleImageView.
    view = Utils.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead' and method 'onViewClicked'");
    target.ivMyHead = Utils.castView(view, R.id.iv_my_head, "field 'ivMyHead'", CircleImageView.class);
    myHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    idClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two views are bound without listeners.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    // A second unbind throws instead of clearing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are set to null so the activity holds no views after unbind.
    target.tvEdit = null;
    target.ivBack = null;
    target.tvBackTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvYonghuming = null;
    target.tvNickname = null;
    target.tvHead = null;
    target.ivMyHead = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.etDesc = null;
    target.tvId = null;
    target.rlToolbar = null;
    target.ivCol = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    myHeadClickView.setOnClickListener(null);
    myHeadClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    idClickView.setOnClickListener(null);
    idClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
  }
}
