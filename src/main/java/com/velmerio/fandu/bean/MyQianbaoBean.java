package com.velmerio.fandu.bean;

/**
 * Wallet summary (MyWallet).
 */
public class MyQianbaoBean {
    public String ExtensionAmount;
}
