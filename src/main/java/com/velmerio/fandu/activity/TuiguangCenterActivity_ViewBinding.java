/*
 * Connects a TuiguangCenterActivity to the views in its layout. The constructor looks up each view
 * by resource id, stores it in the matching field of the activity, and attaches click listeners to
 * the two clickable text views; unbind reverses every step. The binding keeps the activity and the
 * two clickable views as its own state so unbind can clear them. It must be built after the
 * activity's content view exists, because every lookup is required and fails if its id is absent.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.google.android.material.appbar.AppBarLayout;

public class TuiguangCenterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private TuiguangCenterActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View tvYaoqinghaoyouView;
    private View tvViewAllView;

    /**
     * Uses the window's decor view as the search root, so any view in the whole window can be
     * found, including the content the activity set.
     */
    public TuiguangCenterActivity_ViewBinding(TuiguangCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TuiguangCenterActivity_ViewBinding(final TuiguangCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is missing from source or the view is not the requested class.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        View view;
        // Both clickable views call the same target.onViewClicked(View) and pass the clicked view,
        // so the activity has to tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_yaoqinghaoyou, "field 'tvYaoqinghaoyou' and method 'onViewClicked'");
        target.tvYaoqinghaoyou = Utils.castView(view, R.id.tv_yaoqinghaoyou, "field 'tvYaoqinghaoyou'", TextView.class);
        tvYaoqinghaoyouView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // accepted, until it re-enables itself on the main thread, so a fast double tap runs the
        // action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_view_all, "field 'tvViewAll' and method 'onViewClicked'");
        target.tvViewAll = Utils.castView(view, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
        tvViewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flHaibao = Utils.findRequiredViewAsType(source, R.id.fl_haibao, "field 'flHaibao'", FrameLayout.class);
        target.ivHaibao = Utils.findRequiredViewAsType(source, R.id.iv_haibao, "field 'ivHaibao'", ImageView.class);
        target.llSaveHaibao = Utils.findRequiredViewAsType(source, R.id.ll_save_haibao, "field 'llSaveHaibao'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TuiguangCenterActivity target = this.target;
        // Unbinding twice is an error: the first call sets target to null, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvBackTitle = null;
        target.tvHead = null;
        target.ivCol = null;
        target.tvEdit = null;
        target.rlToolbar = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.ivQr = null;
        target.tvYaoqinghaoyou = null;
        target.tvMoney = null;
        target.recycleView = null;
        target.tvViewAll = null;
        target.flHaibao = null;
        target.ivHaibao = null;
        target.llSaveHaibao = null;

        tvYaoqinghaoyouView.setOnClickListener(null);
        tvYaoqinghaoyouView = null;
        tvViewAllView.setOnClickListener(null);
        tvViewAllView = null;
    }
}
