/*
 * Serializable record holding author fields, counters, state flags and a MediaBean list. It is the
 * element type of the post lists in SearchPostBean and SearchAllBean.
 */
package com.velmerio.fandu.bean;

import java.io.Serializable;
import java.util.List;

public class TieziBean implements Serializable {
    public String CoverImg;
    public String Title;
    public String Content;
    public int Type;
    /**
     * Height and Width are boxed Double, so they read null when unset, while the int counters
     * default to 0.
     */
    public Double Height;
    public Double Width;
    public int Weight;
    public String Id;
    public String FamilyId;
    public int PostUserType;
    public int PraiseNums;
    public int ShareNums;
    public int CommentNums;
    public int RewardNums;
    public String CreateDate;
    public String FamilyName;
    public boolean IsFollowPost;
    public boolean IsPraise;
    public boolean IsSelfDel;
    public boolean IsDel;
    public String PostNickName;
    public String PostUserId;
    public String PostHeadUrl;
    public Integer Sex;
    public List<MediaBean> MediaList;
    public boolean IsDaRen;//是不是大人
    public Integer LevelId;
   /**
    * State is a boxed Integer, so it can be null as well as any value the server sends.
    */
   public Integer State;//纠纷状态 1 处理中
}
