// Stand-in for the IM SDK's V2TIMManager: sets the logged-in user's profile in the in-memory IM store.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Stores the nickname and avatar of the logged-in user; fails when nobody is logged in. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String self = ImStore.get().self();
        if (self == null) {
            callback.onError(-1, "not logged in");
            return;
        }
        ImStore.get().setProfile(self, info.nickname, info.faceUrl);
        callback.onSuccess();
    }
}
