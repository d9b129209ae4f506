package com.velmerio.fandu.bean;

/**
 * An incoming friend request.
 */
public class FriendApplyBean {
    public String FriendId;
    public String NickName;
    public String HeadUrl;
    public String ApplyTime;
}
