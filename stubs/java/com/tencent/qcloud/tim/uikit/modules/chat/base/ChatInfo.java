// Stand-in for TUIKit's ChatInfo: which chat to open (type, peer id, name shown).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private int type;
    private String id, chatName;

    public ChatInfo() {
    }

    /** 1: one-to-one chat. */
    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChatName(String name) {
        chatName = name;
    }

    public String getId() {
        return id;
    }

    public String getChatName() {
        return chatName;
    }
}
