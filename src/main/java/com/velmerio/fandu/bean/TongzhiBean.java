package com.velmerio.fandu.bean;

public class TongzhiBean {

    /**
     * Title : xxxxxxxxxxxxxxxxxxxxxxxxxx
     * Content : xxxxxxxxxxxxxxxxxxxxxxxxxx
     * ToId : xxxxxxxxxxxxxxxxxxxxxxxxxx
     * Type : 0
     * CreateDate : xxxxxxxxxxxxxxxxxxxxxxxxxx
     * FromUserId : xxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     */

    public String Title;
    public String Content;
    public String ToId;
    /**
     * Type is an int, so a missing key reads as 0, the same value as in the sample.
     */
    public int Type;
    public String CreateDate;
    public String FromUserId;
}
