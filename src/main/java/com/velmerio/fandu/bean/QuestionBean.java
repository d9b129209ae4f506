/*
 * Record with an id, a title, a sort order and a checked flag that defaults to false.
 */
package com.velmerio.fandu.bean;

/**
 * 问题
 */
public class QuestionBean {
    public String Id;
    public String Title;
    public int Sort;
    public boolean isChecked;


}
