// Stand-in for the IM SDK's V2TIMMessageManager: per-user receive options and clearing a conversation, in the in-memory IM store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    /** The options stored for the users; a user with none stored is left out of the list. */
    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        List<V2TIMReceiveMessageOptInfo> infos = new ArrayList<>();
        for (String id : userIDList) {
            Integer opt = ImStore.get().receiveOpt(id);
            if (opt != null) infos.add(new V2TIMReceiveMessageOptInfo(opt));
        }
        callback.onSuccess(infos);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        for (String id : userIDList) ImStore.get().setReceiveOpt(id, opt);
        callback.onSuccess();
    }

    /** Empties the conversation with the user. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        ImStore.get().clearHistory(userID);
        callback.onSuccess();
    }
}
