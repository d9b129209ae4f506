/*
 * Name and checked flag. The only constructor takes both, so there is no no-argument constructor.
 */
package com.velmerio.fandu.bean;

/**
 * 举报原因，屏蔽原因
 */
public class ResonBean {
    public String name;
    public boolean isChecked;

    public ResonBean(String name,boolean isChecked){
        this.name=name;
        this.isChecked=isChecked;
    }
}
