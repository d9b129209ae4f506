// Stand-in for TUIKit's ICustomMessageViewGroup: a message row that takes a custom content view.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
