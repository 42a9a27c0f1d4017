/*
 * Static logging facade that routes leveled messages to a replaceable LogPrinter, by default one
 * that writes to android.util.Log. Every level method funnels into println, and the Throwable
 * overloads append a newline and the stack trace text. setPrinter swaps the printer for all later
 * calls; flush2 forwards to the printer's flush, which the default ignores.
 */
package com.tencent.jaltalor.component.anchorpk.util;

import android.util.Log;

public class Logger {
    /**
     * Values equal the android.util.Log priority constants, so the default printer passes them
     * straight to Log.println.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG   = 3;
    public static final int LEVEL_INFO    = 4;
    public static final int LEVEL_WARN    = 5;
    public static final int LEVEL_ERROR   = 6;
    public static final int LEVEL_ASSERT  = 7;

    private static final LogPrinter defaultPrinter = new LogPrinter() {

        @Override
        public void println(int priority, String tag, String log) {
            Log.println(priority, tag, log);
        }

        @Override
        public void flush() {
            // do nothing
        }
    };

    /**
     * Volatile so a printer set on one thread is seen by logging calls on others.
     */
    private static volatile LogPrinter printer = defaultPrinter;

    Logger() {

    }

    public static void debug(String tag, String msg) {
        println(LEVEL_DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg, Throwable th) {
        println(LEVEL_DEBUG, tag, msg + "\n" + getStackTrace(th));
    }

    public static void error(String tag, String msg) {
        println(LEVEL_ERROR, tag, msg);
    }

    public static void error(String tag, String msg, Throwable th) {
        println(LEVEL_ERROR, tag, msg + "\n" + getStackTrace(th));
    }

    public static void info(String tag, String msg) {
        println(LEVEL_INFO, tag, msg);
    }

    public static void info(String tag, String msg, Throwable th) {
        println(LEVEL_INFO, tag, msg + "\n" + getStackTrace(th));
    }

    public static void verbose(String tag, String msg) {
        println(LEVEL_VERBOSE, tag, msg);
    }

    public static void verbose(String tag, String msg, Throwable th) {
        println(LEVEL_VERBOSE, tag, msg + "\n" + getStackTrace(th));
    }

    public static void warn(String tag, String msg) {
        println(LEVEL_WARN, tag, msg);
    }

    public static void warn(String tag, String msg, Throwable th) {
        println(LEVEL_WARN, tag, msg + "\n" + getStackTrace(th));
    }

    /**
     * Logs only the stack trace, with no message line.
     */
    public static void warn(String tag, Throwable th) {
        println(LEVEL_WARN, tag, getStackTrace(th));
    }

    private static LogPrinter getPrinter() {
        // Reading the field once keeps the null check and the returned printer consistent if
        // setPrinter runs meanwhile; a null printer falls back to the default.
        final LogPrinter hookPrinter = printer;
        return (hookPrinter == null) ? defaultPrinter : hookPrinter;
    }

    public static void println(int level, String tag, String msg) {
        getPrinter().println(level, tag, msg);
    }

    public static void flush2() {
        getPrinter().flush();
    }

    public static void setPrinter(LogPrinter loggerPrinter) {
        synchronized (Logger.class) {
            printer = loggerPrinter;
        }
    }

    private static String getStackTrace(Throwable th) {
        return Log.getStackTraceString(th);
    }

    public interface LogPrinter {
        void println(int level, String tag, String log);
        void flush();
    }
}
