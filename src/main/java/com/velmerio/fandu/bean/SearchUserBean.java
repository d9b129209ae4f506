/*
 * One page of SearchUser results. The sample above shows a one-item page where all four counters
 * are 1, and boxed counters may read null.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class SearchUserBean {

    /**
     * Data : [{"HeadUrl":"2.jpg","NickName":"","Sex":2,"UserCode":"xxx","FriendId":"175","FansNums":0}]
     * ItemCount : 1
     * PageCount : 1
     * PageNum : 1
     * PageSize : 1
     */

    public Integer ItemCount;
    public Integer PageCount;
    public Integer PageNum;
    public Integer PageSize;
    public List<SearchUser> Data;

}
