package com.velmerio.fandu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CustomRoundAngleImageView;

public class TiyanshijieduFragment_ViewBinding implements Unbinder {
  private TiyanshijieduFragment target;

  private View centerFengmianClickView;

  private View bottomFengmianClickView;

  private View cardVideoClickView;

  public TiyanshijieduFragment_ViewBinding(final TiyanshijieduFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_center_fengmian, "field 'ivCenterFengmian' and method 'onViewClicked'");
    target.ivCenterFengmian = Utils.castView(view, R.id.iv_center_fengmian, "field 'ivCenterFengmian'", CustomRoundAngleImageView.class);
    centerFengmianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_fengmian, "field 'ivBottomFengmian' and method 'onViewClicked'");
    target.ivBottomFengmian = Utils.castView(view, R.id.iv_bottom_fengmian, "field 'ivBottomFengmian'", ImageView.class);
    bottomFengmianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_youxi = Utils.findRequiredViewAsType(source, R.id.fl_youxi, "field 'fl_youxi'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.card_video, "field 'card_video' and method 'onViewClicked'");
    target.card_video = Utils.castView(view, R.id.card_video, "field 'card_video'", CardView.class);
    cardVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_bottom_fengmian1 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_fengmian1, "field 'iv_bottom_fengmian1'", CustomRoundAngleImageView.class);
    target.tvBofangliang = Utils.findRequiredViewAsType(source, R.id.tv_bofangliang, "field 'tvBofangliang'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TiyanshijieduFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCenterFengmian = null;
    target.ivBottomFengmian = null;
    target.fl_youxi = null;
    target.card_video = null;
    target.iv_bottom_fengmian1 = null;
    target.tvBofangliang = null;
    target.tvEnter = null;
    target.tvContent = null;
    target.llTop = null;

    centerFengmianClickView.setOnClickListener(null);
    centerFengmianClickView = null;
    bottomFengmianClickView.setOnClickListener(null);
    bottomFengmianClickView = null;
    cardVideoClickView.setOnClickListener(null);
    cardVideoClickView = null;
  }
}
