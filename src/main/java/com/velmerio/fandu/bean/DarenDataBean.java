package com.velmerio.fandu.bean;

import com.velmerio.fandu.network.PageRes;

/**
 * DaRenData: the rules text for applying and one page of entries.
 */
public class DarenDataBean<T> {
    public String ApplyRule;
    public PageRes<T> list;
}
