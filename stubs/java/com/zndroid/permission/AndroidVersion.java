// Stand-in for the permission library's AndroidVersion: tells the platform level the app runs on.
package com.zndroid.permission;

import android.os.Build;

public final class AndroidVersion {
    /** True from Android 13 (API 33), where media permissions replace the storage ones. */
    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
