package com.velmerio.fandu.utils;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one recording at a time: an uploaded key, a URL or a local file.
 */
public class VoicePlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private ProgressListener mProgressListener;
    private boolean prepared;
    private boolean playWhenPrepared;

    public interface ProgressListener {
        /** The recording played to its end, or could not be played. */
        void complete();
    }

    public VoicePlayer() {
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> complete());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            complete();
            return true;
        });
    }

    /**
     * Loads the recording, stopping the one before; play() starts it.
     */
    public void playUrl(String url) {
        prepared = false;
        playWhenPrepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(TextUtil.getImagePath(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("VoicePlayer", "playUrl " + url, e);
            complete();
        }
    }

    /**
     * Starts the loaded recording, at once or as soon as it is ready.
     */
    public void play() {
        if (prepared) {
            mediaPlayer.start();
        } else {
            playWhenPrepared = true;
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void setmProgressListener(ProgressListener listener) {
        mProgressListener = listener;
    }

    private void complete() {
        if (mProgressListener != null) {
            mProgressListener.complete();
        }
    }
}
