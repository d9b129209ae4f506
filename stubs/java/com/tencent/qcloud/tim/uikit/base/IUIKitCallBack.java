// Stand-in for TUIKit's IUIKitCallBack: told whether a kit call succeeded.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
