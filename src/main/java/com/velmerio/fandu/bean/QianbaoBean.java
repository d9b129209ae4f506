/*
 * Plain record with public mutable fields and no behaviour. Amount and mmoney are held as text
 * here, while TixianjiluBean types mmoney as an int.
 */
package com.velmerio.fandu.bean;

public class QianbaoBean {
    /**
     * CreateDate : 2017-12-29 00:10:00
     * Description :
     * FinancialId : 1
     * Id : b2a6386c-1015-403a-aaac-a83500ece1f4
     * IsCompanyIncome : true
     * FiName
     * Amount
     */

    public String CreateDate;
    public String Description;
    public int FinancialId;
    public String Id;
    public boolean IsCompanyIncome;
    public String FiName;
    public String Amount;
    public String Time;
    public String mmoney;
    public String FromUserId;

}
