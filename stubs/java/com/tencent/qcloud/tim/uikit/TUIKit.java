// Stand-in for TUIKit's entry: logs the user into the in-memory IM store.
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    /** Succeeds for a non-empty user id and signature; the user then owns the conversations shown. */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError("TUIKit", -1, "user id or user sig is empty");
            return;
        }
        ImStore.get().login(userId);
        callBack.onSuccess(null);
    }
}
