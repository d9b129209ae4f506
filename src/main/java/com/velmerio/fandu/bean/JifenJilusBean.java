package com.velmerio.fandu.bean;

import java.util.List;

public class JifenJilusBean {
    public List<JifenJiluBean> Data;
    public int ItemCount;
}
