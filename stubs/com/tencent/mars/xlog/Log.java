// Stand-in for the Mars xlog front end (com.tencent.mars.xlog.Log): at the level set by Xlog.appenderOpen
// (0 all, 1 debug, 2 info, 3 warning, 4 error) forwards to android.util.Log and to the appender set, which
// writes the day's log file.
package com.tencent.mars.xlog;

public class Log {
    private static Xlog logImp;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void appenderFlush(boolean isSync) {
    }

    public static void v(String tag, String msg) {
        if (Xlog.level <= 0) {
            android.util.Log.v(tag, msg);
            write('V', tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (Xlog.level <= 1) {
            android.util.Log.d(tag, msg);
            write('D', tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (Xlog.level <= 2) {
            android.util.Log.i(tag, msg);
            write('I', tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (Xlog.level <= 3) {
            android.util.Log.w(tag, msg);
            write('W', tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
        write('E', tag, msg);
    }

    private static void write(char level, String tag, String msg) {
        if (logImp != null) {
            logImp.logWrite(level, tag, msg);
        }
    }
}
