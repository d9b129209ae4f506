package com.velmerio.fandu.bean;

/**
 * WeChat prepay order of OpenVipWeChat and RewardWeChat, passed to the payment SDK unchanged.
 */
public class WeixinPay {
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
