/*
 * Four string fields for one user entry, used as the list element in both TuiguangCenterBean and
 * YaoqingUsersBean.
 */
package com.velmerio.fandu.bean;

public class YaoqingUserBean {
    public String HeadUrl;
    public String NickName;
    public String UserId;
    public String CreateDate;
}
