/*
 * Groups three result lists (SearchUser, FamilyBean and TieziBean items) with no paging fields.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class SearchAllBean {
    public List<SearchUser> UserList;
    public List<FamilyBean> FamilyList;
    public List<TieziBean> PostList;
}
