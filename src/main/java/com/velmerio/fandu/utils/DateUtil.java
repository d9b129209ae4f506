package com.velmerio.fandu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and the relative times shown beside posts and comments.
 */
public class DateUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    /** Forms the server's dates come in: with a space or a 'T' between date and time. */
    private static final String[] SERVER_FORMATS = {FULL, "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss"};

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * The date "yyyy-MM-dd HH:mm:ss" plus the given days, in the same form; the text as given if
     * it can't be read.
     */
    public static String plusDay(int days, String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return dateToString(calendar.getTime(), FULL);
    }

    /**
     * A server date as the time since then: "刚刚" under a minute (or in the future), then
     * "N分钟前", "N小时前", "N天前" up to 30 days, after that the date "yyyy-MM-dd".
     * Text that isn't a date is shown as it is; null shows nothing.
     */
    public static String convertTimeToFormat(String time) {
        if (time == null) {
            return "";
        }
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 3600) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30 * 24 * 3600) {
            return seconds / (24 * 3600) + "天前";
        }
        return dateToString(date, "yyyy-MM-dd");
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // fractions of a second are dropped
        int dot = time.indexOf('.');
        String text = dot > 0 ? time.substring(0, dot) : time;
        for (String format : SERVER_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            sdf.setLenient(false);
            try {
                return sdf.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
