package com.velmerio.fandu.bean;

/**
 * A follower or a followed user; OppositeId is the other user's id.
 */
public class FansiBean {
    public String OppositeId;
    public String NickName;
    public String HeadUrl;
    public boolean IsFollow;
    public boolean IsFollowMe;
}
