package com.velmerio.fandu.bean;

/**
 * Wallet summary (MyWallet).
 */
public class MyQianbaoBean {
    public String ExtensionAmount;
    /**
     * The wallet balance QianbaoActivity shows.
     */
    public String Amount;
}
