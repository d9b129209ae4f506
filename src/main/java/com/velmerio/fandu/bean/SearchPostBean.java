/*
 * One page of TieziBean results; the paging counters are boxed Integer, so unset ones read null.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class SearchPostBean {
    public List<TieziBean> Data;
    public Integer PageNum;
    public Integer PageSize;
    public Integer PageCount;
    public Integer ItemCount;
}
