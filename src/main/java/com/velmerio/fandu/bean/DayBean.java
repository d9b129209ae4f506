package com.velmerio.fandu.bean;

/**
 * One day of the sign-in week.
 */
public class DayBean {
    /**
     * Zero-based: day 0 is shown as the first day.
     */
    public int Day;
    public int JiFen;
    /**
     * Set by the screen from ContinuedDays, not by the server.
     */
    public boolean isSign;
}
