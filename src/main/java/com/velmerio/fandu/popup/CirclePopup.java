/*
 * Shows a centered popup holding a progress bar and a percent label; callers push integer progress
 * values in and both views update together.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmerio.fandu.R;
import com.velmerio.fandu.widget.CustomizeProgressBarView;
import com.lxj.xpopup.core.CenterPopupView;

public class CirclePopup extends CenterPopupView {
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.progress_bar_id)
    CustomizeProgressBarView progressBarId;

    public CirclePopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the two annotated views; setProgress depends on this having run, since both fields
        // stay null until onCreate.
        ButterKnife.bind(this);
    }

    public void setProgress(int progress) {
        progressBarId.setProgress(progress);
        // The label shows the same integer with a percent sign, so 45 gives "45%".
        tvDaojishi.setText(progress + "%");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_circle;
    }
}
