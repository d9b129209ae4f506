/*
 * Wires JifenduihuanhuiyuanActivity to its layout by finding each bound view under a root view and
 * storing it in the matching activity field. The back and open views also get click listeners that
 * call the activity's onViewClicked. unbind reverses all of this and may run only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CircleImageView;

public class JifenduihuanhuiyuanActivity_ViewBinding implements Unbinder {
  private JifenduihuanhuiyuanActivity target;

  /**
   * Stored so unbind can remove the click listener from the back view.
   */
  private View view2131296749;

  private View view2131297517;

  public JifenduihuanhuiyuanActivity_ViewBinding(JifenduihuanhuiyuanActivity target) {
    // The window's decor view is the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public JifenduihuanhuiyuanActivity_ViewBinding(final JifenduihuanhuiyuanActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // This view both fills a field and takes a click listener, so it is found once and then cast,
    // and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    view2131296749 = view;
    // The debouncing listener drops a repeated click that comes before it re-enables itself, so
    // one quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
  }

  @Override
  public void unbind() {
    JifenduihuanhuiyuanActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDesc = null;
    target.recycleView = null;
    target.ivMyFanhui = null;
    target.rlHeader = null;
    target.tvOpen = null;
    target.tvQuanyi = null;

    // Removing the listeners drops their references to the activity along with the view fields.
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
  }
}
