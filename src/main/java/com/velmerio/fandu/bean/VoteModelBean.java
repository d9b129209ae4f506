/*
 * Vote state with a title, type, date strings, total count, end and voted flags, and an OptionBean
 * list.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class VoteModelBean {
    public String PostId;
    public String VoteTitle;
    public int VoteType;
    public String BeginDate;
    public String EndDate;
    public int AllVoteNums;
    public int Days;
    public boolean IsEnd;
    public boolean IsVoted;
    public List<OptionBean> Items;
}
