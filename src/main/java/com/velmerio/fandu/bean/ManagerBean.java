package com.velmerio.fandu.bean;

/**
 * A family manager (FamilyManagerList).
 */
public class ManagerBean {
    public String ManagerUserId;
    public String NickName;
    public String HeadUrl;
}
