package com.velmerio.fandu.bean;

import java.util.List;

public class FansiListBean {
    public List<FansiBean> Data;
    public int ItemCount;
}
