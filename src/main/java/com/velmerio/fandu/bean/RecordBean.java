package com.velmerio.fandu.bean;

/**
 * Event: a voice recording is finished; filePath is the recorded file.
 */
public class RecordBean {
    public String filePath;

    public String getFilePath() {
        return filePath;
    }
}
