/*
 * Binds TxVideoPlayerActivity's player view, back arrow, title and top bar by id, with a debounced
 * listener that sends back-arrow taps to onViewClicked, and undoes all of this in unbind. Every
 * lookup is required, so the constructor throws if any of the four ids is missing or has another
 * type.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class TxVideoPlayerActivity_ViewBinding implements Unbinder {
    private TxVideoPlayerActivity target;

    private View ivFanhuiPreView;

    public TxVideoPlayerActivity_ViewBinding(TxVideoPlayerActivity target) {
        // Searches the whole window from its decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TxVideoPlayerActivity_ViewBinding(final TxVideoPlayerActivity target, View source) {
        this.target = target;

        // The activity later reassigns this field from findViewById with the same id.
        target.superVodPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superVodPlayerView'", SuperPlayerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_fanhui_pre, "field 'ivFanhuiPre' and method 'onViewClicked'");
        target.ivFanhuiPre = Utils.castView(view, R.id.iv_fanhui_pre, "field 'ivFanhuiPre'", ImageView.class);
        ivFanhuiPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TxVideoPlayerActivity target = this.target;
        // Throws if unbind already ran, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superVodPlayerView = null;
        target.ivFanhuiPre = null;
        target.tvTitle = null;
        target.rlTop = null;

        ivFanhuiPreView.setOnClickListener(null);
        ivFanhuiPreView = null;
    }
}
