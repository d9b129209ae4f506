package com.velmerio.fandu.bean;

/**
 * One pending application to become a family manager.
 */
public class ApplyUserBean {
    public String ApplyUserId;
    public String HeadUrl;
    public String NickName;
    public String CreateDate;
}
