package com.velmerio.fandu.bean;

/**
 * A banner page image.
 */
public class ImgsBean {
    public String pic;
}
