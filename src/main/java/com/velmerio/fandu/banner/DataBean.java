/*
 * One banner entry: a caption, an image URL and the view type that MultipleTypesAdapter switches
 * on.
 */
package com.velmerio.fandu.banner;

public class DataBean {
    public String title;
    public String imageUrl;
    public Integer viewType;
}
