package com.velmerio.fandu.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoHolder extends RecyclerView.ViewHolder {

    public VideoHolder(View view) {
        super(view);
    }

}
