// Stand-in for ShareSDK's OnekeyShare: keeps the share's fields; sharing is an outside service, so show() reports that no platform is available.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class OnekeyShare {
    private String platform, title, titleUrl, text, url, comment, site, siteUrl;
    private Bitmap imageData;
    private boolean ssoDisabled;

    public OnekeyShare() {
    }

    public void setPlatform(String platformName) {
        platform = platformName;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String url) {
        titleUrl = url;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap bitmap) {
        imageData = bitmap;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String url) {
        siteUrl = url;
    }

    /**
     * ShareSDK's OnekeyShare opens its share panel and shares; this stub shares nothing, and a
     * null platform appears in the toast as "null".
     */
    public void show(Context context) {
        Toast.makeText(context, "没有可用的分享平台：" + platform, Toast.LENGTH_SHORT).show();
    }
}
