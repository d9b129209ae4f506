package com.velmerio.fandu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Family home data. Serializable: it travels to ZuzhangListActivity as an Intent extra,
 * so the elements of its lists are Serializable too.
 */
public class FamilyDetailBean implements Serializable {
    public String FamilyId;
    public String FamilyName;
    public String FamilyHead;
    public String FamilyRules;
    public int FollowNums;
    public int PostNums;
    public boolean IsFollow;
    /**
     * Only 0 shows the button for applying to be a manager.
     */
    public int ManagerType;
    public List<ToppostBean> TopPostList;
    public List<FamilyManagerBean> FamilyManagerList;
}
