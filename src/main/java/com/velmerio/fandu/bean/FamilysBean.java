package com.velmerio.fandu.bean;

import java.util.List;

public class FamilysBean {
    public List<FamilyBean> Data;
    public int ItemCount;
}
