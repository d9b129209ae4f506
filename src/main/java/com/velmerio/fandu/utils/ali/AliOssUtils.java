package com.velmerio.fandu.utils.ali;

import java.util.List;

/**
 * Holds the listener of AliyunOSSUtils.uploadFiles.
 */
public class AliOssUtils {

    /**
     * Told on the main thread how an upload of several files goes.
     */
    public interface MultiUploadFileListener {
        /** The object keys, in the order of the given paths. */
        void uploadSuccess(List<String> imgs);

        void uploadProgress(String objectKey, long byteCount, long totalSize);

        /** Called once, for the first file that fails; nothing more is uploaded after it. */
        void uploadFailed(String errorMsg);
    }
}
