package com.velmerio.fandu.bean;

/**
 * A points task.
 */
public class JifenRenwuBean {
    public String Title;
    public String Subtitle;
}
