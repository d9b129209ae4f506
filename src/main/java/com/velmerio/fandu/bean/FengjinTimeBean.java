package com.velmerio.fandu.bean;

/**
 * A ban duration in days; "0" means for ever. The title is also the value sent.
 */
public class FengjinTimeBean {
    public String title;
    public boolean isChecked;

    public FengjinTimeBean(String title, boolean isChecked) {
        this.title = title;
        this.isChecked = isChecked;
    }
}
