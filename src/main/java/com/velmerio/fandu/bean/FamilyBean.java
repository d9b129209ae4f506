package com.velmerio.fandu.bean;

import java.util.List;

/**
 * A family in lists and search results.
 */
public class FamilyBean {
    public String Id;
    public String FamilyId;
    public String FamilyName;
    public String FamilyHead;
    public String FamilyRules;
    public int FollowNums;
    public int PostNums;
    public boolean IsFollow;
    public List<ToppostBean> TopPostList;
}
