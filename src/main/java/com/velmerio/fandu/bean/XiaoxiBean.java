/*
 * Four int counters that each default to 0 when no value is assigned; their names match the sample
 * keys above.
 */
package com.velmerio.fandu.bean;

public class XiaoxiBean {
    /**
     * CommentAndReplyNums : 1
     * NoticeNums : 1
     * FriendApplyNums : 1
     * FriendMessageNums : 1
     */

    public int CommentAndReplyNums;
    public int NoticeNums;
    public int FriendApplyNums;
    public int FriendMessageNums;
}
