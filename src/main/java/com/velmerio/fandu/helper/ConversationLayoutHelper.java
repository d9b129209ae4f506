/*
 * Restyles the list inside a ConversationLayout in place, setting the top, bottom and date text
 * sizes to 16, 12 and 10 and the avatar corner radius to 5.
 */
package com.velmerio.fandu.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {
    /**
     * 修改会话界面
     */
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        // 设置会话条目的文字大小
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        // 设置默认的头像圆角
        listLayout.setItemAvatarRadius(5);

        // Passing false keeps the unread dots shown; passing true would hide them.
        boolean isDisabled = false;
        // 是否禁用未读红点
        listLayout.disableItemUnreadDot(isDisabled);
    }
}
