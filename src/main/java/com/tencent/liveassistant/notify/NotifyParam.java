package com.tencent.liveassistant.notify;

import java.io.Serializable;

/**
 * What a notification of the app shows and where a tap on it leads: a push message (title, content, target
 * url, red dots to clear) or an app download (name, package, progress, apk).
 */
public class NotifyParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public String msgId;
    public String target;
    public String title;
    public String content;
    public long receiveUid;
    public String[] redPaths;
    public long redId;
    public long timestamp;

    public String appId;
    public String appName;
    public String packageName;
    public long time;
    public int progress;
    public String url;
    public String apkPath;
    public byte autoInstall;
}
