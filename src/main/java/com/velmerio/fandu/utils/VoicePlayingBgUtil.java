package com.velmerio.fandu.utils;

import android.os.Handler;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The "playing" animation of a voice icon: while a recording plays, the icon the view shows steps
 * through three brightness frames; stopping shows it plainly again. The screens make a new one
 * on every tap, so starting one stops the one that was animating the same view.
 */
public class VoicePlayingBgUtil {
    private static final int[] FRAMES = {255, 150, 60};
    private static final long FRAME_MILLIS = 300;
    private static final Map<ImageView, VoicePlayingBgUtil> RUNNING = new WeakHashMap<>();
    private final Handler handler;
    private ImageView imageView;
    private int modelType;
    private int frame;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            frame = (frame + 1) % FRAMES.length;
            imageView.setImageAlpha(FRAMES[frame]);
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public VoicePlayingBgUtil(Handler handler) {
        this.handler = handler;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * The icon's style; the callers use 1, the voice icon of a post.
     */
    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void voicePlay() {
        VoicePlayingBgUtil previous = RUNNING.put(imageView, this);
        if (previous != null && previous != this) {
            previous.stopPlay();
        }
        handler.removeCallbacks(step);
        frame = 0;
        imageView.setImageAlpha(FRAMES[0]);
        handler.postDelayed(step, FRAME_MILLIS);
    }

    public void stopPlay() {
        if (RUNNING.get(imageView) == this) {
            RUNNING.remove(imageView);
        }
        handler.removeCallbacks(step);
        imageView.setImageAlpha(FRAMES[0]);
    }
}
