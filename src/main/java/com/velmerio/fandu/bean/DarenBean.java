package com.velmerio.fandu.bean;

public class DarenBean {
    public String DaRenId;
    public String NickName;
    public String HeadUrl;
    public int Sex;
    public int UserType;
    public int LevelId;
    public boolean IsDaRen;
    public boolean IsFollow;
    public int FansNums;
    public int PostNums;
}
