package com.velmerio.fandu.bean;

/**
 * A page indicator dot.
 */
public class DotBean {
    public boolean isChecked;

    public DotBean(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
