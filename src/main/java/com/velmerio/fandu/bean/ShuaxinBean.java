/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.velmerio.fandu.bean;

public class ShuaxinBean {
}
