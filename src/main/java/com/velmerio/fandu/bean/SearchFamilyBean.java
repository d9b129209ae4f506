/*
 * One page of FamilyBean results, with the same four boxed paging counters as SearchPostBean.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class SearchFamilyBean {
    public List<FamilyBean> Data;
    public Integer PageNum;
    public Integer PageSize;
    public Integer PageCount;
    public Integer ItemCount;
}
