package com.velmerio.fandu.bean;

/**
 * 分享成功
 */
public class ShareSuccessBean {
}
