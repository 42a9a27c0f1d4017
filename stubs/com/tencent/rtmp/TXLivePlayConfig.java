// Stand-in for the live-push SDK's player settings (com.tencent.rtmp.TXLivePlayConfig): holds the values the
// project sets; the stand-in player reads the retry count.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean autoAdjustCacheTime = true;
    float cacheTime = 5;
    int connectRetryCount = 3;
    boolean enableNearestIP = true;
    int rtmpChannelType;
    boolean enableMessage;

    public void setAutoAdjustCacheTime(boolean enable) {
        autoAdjustCacheTime = enable;
    }

    public void setCacheTime(float seconds) {
        cacheTime = seconds;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setEnableNearestIP(boolean enable) {
        enableNearestIP = enable;
    }

    public void setRtmpChannelType(int type) {
        rtmpChannelType = type;
    }

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
