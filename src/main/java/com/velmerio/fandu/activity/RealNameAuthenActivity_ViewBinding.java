/*
 * Connects RealNameAuthenActivity's five view fields to its layout, and sends clicks on the two
 * card images and the submit text to onViewClicked. Every lookup is required. A missing id or a
 * view of another type fails when binding, with the named field in the message, so the layout must
 * contain all five views. The three clickable views are kept in their own fields so that unbind
 * can remove their listeners after clearing the activity fields. A second unbind throws, because
 * target is set to null first.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class RealNameAuthenActivity_ViewBinding implements Unbinder {
  private RealNameAuthenActivity target;

  private View ivRenzheng1View;

  private View ivRenzheng2View;

  private View tvLijirenzhengView;

  public RealNameAuthenActivity_ViewBinding(RealNameAuthenActivity target) {
    // Given only the activity, all lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenActivity_ViewBinding(final RealNameAuthenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_renzheng1, "field 'ivRenzheng1' and method 'onViewClicked'");
    target.ivRenzheng1 = Utils.castView(view, R.id.iv_renzheng1, "field 'ivRenzheng1'", ImageView.class);
    ivRenzheng1View = view;
    // Each debounced click is passed on with the tapped view, and onViewClicked switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_renzheng2, "field 'ivRenzheng2' and method 'onViewClicked'");
    target.ivRenzheng2 = Utils.castView(view, R.id.iv_renzheng2, "field 'ivRenzheng2'", ImageView.class);
    ivRenzheng2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields get no listener, so unbind only sets them to null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_lijirenzheng, "field 'tvLijirenzheng' and method 'onViewClicked'");
    target.tvLijirenzheng = Utils.castView(view, R.id.tv_lijirenzheng, "field 'tvLijirenzheng'", TextView.class);
    tvLijirenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRenzheng1 = null;
    target.ivRenzheng2 = null;
    target.tvName = null;
    target.tvCardNum = null;
    target.tvLijirenzheng = null;

    // The listeners are removed through the kept views, because the activity's own fields were set
    // to null just above.
    ivRenzheng1View.setOnClickListener(null);
    ivRenzheng1View = null;
    ivRenzheng2View.setOnClickListener(null);
    ivRenzheng2View = null;
    tvLijirenzhengView.setOnClickListener(null);
    tvLijirenzhengView = null;
  }
}
