// Stand-in for the super player's SuperPlayerDef: the window and full-screen modes.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW, FULLSCREEN
    }
}
