package com.velmerio.fandu.bean;

/**
 * Event: a like or follow changed, lists refresh.
 */
public class DianzanGuanzhuBean {
}
