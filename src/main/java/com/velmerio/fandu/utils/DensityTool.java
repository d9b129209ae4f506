package com.velmerio.fandu.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View sizes in pixels.
 */
public class DensityTool {

    /**
     * Gives the view a fixed width and height in pixels.
     */
    public static void setWH(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
