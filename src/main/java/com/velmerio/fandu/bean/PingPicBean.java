package com.velmerio.fandu.bean;

/**
 * Event: a comment picture finished uploading; pic is its object key.
 */
public class PingPicBean {
    public String pic;

    public PingPicBean(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }
}
