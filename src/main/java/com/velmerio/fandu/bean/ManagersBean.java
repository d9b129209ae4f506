package com.velmerio.fandu.bean;

import java.util.List;

public class ManagersBean {
    /**
     * Pending manager applications.
     */
    public int ApplyNums;
    public List<ManagerBean> ManagerList;
}
