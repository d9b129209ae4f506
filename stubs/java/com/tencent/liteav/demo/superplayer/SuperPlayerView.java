// Stand-in for the super player's SuperPlayerView: a video renderer can't be had, so a plain black view keeps the url, the play state and the window/full-screen mode, and shows them as text.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    private final TextView label;
    private OnSuperPlayerViewCallback callback;
    private String url;
    private boolean playing;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(-1, -1));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback cb) {
        callback = cb;
    }

    /** Takes the model's url and counts as playing it. */
    public void playWithModel(SuperPlayerModel model) {
        url = model.url;
        playing = true;
        show();
        if (callback != null) callback.onPlaying();
    }

    /** Enters full screen; the callback hears of it when the mode changes. */
    public void toSwitchFullMode(SuperPlayerDef.PlayerMode mode) {
        switchMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
    }

    /** Returns to the window; the callback hears of it when the mode changes. */
    public void toSwitchWindowMode(SuperPlayerDef.PlayerMode mode) {
        switchMode(SuperPlayerDef.PlayerMode.WINDOW);
    }

    private void switchMode(SuperPlayerDef.PlayerMode newMode) {
        if (mode == newMode) return;
        mode = newMode;
        show();
        if (callback == null) return;
        if (newMode == SuperPlayerDef.PlayerMode.FULLSCREEN) callback.onStartFullScreenPlay();
        else callback.onStopFullScreenPlay();
    }

    public void onPause() {
        playing = false;
        show();
    }

    /** Plays again what a pause stopped. */
    public void onResume() {
        playing = url != null;
        show();
    }

    /** Lets go of the url; nothing plays until the next playWithModel. */
    public void resetPlayer() {
        url = null;
        playing = false;
        show();
    }

    private void show() {
        label.setText((playing ? "▶ " : "❚❚ ") + (url == null ? "" : url) + (mode == SuperPlayerDef.PlayerMode.FULLSCREEN ? "\n(全屏)" : ""));
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onPlayEnd();

        void onError(int code);

        void onShowCacheListClick();
    }
}
