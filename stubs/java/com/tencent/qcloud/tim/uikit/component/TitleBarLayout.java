// Stand-in for TUIKit's TitleBarLayout: a bar with a left icon, a middle title and a right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView left, middle, right;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        left = new TextView(context);
        left.setText("‹");
        left.setTextSize(22);
        middle = new TextView(context);
        middle.setTextSize(17);
        middle.setTextColor(Color.BLACK);
        middle.setGravity(Gravity.CENTER);
        right = new TextView(context);
        right.setText("⋯");
        right.setTextSize(22);
        addView(left);
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right);
    }

    public View getRightIcon() {
        return right;
    }

    public TextView getMiddleTitle() {
        return middle;
    }

    public View getLeftIcon() {
        return left;
    }
}
