// Stand-in for TUIKit's ConversationManagerKit: removes a conversation from the in-memory IM store.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.ImStore;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Removes the one-to-one conversation with the user, messages included (the stand-in has no groups). */
    public void deleteConversation(String id, boolean isGroup) {
        ImStore.get().deleteConversation(id);
    }
}
