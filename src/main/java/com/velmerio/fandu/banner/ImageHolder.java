/*
 * Holds a banner page whose root view is the ImageView itself; the constructor's cast throws
 * ClassCastException for any other root.
 */
package com.velmerio.fandu.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }

}
