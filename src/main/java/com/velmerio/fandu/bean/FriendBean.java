package com.velmerio.fandu.bean;

public class FriendBean {
    /**
     * The friend's chat (IM) id.
     */
    public String UserCode;
    public String NickName;
    public String HeadUrl;
    public String PersonalSignature;
    public int Sex;
    public int UserType;
    public int LevelId;
    public boolean IsDaRen;
}
