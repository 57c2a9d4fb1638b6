// Stand-in for the WeChat SDK's WXMediaMessage as ShareSDK passes it on.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public Object mediaObject;
}
