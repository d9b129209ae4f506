package com.velmerio.fandu.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velmerio.fandu.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Video helpers.
 */
public class MediaUtils {

    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }

    /**
     * Takes the first frame of the video on a worker thread, saves it as a JPEG in the cache
     * folder and hands the file to the listener on the main thread. A video whose frame can't be
     * read gives no call.
     */
    public static void getImageForVideo(String videoPath, OnLoadVideoImageListener listener) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                Bitmap frame = retriever.getFrameAtTime();
                if (frame == null) {
                    return;
                }
                File file = new File(BaseApp.getContext().getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                new Handler(Looper.getMainLooper()).post(() -> listener.onLoadImage(file));
            } catch (Exception e) {
                Log.e("MediaUtils", "cover of " + videoPath, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
