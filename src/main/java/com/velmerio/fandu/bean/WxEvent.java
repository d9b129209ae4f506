package com.velmerio.fandu.bean;

/**
 * Event: the WeChat authorisation code came back.
 */
public class WxEvent {
    public String code;

    public String getCode() {
        return code;
    }
}
