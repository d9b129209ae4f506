/*
 * One page of QianbaoBean entries with paging counts; the boxed Integer fields may stay null.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class QianbaosBean {
    public List<QianbaoBean> Data;
    public Integer  ItemCount;
    public Integer PageCount;
    public Integer PageNum;
    public Integer PageSize;
}
