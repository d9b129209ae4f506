package com.velmerio.fandu.bean;

/**
 * One points record.
 */
public class JifenJiluBean {
    public String Description;
    public String Amount;
    public String CreateDate;
}
