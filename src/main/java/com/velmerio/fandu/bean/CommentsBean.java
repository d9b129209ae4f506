package com.velmerio.fandu.bean;

import java.util.List;

public class CommentsBean {
    public List<CommentBean> Data;
    public int ItemCount;
}
