package com.velmerio.fandu.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts up while a recording runs, showing the time as "mm:ss" in the view.
 */
public class TimeUpper {
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    public TimeUpper(TextView textView) {
        this.textView = textView;
    }

    /**
     * Starts again from 00:00.
     */
    public void startRun() {
        handler.removeCallbacks(tick);
        seconds = 0;
        tick.run();
    }

    /**
     * Stops counting; the view keeps the last time.
     */
    public void endRun() {
        handler.removeCallbacks(tick);
    }

    private void show() {
        textView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
