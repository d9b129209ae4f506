package com.velmerio.fandu.bean;

/**
 * A VIP package.
 */
public class HuiyuanBean {
    public String Id;
    public String Name;
    public String Price;
    public String OldPrice;
    /**
     * Local state: the selected package.
     */
    public boolean isChecked;
}
