/*
 * Sends the app's log lines to one replaceable LogSink, held in a static field that starts as a
 * logcat-backed sink. Callers use the static methods, each of which reads the current sink and
 * calls the sink method of the matching level, so a sink set with setLogger takes over every later
 * call. Several facade names map to one sink method (info and i both reach sink.i; debug, log and
 * d all reach sink.d), so a new sink only needs the LogSink methods.
 */
package app.util;

import android.util.Log;

import java.io.File;

/**
 * Static log facade of the app. Lines go to logcat until setLogger installs a LogSink; the short and
 * the long name of a level (i/info, d/debug/log, e/error/logError, w/warn, v) log at the same level.
 */
public class SinkLogger {

    /**
     * Default sink that writes straight to android.util.Log. The message goes through
     * String.valueOf(Object), so a null msg is logged as the text "null" and never reaches Log as
     * null.
     */
    private static final LogSink LOGCAT = new LogSink() {
        @Override
        public void v(String tag, String msg) {
            Log.v(tag, String.valueOf(msg));
        }

        @Override
        public void i(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        @Override
        public void d(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        @Override
        public void verbose(String tag, String msg, Throwable throwable) {
            Log.v(tag, String.valueOf(msg), throwable);
        }

        @Override
        public void info(String tag, String msg, Throwable throwable) {
            Log.i(tag, String.valueOf(msg), throwable);
        }

        @Override
        public void d(String tag, String msg, Throwable throwable) {
            Log.d(tag, String.valueOf(msg), throwable);
        }

        @Override
        public void warn(String tag, String msg, Throwable throwable) {
            Log.w(tag, String.valueOf(msg), throwable);
        }

        @Override
        public void e(String tag, String msg, Throwable throwable) {
            Log.e(tag, String.valueOf(msg), throwable);
        }

        // Logcat keeps no file, so both file lookups return null and flush does nothing; callers
        // of a sink must expect null here.
        @Override
        public File getLogFile(long startTime, long endTime) {
            return null;
        }

        @Override
        public File getLogFile(long time) {
            return null;
        }

        @Override
        public void flush() {
        }
    };

    /**
     * Volatile so that a sink installed by setLogger on one thread is used by log calls already
     * running on other threads.
     */
    private static volatile LogSink sink = LOGCAT;

    private SinkLogger() {
    }

    /**
     * null puts logcat back.
     */
    public static void setLogger(LogSink logger) {
        // Passing null does not clear logging: the logcat sink is put back, so sink is never null
        // and the facade methods never need a null check.
        sink = logger == null ? LOGCAT : logger;
    }

    public static void v(String tag, String msg) {
        sink.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        sink.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        sink.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        sink.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        sink.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        sink.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        sink.w(tag, msg);
    }

    public static void warn(String tag, String msg) {
        sink.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        sink.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        sink.e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        sink.e(tag, msg);
    }

    /**
     * The only facade calls that carry a Throwable; they reach the sink's three-argument e, which
     * the logcat sink passes to Log.e together with the stack trace.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        sink.e(tag, msg, throwable);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        sink.e(tag, msg, throwable);
    }
}
