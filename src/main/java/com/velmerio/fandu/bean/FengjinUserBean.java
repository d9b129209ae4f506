package com.velmerio.fandu.bean;

/**
 * A user banned in a family. Also posted on EventBus carrying only NickName, as a search key.
 */
public class FengjinUserBean {
    public String UserId;
    public String NickName;
    public String HeadUrl;
    /**
     * 1 posts, 2 comments, 3 posts and comments.
     */
    public int BanType;
}
