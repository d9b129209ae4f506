package com.velmerio.fandu.bean;

/**
 * Alipay order string of OpenVipAli and RewardAli, handed to the payment SDK as it is.
 */
public class AlipayBean {
    public String Body;
}
