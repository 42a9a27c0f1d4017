// Stand-in for the live-push SDK's logger (com.tencent.rtmp.TXLog): hands each line to TXLiveBase's
// listener and, while the console is enabled, to android.util.Log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {
    public static void d(String tag, String msg) {
        TXLiveBase.log(2, tag, msg);
        if (TXLiveBase.isConsoleEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        TXLiveBase.log(1, tag, msg);
        if (TXLiveBase.isConsoleEnabled()) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        TXLiveBase.log(4, tag, msg);
        if (TXLiveBase.isConsoleEnabled()) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        TXLiveBase.log(3, tag, msg);
        if (TXLiveBase.isConsoleEnabled()) {
            Log.e(tag, msg);
        }
    }
}
