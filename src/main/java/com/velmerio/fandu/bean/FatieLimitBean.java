package com.velmerio.fandu.bean;

/**
 * MakePostConfig: whether video and audio posts need VIP, and the user's type (0 = not VIP).
 */
public class FatieLimitBean {
    public int UserType;
    public boolean IsVideoPostNeedVip;
    public boolean IsAudioPostNeedVip;
}
