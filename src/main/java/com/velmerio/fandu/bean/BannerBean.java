package com.velmerio.fandu.bean;

public class BannerBean {
    public String Img;
}
