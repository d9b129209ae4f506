/*
 * Holds a custom chat message's business ID, display text, link and version. Constructing it reads
 * R.string.accept through BaseApp.getInstance(), so the app instance must already exist.
 */
package com.velmerio.fandu.helper;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;

public class CustomHelloMessage {
    /**
     * 业务 ID
     */
    String businessID = "text_link";
    /**
     * 文字内容
     */
    String text = BaseApp.getInstance().getString(R.string.accept);
    /**
     * 跳转链接
     */
    String link = "https://cloud.tencent.com/document/product/269/3794";
    /**
     * 自定义消息接口版本
     */
    int version = 0;
}
