package com.velmerio.fandu.bean;

import java.util.List;

public class FengjinUsersBean {
    public List<FengjinUserBean> Data;
    public int ItemCount;
}
