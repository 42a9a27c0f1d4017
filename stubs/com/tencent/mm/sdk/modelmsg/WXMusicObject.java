// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.WXMusicObject (content of a shared message).
package com.tencent.mm.sdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl;
}
