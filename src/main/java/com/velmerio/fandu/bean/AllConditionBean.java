package com.velmerio.fandu.bean;

/**
 * Filter handed to the list presenters, and search event on EventBus.
 */
public class AllConditionBean {
    public String searchHomekey;
    public String searchkey;
    /**
     * 1 marks a search from the search screen, 2 one from the family tab.
     */
    public int flag;
    public String type;
    public String friendid;
    public String familyid;

    public void setSearchHomekey(String searchHomekey) {
        this.searchHomekey = searchHomekey;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFriendid() {
        return friendid;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }
}
