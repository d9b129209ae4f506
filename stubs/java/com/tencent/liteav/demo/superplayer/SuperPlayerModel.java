// Stand-in for the super player's SuperPlayerModel: what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url;

    public SuperPlayerModel() {
    }
}
