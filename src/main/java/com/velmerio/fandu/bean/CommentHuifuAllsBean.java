package com.velmerio.fandu.bean;

import java.util.List;

public class CommentHuifuAllsBean {
    public List<CommentHuifuAllBean> Data;
    public int ItemCount;
}
