/*
 * Binds tv_num, recycle_view and rl_shenqing from the layout into FamilyZuzhangManageActivity and
 * sends rl_shenqing clicks to onViewClicked. unbind clears those fields and the listener, and a
 * second unbind throws.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class FamilyZuzhangManageActivity_ViewBinding implements Unbinder {
    private FamilyZuzhangManageActivity target;

    private View rlShenqingView;

    @UiThread
    public FamilyZuzhangManageActivity_ViewBinding(FamilyZuzhangManageActivity target) {
        // The decor view is the lookup root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyZuzhangManageActivity_ViewBinding(final FamilyZuzhangManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, rather than leaving the field null.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_shenqing, "field 'rlShenqing' and method 'onViewClicked'");
        target.rlShenqing = Utils.castView(view, R.id.rl_shenqing, "field 'rlShenqing'", RelativeLayout.class);
        rlShenqingView = view;
        // Debouncing drops a second click that arrives too soon after the first, so a quick double
        // tap opens the application list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyZuzhangManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.recycleView = null;
        target.rlShenqing = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener holds.
        rlShenqingView.setOnClickListener(null);
        rlShenqingView = null;
    }
}
