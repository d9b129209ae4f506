package com.velmerio.fandu.bean;

/**
 * A VIP package bought with points.
 */
public class JifenvipBean {
    public String Id;
    public String Name;
    public String JiFenAmount;
}
