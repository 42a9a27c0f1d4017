/*
 * Routes log calls to a LogSink set through setLogger, or to android.util.Log when none is set,
 * and prefixes every tag with "[HLAcc]". The sink is held in a single static field, so one
 * setLogger call redirects all later logging in the process; passing null restores the
 * android.util.Log path. Both exception methods log at warn level on the android.util.Log path,
 * but they go to the sink's error method.
 */
package e.j.t.o.i.util;

import android.util.Log;

import app.report.LogSink;

public class HLLogger {

    public static final String TAG_PREFIX = "[HLAcc]";

    private static LogSink delegate = null;

    public static void setLogger(LogSink theDelegate) {
        delegate = theDelegate;
    }

    public static void verbose(String tag, String info) {
        if (delegate != null) {
            delegate.v(TAG_PREFIX + tag, info);
        } else {
            Log.v(TAG_PREFIX + tag, info);
        }
    }

    public static void debug(String tag, String info) {
        if (delegate != null) {
            delegate.d(TAG_PREFIX + tag, info);
        } else {
            Log.d(TAG_PREFIX + tag, info);
        }
    }

    public static void info(String tag, String info) {
        if (delegate != null) {
            delegate.i(TAG_PREFIX + tag, info);
        } else {
            Log.i(TAG_PREFIX + tag, info);
        }
    }

    public static void warn(String tag, String info) {
        if (delegate != null) {
            delegate.w(TAG_PREFIX + tag, info);
        } else {
            Log.w(TAG_PREFIX + tag, info);
        }
    }

    public static void error(String tag, String info) {
        if (delegate != null) {
            delegate.e(TAG_PREFIX + tag, info);
        } else {
            Log.e(TAG_PREFIX + tag, info);
        }
    }

    /**
     * The sink receives the throwable without a message, while Log.w prints it together with its
     * stack trace.
     */
    public static void warnException(String tag, Throwable ex) {
        if (delegate != null) {
            delegate.error(TAG_PREFIX + tag, ex);
        } else {
            Log.w(TAG_PREFIX + tag, ex);
        }
    }

    public static void warnWithException(String tag, String info, Throwable ex) {
        if (delegate != null) {
            delegate.error(TAG_PREFIX + tag, info, ex);
        } else {
            Log.w(TAG_PREFIX + tag, info, ex);
        }
    }
}
