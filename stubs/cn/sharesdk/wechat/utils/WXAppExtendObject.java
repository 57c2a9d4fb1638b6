// Stand-in for the WeChat SDK's WXAppExtendObject.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

    public String extInfo;
}
