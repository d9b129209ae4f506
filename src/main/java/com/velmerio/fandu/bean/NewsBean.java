package com.velmerio.fandu.bean;

public class NewsBean {
    public String Title;
}
