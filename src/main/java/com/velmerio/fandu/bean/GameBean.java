package com.velmerio.fandu.bean;

public class GameBean {
    public String GameUrl;
}
