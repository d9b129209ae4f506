package com.velmerio.fandu.utils.ali;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.utils.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads files to the OSS bucket with the STS credentials the screens store in
 * BaseApp.getmUtil() before they fetch this instance. A file is stored under the object key it is
 * given (the callers pass the local file's name; lists use each file's name), and the listeners
 * receive those keys, on the main thread. TextUtil.getImagePath turns a key into its URL.
 */
public class AliyunOSSUtils {
    private static final String TAG = "AliyunOSSUtils";
    private static AliyunOSSUtils instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OSS oss;
    private String ossEndpoint;
    private Context ossContext;

    public interface UploadListener {
        void onUpLoadComplete(String url);
    }

    public interface Upload2Listener {
        void onUpLoadComplete(List<String> Urls);
    }

    public static synchronized AliyunOSSUtils getInstance() {
        if (instance == null) {
            instance = new AliyunOSSUtils();
        }
        return instance;
    }

    /**
     * The OSS endpoint: the system property "fandu.oss_endpoint" when set, else R.string.oss_endpoint.
     */
    public static String endpoint() {
        String endpoint = System.getProperty("fandu.oss_endpoint");
        return endpoint != null ? endpoint : BaseApp.getContext().getString(R.string.oss_endpoint);
    }

    public static String bucket() {
        return BaseApp.getContext().getString(R.string.oss_bucket);
    }

    /**
     * Uploads one file under objectName. Only a finished upload is reported; a failed one is
     * logged.
     */
    public void upLoadMultipleFile(String objectName, String localPath, UploadListener listener) {
        new Thread(() -> {
            try {
                put(objectName, localPath, null);
                mainHandler.post(() -> listener.onUpLoadComplete(objectName));
            } catch (Exception e) {
                Log.e(TAG, "upload " + localPath, e);
            }
        }).start();
    }

    /**
     * Uploads the files from position start on, one after another, and reports all their keys
     * once the last one is stored. A failure stops the uploads and is logged.
     */
    public void upLoadMultipleFile(int start, List<String> paths, Upload2Listener listener) {
        List<String> copy = new ArrayList<>(paths.subList(start, paths.size()));
        new Thread(() -> {
            try {
                List<String> keys = new ArrayList<>();
                for (String path : copy) {
                    String key = new File(path).getName();
                    put(key, path, null);
                    keys.add(key);
                }
                mainHandler.post(() -> listener.onUpLoadComplete(keys));
            } catch (Exception e) {
                Log.e(TAG, "upload", e);
            }
        }).start();
    }

    /**
     * Uploads the files one after another, each under its file name, with progress; reports the
     * keys in the given order, or the first failure.
     */
    public void uploadFiles(AliOssUtils.MultiUploadFileListener listener, String[] paths) {
        new Thread(() -> {
            List<String> keys = new ArrayList<>();
            for (String path : paths) {
                String key = new File(path).getName();
                try {
                    put(key, path, (request, current, total) ->
                            mainHandler.post(() -> listener.uploadProgress(key, current, total)));
                } catch (Exception e) {
                    Log.e(TAG, "upload " + path, e);
                    String message = e.getMessage() == null ? e.toString() : e.getMessage();
                    mainHandler.post(() -> listener.uploadFailed(message));
                    return;
                }
                keys.add(key);
            }
            mainHandler.post(() -> listener.uploadSuccess(keys));
        }).start();
    }

    private void put(String key, String localPath,
                     OSSProgressCallback<PutObjectRequest> progress) throws Exception {
        PutObjectRequest request = new PutObjectRequest(bucket(), key, localPath);
        if (progress != null) {
            request.setProgressCallback(progress);
        }
        client().putObject(request);
    }

    /**
     * The client, with the credentials stored now, since the screens refresh them before uploading.
     */
    private synchronized OSS client() {
        SPUtil util = BaseApp.getmUtil();
        OSSCredentialProvider credentials = new OSSStsTokenCredentialProvider(
                util.getAccessKeyId(), util.getAccessKeySecret(), util.getSecurityToken());
        String endpoint = endpoint();
        Context context = BaseApp.getContext();
        if (oss == null || !endpoint.equals(ossEndpoint) || context != ossContext) {
            oss = new OSSClient(context, endpoint, credentials, new ClientConfiguration());
            ossEndpoint = endpoint;
            ossContext = context;
        } else {
            oss.updateCredentialProvider(credentials);
        }
        return oss;
    }
}
