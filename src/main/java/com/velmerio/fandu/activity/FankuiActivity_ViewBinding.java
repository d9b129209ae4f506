/*
 * Links FankuiActivity's two RecyclerViews, its content EditText and its tv_fankui button to
 * layout views, and sends button clicks to onViewClicked. unbind clears all four fields and the
 * listener and may run only once.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;

public class FankuiActivity_ViewBinding implements Unbinder {
    private FankuiActivity target;

    private View tvFankuiView;

    @UiThread
    public FankuiActivity_ViewBinding(FankuiActivity target) {
        // Views are looked up under the activity window's decor view, which holds the content set
        // for the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws when the id is absent or the view is of another type,
        // so a layout missing any of these ids fails here instead of later with a null field.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_fankui, "field 'tvFankui' and method 'onViewClicked'");
        target.tvFankui = Utils.castView(view, R.id.tv_fankui, "field 'tvFankui'", TextView.class);
        tvFankuiView = view;
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // double tap submits the feedback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recycleViewBangzhu = Utils.findRequiredViewAsType(source, R.id.recycle_view_bangzhu, "field 'recycleViewBangzhu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FankuiActivity target = this.target;
        // Calling unbind twice throws, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.etContent = null;
        target.tvFankui = null;
        target.recycleViewBangzhu = null;

        // The listener is cleared so the button no longer keeps the activity reachable.
        tvFankuiView.setOnClickListener(null);
        tvFankuiView = null;
    }
}
