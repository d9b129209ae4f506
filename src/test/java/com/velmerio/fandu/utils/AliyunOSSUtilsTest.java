/*
 * Uploads a five-byte temporary file through AliyunOSSUtils with credentials from
 * CreateOSSSTSInfo, then fetches the file from TextUtil.getImagePath of the returned key and
 * compares the bytes.
 */
package com.velmerio.fandu.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;

import org.apache.commons.lang3.StringEscapeUtils;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

public class AliyunOSSUtilsTest extends StandInTest {

    @Test
    public void uploadedFileIsServedBackAtItsUrl() throws Exception {
        // the credentials, fetched and stored as the screens do before they upload
        Result<String> sts = call(HttpUtils::CreateOSSSTSInfo);
        // The STS answer arrives as a string with Java-style escapes, so it is unescaped before
        // Gson can parse it as an AliTokenBean.
        AliTokenBean token = new Gson().fromJson(StringEscapeUtils.unescapeJava(sts.data), AliTokenBean.class);
        BaseApp.getmUtil().setAccessKeyId(token.AccessKeyId);
        BaseApp.getmUtil().setAccessKeySecret(token.AccessKeySecret);
        BaseApp.getmUtil().setSecurityToken(token.SecurityToken);

        File file = File.createTempFile("avatar", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        AtomicReference<String> key = new AtomicReference<>();
        // The upload runs asynchronously and passes its object key to the callback, so the test
        // waits for the key, which must equal the file's name.
        AliyunOSSUtils.getInstance().upLoadMultipleFile(file.getName(), file.getPath(), key::set);
        idleUntil(() -> key.get() != null);

        assertEquals(file.getName(), key.get());
        try (InputStream in = new URL(TextUtil.getImagePath(key.get())).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
