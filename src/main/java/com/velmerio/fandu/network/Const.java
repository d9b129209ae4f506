package com.velmerio.fandu.network;

/**
 * Values shared with the WeChat auth callback.
 */
public class Const {
    /**
     * What the pending WeChat auth code is for: 1 login, 2 binding the account.
     */
    public static int weixinType;
}
