/*
 * Name plus checked flag. The one-argument constructor stores its argument as name and leaves
 * isChecked false.
 */
package com.velmerio.fandu.bean;

public class YouxiaoqiBean {
    public String name;
    public boolean isChecked;
    public YouxiaoqiBean(String url){
        this.name=url;
    }
     public YouxiaoqiBean(String name,boolean isChecked){
         this.name=name;
        this.isChecked=isChecked;
    }

}
