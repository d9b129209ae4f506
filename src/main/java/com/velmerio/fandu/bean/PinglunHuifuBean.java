package com.velmerio.fandu.bean;

/**
 * A comment on one of the user's posts (Type 0) or a reply to one of the user's comments (Type 1).
 */
public class PinglunHuifuBean {
    public int Type;
    public String NickName;
    public String HeadUrl;
    public String FamilyName;
    public String Content;
    public String CreateDate;
    public PostModelBean PostModel;
    public CommentReplyModelBean CommentReplyModel;

    /**
     * The post that was commented on.
     */
    public static class PostModelBean {
        public String PostNickName;
        public String Title;
    }

    /**
     * The comment that was replied to, and the reply.
     */
    public static class CommentReplyModelBean {
        public String ToNickName;
        public String CommentContent;
        public String ReplyContent;
    }
}
