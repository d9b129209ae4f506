/*
 * Connects QianbaoGuanliActivity's four view fields to its layout, and sends clicks on the three
 * rows to onViewClicked. The constructor finds each id under the source view. A missing id or a
 * view of the wrong type fails with the quoted field name in the message. The three clickable
 * views are kept in their own fields so that unbind can detach their listeners after the activity
 * fields are cleared. unbind may run only once, because target is set to null first and a second
 * call throws.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class QianbaoGuanliActivity_ViewBinding implements Unbinder {
  private QianbaoGuanliActivity target;

  private View rlShimingView;

  private View rlZhifumimaView;

  private View rlShouquanView;

  public QianbaoGuanliActivity_ViewBinding(QianbaoGuanliActivity target) {
    // Given only the activity, all lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QianbaoGuanliActivity_ViewBinding(final QianbaoGuanliActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shiming, "field 'rlShiming' and method 'onViewClicked'");
    target.rlShiming = Utils.castView(view, R.id.rl_shiming, "field 'rlShiming'", RelativeLayout.class);
    rlShimingView = view;
    // Each debounced click is passed on with the tapped view, and onViewClicked switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifumima, "field 'rlZhifumima' and method 'onViewClicked'");
    target.rlZhifumima = Utils.castView(view, R.id.rl_zhifumima, "field 'rlZhifumima'", RelativeLayout.class);
    rlZhifumimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouquan, "field 'rlShouquan' and method 'onViewClicked'");
    target.rlShouquan = Utils.castView(view, R.id.rl_shouquan, "field 'rlShouquan'", RelativeLayout.class);
    rlShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QianbaoGuanliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.rlShiming = null;
    target.rlZhifumima = null;
    target.rlShouquan = null;

    // The listeners are removed through the kept views, because the activity's own fields were set
    // to null just above.
    rlShimingView.setOnClickListener(null);
    rlShimingView = null;
    rlZhifumimaView.setOnClickListener(null);
    rlZhifumimaView = null;
    rlShouquanView.setOnClickListener(null);
    rlShouquanView = null;
  }
}
