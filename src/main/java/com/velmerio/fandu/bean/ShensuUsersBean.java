/*
 * One page of ShensuUserBean records, with boxed Integer paging counters that may read null.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class ShensuUsersBean {
    public List<ShensuUserBean> Data;
    public Integer PageNum;
    public Integer PageSize;
    public Integer PageCount;
    public Integer ItemCount;
}
