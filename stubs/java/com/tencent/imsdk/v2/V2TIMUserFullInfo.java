// Stand-in for the IM SDK's V2TIMUserFullInfo: the nickname and avatar a user sets for themselves.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String nickname, faceUrl;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
