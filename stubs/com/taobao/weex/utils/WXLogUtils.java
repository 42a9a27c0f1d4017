// Stand-in for Weex's WXLogUtils (com.taobao.weex, not served here): the SDK's log, handed to a watcher.
package com.taobao.weex.utils;

public class WXLogUtils {
    private static LogWatcher watcher;

    public interface LogWatcher {
        void onLog(String level, String tag, String msg);
    }

    public static void setLogWatcher(LogWatcher logWatcher) {
        watcher = logWatcher;
    }

    public static void e(String tag, String msg) {
        if (watcher != null) {
            watcher.onLog("error", tag, msg);
        }
    }
}
