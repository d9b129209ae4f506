/*
 * Holds a list of ApplyUserBean entries in Data, next to an integer ItemCount.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class ApplyUsersBean {
    public List<ApplyUserBean> Data;
    public int ItemCount;
}
