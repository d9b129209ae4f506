package com.velmerio.fandu.bean;

public class UserhomeDataBean {


    /**
     * HeadUrl : xxxxxxxx
     * NickName : xxxxxxxx
     * Sex : 0
     * IsDaRen : true
     * LevelId : 1
     * PersonalSignature : xxxxxxxxxxx
     * BackGroundImg : xxxxxxxxxxxxx
     * PraiseNums : 10
     * FollowNums : 10
     * FansNums : 10
     * IsFriend : false
     * IsFollow : false
     * BlockType : -1
     * UserType : 0
     * UserCode : xxxxxxxxxxxxxxxx
     * FriendId : 597
     */

    public String HeadUrl;
    public String NickName;
    public int Sex;
    public boolean IsDaRen;
    /**
     * LevelId is Integer, so an unset level is null rather than 0.
     */
    public Integer LevelId;
    public String PersonalSignature;
    public String BackGroundImg;
    public int PraiseNums;
    public int FollowNums;
    public int FansNums;
    public boolean IsFriend;
    public boolean IsFollow;
    /**
     * BlockType is Integer, so null means unset, and that is distinct from the sample value -1.
     */
    public Integer BlockType;
    public int UserType;
    public String UserCode;
    public String FriendId;

}
