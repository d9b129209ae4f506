package com.velmerio.fandu.bean;

/**
 * Event: the family list of tab type "0" or "1" must reload.
 */
public class FamilyRefreshBean {
    public String type;

    public FamilyRefreshBean(String type) {
        this.type = type;
    }
}
