package com.velmerio.fandu.bean;

import java.util.List;

/**
 * One page of posts (FamilyPostList, UserPostsList, MyPostsList, HomePagePosts).
 */
public class HomeTieziBean {
    public List<TieziBean> Data;
    public int ItemCount;
}
