package com.velmerio.fandu.bean;

public class TiyanBean {


    /**
     * VideoSumImg : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * Video : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * AnZhuoVideoSumImg : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * AnZhuoVideo : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * IsNeedVip : false
     * IsAnZhuoOpen : false
     * MiddleImg : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * Notice : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * SeeNums : xxxxxxxx
     * IsVip : true
     * GameUrl : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     */

    public String VideoSumImg;
    public String Video;
    public String AnZhuoVideoSumImg;
    public String AnZhuoVideo;
    /**
     * Both flags read false when their keys are missing.
     */
    public boolean IsNeedVip;
    public boolean IsAnZhuoOpen;
    public String MiddleImg;
    public String Notice;
    /**
     * SeeNums is a String, so numeric use needs parsing first.
     */
    public String SeeNums;
    public boolean IsVip;
    public String GameUrl;
}
