package com.velmerio.fandu.bean;

/**
 * An emoji: its text name, e.g. "[OK]", and its drawable.
 */
public class BiaoqingBean {
    public String name;
    public int imgDrawable;

    public BiaoqingBean(String name, int imgDrawable) {
        this.name = name;
        this.imgDrawable = imgDrawable;
    }
}
