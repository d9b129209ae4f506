package com.velmerio.fandu.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's caches (images Glide keeps, picked and recorded files).
 */
public class DataCleanManager {

    /**
     * Deletes everything in the internal and the external cache folder.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
