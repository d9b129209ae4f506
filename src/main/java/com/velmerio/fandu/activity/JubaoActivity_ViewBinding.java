/*
 * Wires JubaoActivity to its layout by finding eight views under a root view and storing each in
 * the matching field. It routes clicks on the submit view to the activity's no-argument
 * onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CircleImageView;

public class JubaoActivity_ViewBinding implements Unbinder {
  private JubaoActivity target;

  /**
   * Stored so unbind can detach the submit view's click listener.
   */
  private View view2131297586;

  public JubaoActivity_ViewBinding(JubaoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public JubaoActivity_ViewBinding(final JubaoActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadHuifuren = Utils.findRequiredViewAsType(source, R.id.iv_head_huifuren, "field 'ivHeadHuifuren'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.recycleViewLeixing = Utils.findRequiredViewAsType(source, R.id.recycle_view_leixing, "field 'recycleViewLeixing'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // The submit view fills a field and takes a listener, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    view2131297586 = view;
    // The debounced listener drops a repeated quick tap, and it calls the handler without the view
    // because JubaoActivity's onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JubaoActivity target = this.target;
    // A second unbind throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadHuifuren = null;
    target.tvNickname = null;
    target.llTop = null;
    target.tvDesc = null;
    target.rlHeader = null;
    target.recycleViewLeixing = null;
    target.etReason = null;
    target.tvTijiao = null;

    // Detaching the listener removes its reference to the activity.
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
  }
}
