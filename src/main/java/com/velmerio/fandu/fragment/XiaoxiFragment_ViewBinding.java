package com.velmerio.fandu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Binds the four counts and the conversation list; the four rows call onViewClicked.
 */
public class XiaoxiFragment_ViewBinding implements Unbinder {
  private XiaoxiFragment target;

  private View llPinglunClickView;

  private View llTongzhiClickView;

  private View llShenqingClickView;

  private View llHaoyouClickView;

  public XiaoxiFragment_ViewBinding(final XiaoxiFragment target, View source) {
    this.target = target;

    View view;
    target.tvPinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
    target.tvTongzhiNum = Utils.findRequiredViewAsType(source, R.id.tv_tongzhi_num, "field 'tvTongzhiNum'", TextView.class);
    target.tvShenqingNum = Utils.findRequiredViewAsType(source, R.id.tv_shenqing_num, "field 'tvShenqingNum'", TextView.class);
    target.tvHaoyouNum = Utils.findRequiredViewAsType(source, R.id.tv_haoyou_num, "field 'tvHaoyouNum'", TextView.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'onViewClicked'");
    llPinglunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongzhi, "method 'onViewClicked'");
    llTongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenqing, "method 'onViewClicked'");
    llShenqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haoyou, "method 'onViewClicked'");
    llHaoyouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XiaoxiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinglunNum = null;
    target.tvTongzhiNum = null;
    target.tvShenqingNum = null;
    target.tvHaoyouNum = null;
    target.conversationLayout = null;

    llPinglunClickView.setOnClickListener(null);
    llPinglunClickView = null;
    llTongzhiClickView.setOnClickListener(null);
    llTongzhiClickView = null;
    llShenqingClickView.setOnClickListener(null);
    llShenqingClickView = null;
    llHaoyouClickView.setOnClickListener(null);
    llHaoyouClickView = null;
  }
}
