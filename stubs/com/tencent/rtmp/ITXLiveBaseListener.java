// Stand-in for the live-push SDK's log listener (com.tencent.rtmp.ITXLiveBaseListener): receives the SDK's
// log lines; the stand-in SDK hands on TXLog's lines (level 1 info, 2 debug, 3 error, 4 warn).
package com.tencent.rtmp;

public interface ITXLiveBaseListener {
    void OnLog(int level, String tag, String log);
}
