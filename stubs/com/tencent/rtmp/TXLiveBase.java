// Stand-in for the live-push SDK's global settings (com.tencent.rtmp.TXLiveBase): where TXLog's lines go.
// With a listener set each line goes to it (level 1 info, 2 debug, 3 error, 4 warn); the console
// (android.util.Log) gets them while it is enabled.
package com.tencent.rtmp;

public class TXLiveBase {
    private static volatile boolean consoleEnabled = true;
    private static volatile int logLevel;
    private static volatile ITXLiveBaseListener listener;

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setListener(ITXLiveBaseListener l) {
        listener = l;
    }

    static boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    static void log(int level, String tag, String msg) {
        ITXLiveBaseListener l = listener;
        if (l != null) {
            l.OnLog(level, tag, msg);
        }
    }
}
