package com.velmerio.fandu.bean;

/**
 * A ban type.
 */
public class FengjinTypeBean {
    public String title;
    public boolean isChecked;

    public FengjinTypeBean(String title, boolean isChecked) {
        this.title = title;
        this.isChecked = isChecked;
    }
}
