package com.velmerio.fandu.bean;

import java.io.Serializable;

/**
 * A family manager. Serializable as an element of FamilyDetailBean.FamilyManagerList.
 */
public class FamilyManagerBean implements Serializable {
    public String ManagerUserId;
    public String NickName;
    public String HeadUrl;
}
