package com.velmerio.fandu.bean;

/**
 * Answer of FamilyData. No caller reads a field of it.
 */
public class FamilyInfoBean {
}
