package com.velmerio.fandu.bean;

/**
 * Whether creating a family needs VIP, and whether the user is VIP.
 */
public class CreateFamilyConfigBean {
    public boolean IsNeedVip;
    public boolean IsVip;
}
