/*
 * Serializable name and checked flag, used as the option type in ToupiaoBean's list.
 */
package com.velmerio.fandu.bean;

import java.io.Serializable;

/**
 * 选择框
 */
public class XuanxianBean implements Serializable {
    public String name;
    public boolean isChecked;
}
