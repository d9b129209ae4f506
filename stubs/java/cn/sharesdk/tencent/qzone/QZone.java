// Stand-in for ShareSDK's QZone: the name of the QQ Zone share platform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
