// Stand-in for the keep-alive daemon SDK's log (com.wns.daemon.log.DaemonLog): where the daemon's
// log lines go.
package com.wns.daemon.log;

public final class DaemonLog {
    public interface LogCallback {
        void e(String tag, String msg, Throwable tr);

        void w(String tag, String msg);

        void d(String tag, String msg);

        void i(String tag, String msg);
    }

    private static volatile LogCallback logger;

    private DaemonLog() {
    }

    public static void setLogger(LogCallback callback) {
        logger = callback;
    }

    static void i(String tag, String msg) {
        LogCallback l = logger;
        if (l != null) {
            l.i(tag, msg);
        }
    }
}
