/*
 * Binds the views of a SharePopup. The constructor looks up twelve ids in a source view, assigns
 * eleven of them to the popup's fields and gives all twelve a debouncing click listener. Each
 * listener forwards the tapped view to the popup's onViewClicked(View), which must tell the
 * buttons apart by id. Every clicked view is also kept in a private field here, so unbind can
 * detach its listener later. unbind must run at most once after construction, because a second
 * call finds target already null and throws.
 */
package com.velmerio.fandu.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class SharePopup_ViewBinding implements Unbinder {
  /**
   * Popup whose fields are filled by the constructor. unbind sets it to null, and a null value
   * also marks the binding as released.
   */
  private SharePopup target;

  /**
   * Each View field below holds the same object given to the matching popup field, or for copy
   * link the clicked view alone. They are kept so unbind can still reach the views after the
   * popup's fields are nulled.
   */
  private View ivCloseView;

  private View tvWeixinView;

  private View tvPengyouquanView;

  private View tvQqView;

  private View tvQqKongjianView;

  private View tvWeiboView;

  private View tvDianzanView;

  private View tvShoucangView;

  private View tvGentieView;

  private View tvDashangView;

  private View tvJubaoView;

  private View tvCopyLinkView;

  /**
   * Passes the popup itself as the lookup root, so this form needs the popup's own view tree to
   * already contain every id looked up below.
   */
  @UiThread
  public SharePopup_ViewBinding(SharePopup target) {
    this(target, target);
  }

  @UiThread
  public SharePopup_ViewBinding(final SharePopup target, View source) {
    this.target = target;

    // One local is reused for each id. The steps are: find the view (throwing with the quoted
    // description if the id is missing), cast it to the field's type, remember it here, then
    // attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, across all such listeners, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pengyouquan, "field 'tvPengyouquan' and method 'onViewClicked'");
    target.tvPengyouquan = Utils.castView(view, R.id.tv_pengyouquan, "field 'tvPengyouquan'", TextView.class);
    tvPengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_kongjian, "field 'tvQqKongjian' and method 'onViewClicked'");
    target.tvQqKongjian = Utils.castView(view, R.id.tv_qq_kongjian, "field 'tvQqKongjian'", TextView.class);
    tvQqKongjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'onViewClicked'");
    target.tvWeibo = Utils.castView(view, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    tvWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onViewClicked'");
    target.tvDianzan = Utils.castView(view, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    tvDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'onViewClicked'");
    target.tvShoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    tvShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gentie, "field 'tvGentie' and method 'onViewClicked'");
    target.tvGentie = Utils.castView(view, R.id.tv_gentie, "field 'tvGentie'", TextView.class);
    tvGentieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dashang, "field 'tvDashang' and method 'onViewClicked'");
    target.tvDashang = Utils.castView(view, R.id.tv_dashang, "field 'tvDashang'", TextView.class);
    tvDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onViewClicked'");
    target.tvJubao = Utils.castView(view, R.id.tv_jubao, "field 'tvJubao'", TextView.class);
    tvJubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Copy link has a handler but no popup field, so its lookup message names only the method. For
    // the same reason, unbind has no popup field to null for it.
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "method 'onViewClicked'");
    tvCopyLinkView = view;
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
    // Reading into a local and nulling this.target before anything else makes a repeat call fail
    // at the null check instead of touching views that were already cleared.
    SharePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eleven popup fields are nulled. There is none for copy link because it was never assigned
    // one.
    target.ivClose = null;
    target.tvWeixin = null;
    target.tvPengyouquan = null;
    target.tvQq = null;
    target.tvQqKongjian = null;
    target.tvWeibo = null;
    target.tvDianzan = null;
    target.tvShoucang = null;
    target.tvGentie = null;
    target.tvDashang = null;
    target.tvJubao = null;

    // Each anonymous listener captured target, so removing the listeners drops those references
    // from the views back to the popup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvPengyouquanView.setOnClickListener(null);
    tvPengyouquanView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvQqKongjianView.setOnClickListener(null);
    tvQqKongjianView = null;
    tvWeiboView.setOnClickListener(null);
    tvWeiboView = null;
    tvDianzanView.setOnClickListener(null);
    tvDianzanView = null;
    tvShoucangView.setOnClickListener(null);
    tvShoucangView = null;
    tvGentieView.setOnClickListener(null);
    tvGentieView = null;
    tvDashangView.setOnClickListener(null);
    tvDashangView = null;
    tvJubaoView.setOnClickListener(null);
    tvJubaoView = null;
    tvCopyLinkView.setOnClickListener(null);
    tvCopyLinkView = null;
  }
}
