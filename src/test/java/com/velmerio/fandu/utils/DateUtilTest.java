/*
 * Checks how DateUtil.convertTimeToFormat turns a timestamp string into a relative label, how it
 * passes through what it cannot parse, and the day arithmetic in plusDay.
 */
package com.velmerio.fandu.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /**
     * Formats the time that many seconds before now; a negative count gives a time in the future.
     */
    private static String ago(long seconds, String format) {
        return DateUtil.dateToString(new Date(System.currentTimeMillis() - seconds * 1000), format);
    }

    @Test
    public void relativeTimes() {
        String full = "yyyy-MM-dd HH:mm:ss";
        assertEquals("刚刚", DateUtil.convertTimeToFormat(ago(30, full)));
        // Two minutes ahead is still shown as "刚刚".
        assertEquals("刚刚", DateUtil.convertTimeToFormat(ago(-120, full)));
        // The ten spare seconds keep the count at 5 minutes even if the test runs slowly.
        assertEquals("5分钟前", DateUtil.convertTimeToFormat(ago(5 * 60 + 10, full)));
        assertEquals("3小时前", DateUtil.convertTimeToFormat(ago(3 * 3600 + 10, full)));
        // An ISO-style time with a T and a ".123" fraction is parsed too.
        assertEquals("2天前", DateUtil.convertTimeToFormat(ago(2 * 86400 + 10, "yyyy-MM-dd'T'HH:mm:ss") + ".123"));
        // At 40 days the label is the plain date.
        assertEquals(ago(40 * 86400L, "yyyy-MM-dd"), DateUtil.convertTimeToFormat(ago(40 * 86400L, full)));
    }

    @Test
    public void unreadableTimesShowAsGiven() {
        assertEquals("", DateUtil.convertTimeToFormat(null));
        assertEquals("昨天", DateUtil.convertTimeToFormat("昨天"));
    }

    @Test
    public void plusDayCrossesMonthEnd() {
        // 2024 is a leap year, so three days after 27 February pass 28 and 29 February and land on
        // 1 March.
        assertEquals("2024-03-01 10:00:00", DateUtil.plusDay(3, "2024-02-27 10:00:00"));
    }
}
