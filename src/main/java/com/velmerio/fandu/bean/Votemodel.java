/*
 * All four values are strings, including the type and days, and the only constructor requires
 * every one, so callers must format numbers as text first.
 */
package com.velmerio.fandu.bean;

import java.util.List;

//创建投票时的item
public class Votemodel {
    public String votetitle;
    public String votetype;//是否是单选多选
    public String days;
    public List<String> items;

    public Votemodel(String votetitle, String votetype, String days, List<String> items) {
        this.votetitle = votetitle;
        this.votetype = votetype;
        this.days = days;
        this.items = items;
    }
}
