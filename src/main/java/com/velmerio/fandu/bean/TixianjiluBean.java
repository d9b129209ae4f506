/*
 * Same fields as QianbaoBean except FromUserId, and mmoney is an int here rather than text.
 */
package com.velmerio.fandu.bean;

public class TixianjiluBean {
    public String CreateDate;

    public String Description;
    public int FinancialId;
    public String Id;
    public boolean IsCompanyIncome;
    public String FiName;
    public String Amount;
    public String Time;
    public int mmoney;
}
