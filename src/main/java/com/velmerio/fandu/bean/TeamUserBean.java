package com.velmerio.fandu.bean;

public class TeamUserBean {
    /**
     * HeadUrl : xxx
     * NickName : xxx
     * UserId : xxx
     * UserType : x
     * CreateDate : xxx
     */

    public String HeadUrl;
    public String NickName;
    public String UserCode;
    public String UserId;
    /**
     * UserType is Integer and stays null when unset.
     */
    public Integer UserType;
    public String CreateDate;
}
