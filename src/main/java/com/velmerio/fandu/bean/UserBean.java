/*
 * Serializable profile and session record covering identity strings, binding and payment flags,
 * follower counts, amounts kept as text, and the sessionid and IMToken strings.
 */
package com.velmerio.fandu.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String HeadUrl;
    public String NickName;
    public String UserCode;
    public String Mobile;
    public boolean IsAuth;   //实名认证是否通过
    public boolean IsBindWeChat;   //是否绑定微信
    public boolean IsBindAli;    //是否绑定支付宝
    public boolean IsSetPayPassWord;   //是否设置支付密码
    public String sessionid;
    public int UserType;
    public String IMToken;
    public int FansNum; // 粉丝数
    public int FollowNums;// 关注数
    public String QrCode;// 二维码
    public String Area;// 地区
    public String PersonalSignature;// 个性签名
    /**
     * Amount, RewardAmount and PointAmount are strings, so arithmetic needs parsing first; a null
     * or non-numeric value fails at that step.
     */
    public String Amount;
    public String RewardAmount;
    public String VipEndTime;
    public int Sex;
    public String ShareUrl;
    public String UserId;
    public String PointAmount;
    public boolean IsDaRen;//是不是大人
    public Integer LevelId;
}
