package com.velmerio.fandu.bean;

import java.util.List;

/**
 * Points page (SignInConfig): balance, sign-in week, tasks and the VIP packages points buy.
 */
public class JifenBean {
    public String NowJiFenAmount;
    /**
     * Boxed: the screen unboxes it, so a missing value throws.
     */
    public Integer ContinuedDays;
    public boolean IsTodaySign;
    public List<DayBean> DayList;
    public List<JifenRenwuBean> JiFenItemList;
    public List<JifenvipBean> JiFenToVipList;
}
