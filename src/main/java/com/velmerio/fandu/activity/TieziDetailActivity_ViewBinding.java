/*
 * Binding for TieziDetailActivity built on the base list binding: after the parent constructor, it
 * stores nineteen views on the activity. Eight of them get debounced listeners that all call
 * onViewClicked with the tapped view: ivFanhui, tvTiebaGuanzhu, llJiazu, ivMore, tvPinglun,
 * ivShare, ivShoucang and tvGuanzhu. unbind mirrors the constructor: it nulls the nineteen fields,
 * removes the eight listeners, then runs the parent's unbind.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.MyRecycleViewActivity_ViewBinding;
import com.velmerio.fandu.widget.CircleImageView;

public class TieziDetailActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * This level's own target, set after super so the parent's lookups happen first; unbind checks
   * and clears it.
   */
  private TieziDetailActivity target;

  /**
   * Eight views kept only so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View fanhuiClickView;

  private View moreClickView;

  private View jiazuClickView;

  private View guanzhuClickView;

  private View shareClickView;

  private View pinglunClickView;

  private View shoucangClickView;

  private View tiebaGuanzhuClickView;

  public TieziDetailActivity_ViewBinding(TieziDetailActivity target) {
    // Searches the whole window from the decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public TieziDetailActivity_ViewBinding(final TieziDetailActivity target, View source) {
    // The parent's bindings run first; if one of its views is missing, it throws before any view
    // here is touched.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    fanhuiClickView = view;
    // Debounced: a tap is dropped while a previous tap's posted re-enable step has not yet run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTop and tvTiebaNum are looked up and typed but get no listener.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTiebaNum = Utils.findRequiredViewAsType(source, R.id.tv_tieba_num, "field 'tvTiebaNum'", TextView.class);
    // Like ivFanhui, tvTiebaGuanzhu is stored and made clickable from one lookup, so the field and
    // the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_tieba_guanzhu, "field 'tvTiebaGuanzhu' and method 'onViewClicked'");
    target.tvTiebaGuanzhu = Utils.castView(view, R.id.tv_tieba_guanzhu, "field 'tvTiebaGuanzhu'", TextView.class);
    tiebaGuanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivHeadFamily and ivHead are typed as the project's CircleImageView, so the layout must use
    // that class at these ids.
    target.ivHeadFamily = Utils.findRequiredViewAsType(source, R.id.iv_head_family, "field 'ivHeadFamily'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiazu, "field 'llJiazu' and method 'onViewClicked'");
    target.llJiazu = Utils.castView(view, R.id.ll_jiazu, "field 'llJiazu'", LinearLayout.class);
    jiazuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // etContent is bound as a TextView, so a plain TextView or any subclass such as EditText
    // satisfies the cast at this id.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun' and method 'onViewClicked'");
    // tvPinglun is cast to ImageView; the view at tv_pinglun must be an ImageView or a subclass,
    // or castView throws IllegalStateException.
    target.tvPinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tvPinglun'", ImageView.class);
    pinglunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    shoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Lottie view and the loading row are only stored here; nothing in this binding starts or
    // hides them.
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    guanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recycleView and smartLayout are stored typed as RecyclerView and SmartRefreshLayout; a
    // layout that uses an unrelated class at either id fails at bind time.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TieziDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws here and never reaches
    // super.unbind.
    this.target = null;

    target.ivFanhui = null;
    target.llTop = null;
    target.tvTiebaNum = null;
    target.tvTiebaGuanzhu = null;
    target.ivHeadFamily = null;
    target.llJiazu = null;
    target.ivMore = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.etContent = null;
    target.tvPinglun = null;
    target.ivShare = null;
    target.ivShoucang = null;
    target.lottieView = null;
    target.llLoading = null;
    target.tvGuanzhu = null;
    target.recycleView = null;
    target.ivVip = null;
    target.smartLayout = null;

    // Listener removal uses the kept views because the matching activity fields are already null.
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    jiazuClickView.setOnClickListener(null);
    jiazuClickView = null;
    guanzhuClickView.setOnClickListener(null);
    guanzhuClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    pinglunClickView.setOnClickListener(null);
    pinglunClickView = null;
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
    tiebaGuanzhuClickView.setOnClickListener(null);
    tiebaGuanzhuClickView = null;

    // The parent is unbound last, after this level has released its views.
    super.unbind();
  }
}
