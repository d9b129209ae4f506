package com.velmerio.fandu.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.velmerio.fandu.base.BaseApp;

import java.io.File;

/**
 * App-wide helpers: the success and warning toasts, debug logging and the recording directory.
 */
public class ToolsUtils {

    public static void showSuccess(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showWarning(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * The directory voice recordings are written to; created when missing.
     */
    public static String getFilePath(Context context) {
        File dir = new File(context.getFilesDir(), "record");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
