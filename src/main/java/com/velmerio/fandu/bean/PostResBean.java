package com.velmerio.fandu.bean;

/**
 * Answer of MakePost: the points the post earned.
 */
public class PostResBean {
    public int GetPointCount;
}
