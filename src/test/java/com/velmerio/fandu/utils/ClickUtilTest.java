/*
 * Checks the two intervals ClickUtil keeps, timed on the main looper's clock. canPost, granted at
 * 0 ms, is refused at 1000 and granted at 3000, so its interval is over 1000 and at most 3000 ms.
 * canClick, refused at once, is granted again at 1000.
 */
package com.velmerio.fandu.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilTest {

    @Test
    public void repeatedTapsWithinTheIntervalAreRefused() {
        assertTrue(ClickUtil.canClick());
        assertFalse(ClickUtil.canClick());
        // publishing has its own, longer interval
        assertTrue(ClickUtil.canPost());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(ClickUtil.canClick());
        assertFalse(ClickUtil.canPost());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(ClickUtil.canPost());
    }
}
