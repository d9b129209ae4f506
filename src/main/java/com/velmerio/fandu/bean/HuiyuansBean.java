package com.velmerio.fandu.bean;

import java.util.List;

public class HuiyuansBean {
    public String NickName;
    public String HeadUrl;
    public boolean IsVip;
    /**
     * Benefits, separated by '|'.
     */
    public String Description;
    public List<HuiyuanBean> ItemList;
}
