package com.velmerio.fandu.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.util.Log;

import com.velmerio.fandu.bean.RecordBean;
import com.velmerio.fandu.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * Records voice from the microphone while the service runs: startService begins a file named after
 * the "startTime" extra in ToolsUtils.getFilePath, stopService ends it and posts a RecordBean with
 * the file. A recording that fails is dropped and nothing is posted.
 */
public class RecordingService extends Service {
    private static final String TAG = "RecordingService";
    private MediaRecorder recorder;
    private String filePath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One recording at a time; a second start while recording is ignored.
        if (recorder == null) {
            filePath = new File(ToolsUtils.getFilePath(this), intent.getStringExtra("startTime") + ".m4a").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            try {
                recorder.prepare();
                recorder.start();
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "start", e);
                recorder.release();
                recorder = null;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            try {
                recorder.stop();
                RecordBean recordBean = new RecordBean();
                recordBean.filePath = filePath;
                EventBus.getDefault().post(recordBean);
            } catch (RuntimeException e) {
                // stop throws when nothing was recorded yet (a very short press).
                Log.e(TAG, "stop", e);
                new File(filePath).delete();
            }
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
