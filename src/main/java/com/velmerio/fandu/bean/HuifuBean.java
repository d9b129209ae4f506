package com.velmerio.fandu.bean;

/**
 * A reply shown in a comment's preview.
 */
public class HuifuBean {
    public String NickName;
    public String Content;
}
