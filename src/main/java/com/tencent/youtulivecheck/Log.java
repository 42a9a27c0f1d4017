/*
 * Wraps android.util.Log so that output appears only while Config.DEBUG is true; otherwise each
 * method returns without logging anything.
 */
package com.tencent.youtulivecheck;

public final class Log {

    public static void d(String tag, Object msg) {
        if (!Config.DEBUG) {
            return;
        }
        // String.valueOf turns a null msg into the text "null", so any object can be passed as the
        // message.
        String s = String.valueOf(msg);
        android.util.Log.d(tag, s);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (!Config.DEBUG) {
            return;
        }
        android.util.Log.d(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        if (Config.DEBUG) {
            android.util.Log.e(tag, msg);
        }

    }

    public static void w(String tag, String msg) {
        if (Config.DEBUG) {
            android.util.Log.e(tag, msg);
        }
    }

}
