package com.velmerio.fandu.bean;

import java.io.Serializable;

/**
 * An image, video or audio of a post. Serializable as an element of TieziBean.MediaList.
 */
public class MediaBean implements Serializable {
    public String Url;
}
