package com.velmerio.fandu.bean;

/**
 * Temporary OSS (STS) credentials; callers store all three in the session before uploading.
 */
public class AliTokenBean {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
}
