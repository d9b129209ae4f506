package com.velmerio.fandu.bean;

/**
 * The uploaded video of a new post and its size.
 */
public class Common_Request_MakePost_Model_Video_ItemBean {
    public String url;
    public int width;
    public int height;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
