package com.velmerio.fandu.bean;

/**
 * Event for PinglunPopup3: show the comment being replied to.
 */
public class PopupHuifu3Bean {
    public String nickname;
    public String content;
    public boolean isShow;

    /**
     * from is 1 on the input-box path and 2 on the reply-to-reply path; the popup does not read it.
     */
    public PopupHuifu3Bean(String nickname, String content, boolean isShow, int from) {
        this.nickname = nickname;
        this.content = content;
        this.isShow = isShow;
    }
}
