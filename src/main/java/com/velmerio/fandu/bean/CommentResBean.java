package com.velmerio.fandu.bean;

/**
 * Answer of CommentPost: the points the comment earned.
 */
public class CommentResBean {
    public int GetPointCount;
}
