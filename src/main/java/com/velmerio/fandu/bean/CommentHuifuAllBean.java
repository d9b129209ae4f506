package com.velmerio.fandu.bean;

/**
 * A reply to a comment. ToUserId and ToNickName are set when the reply answers another reply.
 */
public class CommentHuifuAllBean {
    public String NowCommentId;
    public String UserId;
    public String NickName;
    public String HeadUrl;
    public String ToUserId;
    public String ToNickName;
    public String Content;
    public String CreateDate;
}
