package com.velmerio.fandu.utils;

import android.os.Handler;

/**
 * The playing animation of the voice icon on the post editor; the same as VoicePlayingBgUtil.
 */
public class VoicePlayingBg2Util extends VoicePlayingBgUtil {

    public VoicePlayingBg2Util(Handler handler) {
        super(handler);
    }
}
