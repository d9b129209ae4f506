package com.velmerio.fandu.bean;

/**
 * 显示键盘
 */
public class ShowKeyboardBean {
}
