package com.velmerio.fandu.bean;

public class HelpBean {
    public String Title;
    public String Answer;
    /**
     * Local state: the row is expanded.
     */
    public boolean isChecked;
}
