/*
 * Four strings (HeadUrl, NickName, UserId and UserCode), each null until assigned.
 */
package com.velmerio.fandu.bean;

public class UserJianBean {
    public String HeadUrl;
    public String NickName;
    public String UserId;
    public String UserCode;
}
