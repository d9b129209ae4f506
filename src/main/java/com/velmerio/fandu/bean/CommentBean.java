package com.velmerio.fandu.bean;

import java.util.List;

/**
 * A first-level comment on a post.
 */
public class CommentBean {
    public String CommentId;
    public String PostId;
    public String UserId;
    public String NickName;
    public String HeadUrl;
    public int UserType;
    public String Content;
    public List<String> Imgs;
    public String CreateDate;
    public int PraiseNums;
    public boolean IsPraise;
    /**
     * Total number of replies; ToCommentList holds only a preview of them.
     */
    public int SecondCount;
    public List<HuifuBean> ToCommentList;
}
