/*
 * Three int counts plus a nested page of TeamUserBean records, matching the sample above.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class TuanduiResBean {


    /**
     * ChangeNums : 1
     * NormalNums : 1
     * PayNums : 1
     * Teamlist : {"PageSize":1,"PageNum":1,"ItemCount":1,"PageCount":1,"Data":[{"HeadUrl":"xxx","NickName":"xxx","UserId":"xxx","UserType":"x","CreateDate":"xxx"}]}
     */

    public int ChangeNums;
    public int NormalNums;
    public int PayNums;
    public TeamlistBean Teamlist;

    /**
     * Static nested class, so it can be created without an outer TuanduiResBean. Its paging
     * counters are primitive int, so missing values read 0, not null as in the boxed paged beans.
     */
    public static class TeamlistBean {
        /**
         * PageSize : 1
         * PageNum : 1
         * ItemCount : 1
         * PageCount : 1
         * Data : [{"HeadUrl":"xxx","NickName":"xxx","UserId":"xxx","UserType":"x","CreateDate":"xxx"}]
         */

        public int PageSize;
        public int PageNum;
        public int ItemCount;
        public int PageCount;
        public List<TeamUserBean> Data;

    }
}
