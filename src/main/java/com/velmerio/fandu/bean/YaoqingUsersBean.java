/*
 * One page of YaoqingUserBean entries. The counters are primitive int, so a missing value reads 0
 * rather than null.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class YaoqingUsersBean {
    /**
     * PageSize : 1
     * PageNum : 1
     * ItemCount : 1
     * PageCount : 1
     * Data : [{"HeadUrl":"xx","NickName":"xx","UserId":"xxxxxxxxxxxxxxxx","CreateDate":"xxxxxxxx"}]
     */

    public int PageSize;
    public int PageNum;
    public int ItemCount;
    public int PageCount;
    public List<YaoqingUserBean> Data;
}
