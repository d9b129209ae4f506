/*
 * Binds the title text, back arrow and top bar of TxVideoPlayer2Activity by id and routes taps on
 * the back arrow to its onViewClicked. unbind clears those fields and removes the listener. The
 * player view is not bound here, because the activity looks it up itself.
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

public class TxVideoPlayer2Activity_ViewBinding implements Unbinder {
    private TxVideoPlayer2Activity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View ivFanhuiPreView;

    public TxVideoPlayer2Activity_ViewBinding(TxVideoPlayer2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TxVideoPlayer2Activity_ViewBinding(final TxVideoPlayer2Activity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_fanhui_pre, "field 'ivFanhuiPre' and method 'onViewClicked'");
        target.ivFanhuiPre = Utils.castView(view, R.id.iv_fanhui_pre, "field 'ivFanhuiPre'", ImageView.class);
        ivFanhuiPreView = view;
        // Debounced, so a rapid second tap is ignored until the listener re-enables itself; the
        // handler calls the no-argument onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TxVideoPlayer2Activity target = this.target;
        // Throws on a second unbind, because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivFanhuiPre = null;
        target.rlTop = null;

        ivFanhuiPreView.setOnClickListener(null);
        ivFanhuiPreView = null;
    }
}
