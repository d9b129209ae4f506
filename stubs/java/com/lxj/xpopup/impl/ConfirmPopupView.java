// Stand-in for XPopup's ConfirmPopupView: a centred title, message, cancel and confirm buttons, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final TextView title, content;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        title = new TextView(context);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        content = new TextView(context);
        content.setTextSize(15);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        box.addView(title);
        box.addView(content);
        box.addView(buttons);
        addView(box, new FrameLayout.LayoutParams((int) (280 * getResources().getDisplayMetrics().density), -2));
        cancel.setOnClickListener(v -> {
            // With a cancel listener set, the stub leaves the popup open, while the library's
            // cancel button calls the listener and then always dismisses.
            if (cancelListener != null) cancelListener.onCancel();
            else dismiss();
        });
        confirm.setOnClickListener(v -> {
            // The same holds on confirm, while the library dismisses after the listener unless
            // auto-dismiss has been turned off.
            if (confirmListener != null) confirmListener.onConfirm();
            else dismiss();
        });
    }

    /** Works before or after show(); the hint belongs to the input variant and is not shown. */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title.setText(title);
        this.content.setText(content);
        return this;
    }

    /** The listeners decide whether the popup closes; with none, either button just closes it. */
    public ConfirmPopupView setListener(OnConfirmListener confirm, OnCancelListener cancel) {
        confirmListener = confirm;
        cancelListener = cancel;
        return this;
    }
}
