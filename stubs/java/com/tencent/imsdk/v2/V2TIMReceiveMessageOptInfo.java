// Stand-in for the IM SDK's V2TIMReceiveMessageOptInfo: the receive option stored for one user.
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
    private final int opt;

    V2TIMReceiveMessageOptInfo(int opt) {
        this.opt = opt;
    }

    public int getC2CReceiveMessageOpt() {
        return opt;
    }
}
