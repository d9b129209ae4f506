package com.velmerio.fandu.bean;

/**
 * Answer of FamilyData: what FamilyInfoActivity shows of a family.
 */
public class FamilyInfoBean {
    public String FamilyName;
    public String FamilyHead;
    public String FamilyIntroduction;
    /**
     * The user's role in the family: 0 none, 1 or 2 a manager.
     */
    public int ManagerType;
}
