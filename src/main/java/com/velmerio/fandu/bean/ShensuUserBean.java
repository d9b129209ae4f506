package com.velmerio.fandu.bean;

/**
 * One appeal record. Every field but BanType is a String, including CreateDate, so dates need
 * parsing before any comparison.
 */
public class ShensuUserBean {

    /**
     * UserId : xxxxxxxxxx
     * FamilyId : xxxxxxxxxx
     * AppealId : xxxxxxxxxx
     * HeadUrl : xxxxxxxxxx
     * NickName : xxxxxxxxxx
     * AppealReason : xxxxxxxxxx
     * Supplement : xxxxxxxxxx
     * CreateDate : xxxxxxxxxx
     */

    public String UserId;
    public String FamilyId;
    public String AppealId;
    public String HeadUrl;
    public String NickName;
    public String AppealReason;
    public String Supplement;
    public String CreateDate;
    public String Reason;  //玩家申诉专用（封禁原因）
    public int BanType;// 1禁封  2禁言  玩家申诉专用 其它为0
}
