package com.velmerio.fandu.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view (the circleimageview library's view under the app's name).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
