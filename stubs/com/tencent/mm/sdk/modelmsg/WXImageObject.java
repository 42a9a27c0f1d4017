// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.WXImageObject (content of a shared message).
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
}
