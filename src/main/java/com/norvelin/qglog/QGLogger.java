/*
 * Public logging facade that sends each message to logcat and, once file logging is set up, to
 * FileLogWriter as well. Two volatile flags choose where messages go. logcatEnabled starts true
 * and is changed by setLogcatEnabled; fileLogEnabled starts false and becomes true only when init
 * succeeds. Every file-bound call, including flush and the two file-name getters, checks
 * fileLogEnabled first, so before a successful init none of them reaches FileLogWriter.
 */
package com.norvelin.qglog;

import android.content.Context;
import android.util.Log;

public class QGLogger {
    public QGLogger() {
    }

    private static final String LOG_TAG = "QGLog";
    private static volatile boolean fileLogEnabled = false;
    private static volatile boolean logcatEnabled = true;

    public static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    /**
     * Setup is only tried while file logging is off. After a successful init, later calls do
     * nothing; after a failed one, calling init again retries it.
     */
    public static void init(Context context, String logDir, String mergeDir, int writeLevel) {
        if (!fileLogEnabled) {
            fileLogEnabled = FileLogWriter.init(context, logDir, mergeDir, writeLevel);
            if (!fileLogEnabled) {
                Log.e(LOG_TAG, "init log dir failed, please check your sdcard permission");
            }
        }
    }

    public static String getWritingFile() {
        // An empty string means file logging is not active.
        return fileLogEnabled ? FileLogWriter.getWritingFile() : "";
    }

    public static void info(String tag, String msg) {
        if (logcatEnabled) {
            Log.i(tag, msg);
        }
        if (fileLogEnabled) {
            FileLogWriter.info(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (logcatEnabled) {
            Log.w(tag, msg);
        }
        if (fileLogEnabled) {
            FileLogWriter.warn(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (logcatEnabled) {
            Log.e(tag, msg);
        }
        if (fileLogEnabled) {
            FileLogWriter.error(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (logcatEnabled) {
            Log.i(tag, msg, tr);
        }
        if (fileLogEnabled) {
            FileLogWriter.info(tag, msg, tr);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (logcatEnabled) {
            Log.w(tag, msg, tr);
        }
        if (fileLogEnabled) {
            FileLogWriter.warn(tag, msg, tr);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (logcatEnabled) {
            Log.e(tag, msg, tr);
        }
        if (fileLogEnabled) {
            FileLogWriter.error(tag, msg, tr);
        }
    }

    public static void flush() {
        if (fileLogEnabled) {
            FileLogWriter.flush();
        }
    }

    /**
     * Returns an empty string when file logging is off; otherwise the folder array goes unchanged
     * to the native merge.
     */
    public static String getMergeFile(String[] logFolder) {
        return fileLogEnabled ? FileLogWriter.getMergeFile(logFolder) : "";
    }

    public static void debug(String tag, String msg) {
        if (logcatEnabled) {
            Log.d(tag, msg);
        }
        if (fileLogEnabled) {
            FileLogWriter.debug(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (logcatEnabled) {
            Log.d(tag, msg, tr);
        }
        if (fileLogEnabled) {
            FileLogWriter.debug(tag, msg, tr);
        }
    }
}
