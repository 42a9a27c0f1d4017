/*
 * Routes file logging to a native library. init prepares the log and crash directories, works out
 * a short process name and passes both to QGFileLogNativeManager.init. After that, each level
 * method forwards a numeric level, the tag, the message and the current thread name to the native
 * write, and overloads that take a Throwable first fold its stack trace into the message text. The
 * class keeps no state of its own, so QGLogger decides whether any call may run before init has
 * succeeded.
 */
package com.norvelin.qglog;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;

class FileLogWriter {

    /**
     * Numeric levels sent to the native write run from debug 0 up to error 3; init passes its
     * writeLevel argument to the native side unchanged.
     */
    private static final int LEVEL_DEBUG = 0;
    private static final int LEVEL_INFO = 1;
    private static final int LEVEL_WARN = 2;
    private static final int LEVEL_ERROR = 3;

    /**
     * Returns true only if crashDir exists or can be created. A log directory that cannot be
     * created does not fail init; it is replaced by an empty string before the native call. When
     * the result is false, the native init is never called.
     */
    public static boolean init(Context context, String logDir, String crashDir, int writeLevel) {
        boolean init;
        File logFolder = new File(logDir);
        boolean exists = logFolder.exists();
        if (!exists) {
            exists = logFolder.mkdirs();
            if (!exists) {
                logDir = "";
            }
        }
        File crashFolder = new File(crashDir);
        init = crashFolder.exists();
        if (!init) {
            init = crashFolder.mkdirs();
        }

        if (init) {
            String processName = getProcessName(context);
            QGFileLogNativeManager.init(logDir, crashDir, processName, writeLevel);
        }

        return init;
    }

    public static String getWritingFile() {
        return QGFileLogNativeManager.getWritingFile();
    }

    public static void info(String tag, String msg) {
        QGFileLogNativeManager.write(LEVEL_INFO, tag, msg,  Thread.currentThread().getName());
    }

    public static void warn(String tag, String msg) {
        QGFileLogNativeManager.write(LEVEL_WARN, tag, msg, Thread.currentThread().getName());
    }

    public static void error(String tag, String msg) {
        QGFileLogNativeManager.write(LEVEL_ERROR, tag, msg, Thread.currentThread().getName());
    }

    public static void info(String tag, String msg, Throwable tr) {
        QGFileLogNativeManager.write(LEVEL_INFO, tag, appendStackTrace(msg, tr), Thread.currentThread().getName());
    }

    public static void warn(String tag, String msg, Throwable tr) {
        QGFileLogNativeManager.write(LEVEL_WARN, tag, appendStackTrace(msg, tr), Thread.currentThread().getName());
    }

    public static void error(String tag, String msg, Throwable tr) {
        QGFileLogNativeManager.write(LEVEL_ERROR, tag, appendStackTrace(msg, tr), Thread.currentThread().getName());
    }

    public static void flush() {
        QGFileLogNativeManager.flush();
    }

    public static String getMergeFile(String[] logFolder) {
        return QGFileLogNativeManager.getMergeFile(logFolder);
    }

    public static void debug(String tag, String msg) {
        QGFileLogNativeManager.write(LEVEL_DEBUG, tag, msg, Thread.currentThread().getName());
    }

    public static void debug(String tag, String msg, Throwable tr) {
        QGFileLogNativeManager.write(LEVEL_DEBUG, tag, appendStackTrace(msg, tr),Thread.currentThread().getName());
    }

    // Returns "main" for the main process, the suffix after ':' for sub-processes, else the pid
    private static String getProcessName(Context context) {
        int pid = Process.myPid();
        String pidName = String.valueOf(pid);

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();

            // Only the entry whose pid matches matters. A name with two or more colons, such as
            // a:b:c, splits into three parts, matches neither case and falls through to the pid
            // string.
            for (ActivityManager.RunningAppProcessInfo process : processInfos) {
                if (process.pid == pid) {
                    String processName = process.processName;

                    if (!TextUtils.isEmpty(processName)) {
                        String[] split = processName.split(":");
                        if (split.length == 1) {
                            return "main";
                        }
                        if (split.length == 2) {
                            return split[1];
                        }
                    }
                }
            }

        } catch (Throwable throwable) {
            // Any failure in the system-service query, such as a null service or a null process
            // list in the loop, is printed, and the pid string is returned instead.
            throwable.printStackTrace();
        }
        return pidName;
    }

    private static String appendStackTrace(String msg, Throwable tr) {
        // Joins the message and the throwable's stack trace with a newline, so "load failed" with
        // an IOException becomes "load failed" followed by the trace lines.
        return msg + "\n" + Log.getStackTraceString(tr);
    }
}
