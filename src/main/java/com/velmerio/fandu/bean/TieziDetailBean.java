/*
 * Detail record for a single item, holding author and family fields, counters and moderation
 * states. It also holds an optional VoteModelBean, which stays null unless set. Unlike TieziBean,
 * it is not Serializable.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class TieziDetailBean {
    public String PostId;
    public String Title;
    public String Content;
    public Double Height;
    public Double Width;
    public String CreateDate;
    public String FamilyName;
    public String FamilyId;
    public String FamilyHeadUrl;
    public int FollowNums;//关注数
    public int PostNums;//帖子数
    public boolean IsPraise;
    public int PraiseNums;
    public boolean IsCollectionPost;
    public int ShareNums;
    public int CommentNums;
    /**
     * Media are split into three separate lists here, instead of TieziBean's single MediaList. Any
     * of these lists may be null.
     */
    public List<MediaBean> Imgs;
    public List<MediaBean> Videos;
    public List<MediaBean> Audios;
    public int PostUserType;
    public String PostNickName;
    public String PostUserId;
    public String PostHeadUrl;
    public Integer Sex;
    public String CoverImg;
    public boolean IsDaRen;//是不是大人
    public Integer LevelId;
    public int RewardNums;
    public int ManagerType;//管理员类型 1为普通管理员 0为无
    public int UserSystemState;//用户系统拉黑状态 0为正常
    public int UserFamilyState;//用户群拉黑状态 0为正常
    public boolean IsFollowPost;//是否关注过
    public VoteModelBean VoteModel;
}
