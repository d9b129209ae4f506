package com.velmerio.fandu.bean;

/**
 * Event for PinglunPopup: show the comment being replied to, or (isShow false) a plain comment.
 */
public class PopupHuifuBean {
    public String nickname;
    public String content;
    public boolean isShow;

    public PopupHuifuBean(boolean isShow) {
        this.isShow = isShow;
    }

    public PopupHuifuBean(String nickname, String content, boolean isShow) {
        this.nickname = nickname;
        this.content = content;
        this.isShow = isShow;
    }
}
