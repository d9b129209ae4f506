/*
 * Serializable holder for an option list, two int settings and a title, all supplied through its
 * only constructor.
 */
package com.velmerio.fandu.bean;

import java.io.Serializable;
import java.util.List;

public class ToupiaoBean implements Serializable {
    public List<XuanxianBean> mList;
    public int xuan;//单选多选
    public int youxiaoqi;//1 为默认值
    public String title;

    public ToupiaoBean(List<XuanxianBean> mList, int xuan, int youxiaoqi,String title) {
        this.mList = mList;
        this.xuan = xuan;
        this.youxiaoqi = youxiaoqi;
        this.title=title;
    }

}
