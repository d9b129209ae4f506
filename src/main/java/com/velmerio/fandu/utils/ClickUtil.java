package com.velmerio.fandu.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Throttles repeated taps. A tap is let through only when no earlier tap of the same kind was let
 * through within its interval; the pending message on the main looper marks that interval.
 */
public class ClickUtil {
    private static final int CLICK = 1;
    private static final int POST = 2;
    /** Follow, like and the other row buttons. */
    private static final long CLICK_INTERVAL = 1000;
    /** Publishing a post. */
    private static final long POST_INTERVAL = 3000;

    private static Handler handler;

    public static boolean canClick() {
        return pass(CLICK, CLICK_INTERVAL);
    }

    public static boolean canPost() {
        return pass(POST, POST_INTERVAL);
    }

    private static synchronized boolean pass(int what, long interval) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (handler.hasMessages(what)) {
            return false;
        }
        handler.sendEmptyMessageDelayed(what, interval);
        return true;
    }
}
