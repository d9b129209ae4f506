package com.velmerio.fandu.bean;

/**
 * A selectable reason (report, ban).
 */
public class ReasonBean {
    public String title;
    public boolean isChecked;

    public ReasonBean(String title, boolean isChecked) {
        this.title = title;
        this.isChecked = isChecked;
    }
}
