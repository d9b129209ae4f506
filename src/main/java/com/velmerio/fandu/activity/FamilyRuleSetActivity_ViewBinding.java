/*
 * Connects FamilyRuleSetActivity's etZugui and tvConfirm fields to their layout views and routes
 * taps on tv_confirm to onViewClicked; unbind undoes both and may be called only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class FamilyRuleSetActivity_ViewBinding implements Unbinder {
    private FamilyRuleSetActivity target;

    private View tvConfirmView;

    @UiThread
    public FamilyRuleSetActivity_ViewBinding(FamilyRuleSetActivity target) {
        // With only the activity given, views are looked up under its window's decor view, so the
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyRuleSetActivity_ViewBinding(final FamilyRuleSetActivity target, View source) {
        this.target = target;

        View view;
        target.etZugui = Utils.findRequiredViewAsType(source, R.id.et_zugui, "field 'etZugui'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly,
        // so a double tap sends one rule update rather than two.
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
        FamilyRuleSetActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etZugui = null;
        target.tvConfirm = null;

        // Detaching the listener removes the view's reference to the activity, which the anonymous
        // listener holds.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
