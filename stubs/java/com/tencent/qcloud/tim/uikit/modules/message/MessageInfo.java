// Stand-in for TUIKit's MessageInfo: the message handed to the message list's click callbacks.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
}
