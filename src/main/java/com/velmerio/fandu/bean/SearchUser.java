package com.velmerio.fandu.bean;

public class SearchUser {
    /**
     * HeadUrl : 2.jpg
     * NickName :
     * Sex : 2
     * UserCode : xxx
     * FriendId : 175
     * FansNums : 0
     */

    public String HeadUrl;
    public String NickName;
    public int Sex;
    public String UserCode;
    /**
     * FriendId is a String even when it holds digits, as in the sample 175.
     */
    public String FriendId;
    public int FansNums;
    public boolean IsDaRen;
    /**
     * LevelId is Integer and stays null when unset.
     */
    public Integer LevelId;
}
