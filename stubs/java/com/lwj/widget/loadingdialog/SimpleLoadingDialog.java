// Stand-in for LoadingDialog's SimpleLoadingDialog: a small dialog with a spinner and a message.
package com.lwj.widget.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleLoadingDialog extends Dialog {
    private final TextView message;

    public SimpleLoadingDialog(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        message = new TextView(context);
        message.setPadding(0, pad / 2, 0, 0);
        box.addView(new ProgressBar(context));
        box.addView(message);
        setContentView(box);
        setCanceledOnTouchOutside(false);
    }

    /** Shows the dialog with the message. */
    public void showFirst(String message) {
        this.message.setText(message);
        if (!isShowing()) show();
    }

    /** Shows the result message in the dialog. */
    public void showResult(String message) {
        showFirst(message);
    }
}
