/*
 * Static logging front end that sends every call to one replaceable LogPrinter, logcat by default.
 * The v/d/i/w/e methods pick a priority, and overloads taking a Throwable append its stack trace
 * after a newline. setPrinter swaps the sink for every thread at once, and a null printer makes
 * calls fall back to logcat.
 */
package app.util;

import android.util.Log;

public class Logger {

    /**
     * Equal to the Log constants, so priorities pass straight into Log.println without mapping.
     */
    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;

    /**
     * Fallback sink; its flush does nothing because Log.println writes each line immediately.
     */
    private static final LogPrinter LOGCAT_PRINTER = new LogPrinter() {
        @Override
        public void println(int priority, String tag, String msg) {
            Log.println(priority, tag, msg);
        }

        @Override
        public void flush() {
        }
    };
    /**
     * Volatile so a printer set on one thread is seen by logging threads without taking a lock.
     */
    private static volatile LogPrinter printer;

    static {
        printer = LOGCAT_PRINTER; // default
    }

    /**
     * Not private, so classes in this package can create an instance, though every member is
     * static.
     */
    Logger() {
    }

    public static void v(String tag, String msg) {
        println(VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        println(DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        println(INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        println(WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        println(ERROR, tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        println(VERBOSE, tag, msg + '\n' + stackTraceToString(tr));
    }

    public static void d(String tag, String msg, Throwable tr) {
        println(DEBUG, tag, msg + '\n' + stackTraceToString(tr));
    }

    public static void i(String tag, String msg, Throwable tr) {
        println(INFO, tag, msg + '\n' + stackTraceToString(tr));
    }

    public static void w(String tag, String msg, Throwable tr) {
        println(WARN, tag, msg + '\n' + stackTraceToString(tr));
    }

    public static void e(String tag, String msg, Throwable tr) {
        println(ERROR, tag, msg + '\n' + stackTraceToString(tr));
    }


    public static void d(String tag, Throwable tr) {
        println(WARN, tag, stackTraceToString(tr));
    }

    private static LogPrinter getPrinter() {
        // Read once into a local so the null check and the call below use the same printer even if
        // setPrinter runs in between.
        final LogPrinter current = printer;
        return null == current ? LOGCAT_PRINTER : current;
    }

    public static void println(int priority, String tag, String msg) {
        getPrinter().println(priority, tag, msg);
    }

    /**
     * Only does work when a custom printer is installed, since the logcat printer's flush is
     * empty.
     */
    public static void flush() {
        getPrinter().flush();
    }

    /**
     * Passing null restores logcat output through getPrinter.
     */
    public static void setPrinter(LogPrinter printer) {
        synchronized (Logger.class) {
            Logger.printer = printer;
        }
    }


    private static String stackTraceToString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /**
     * Implementations are called from whichever thread logs, and Logger adds no locking around
     * println or flush.
     */
    public interface LogPrinter {
        /**
         * Write the log.
         *
         * @param priority The priority/type of this log message
         * @param tag      Used to identify the source of a log message. It usually identifies
         *                 the class or activity where the log call occurs.
         * @param msg      The message you would like logged.
         */
        void println(int priority, String tag, String msg);

        /**
         * Flush this log.
         */
        void flush();
    }
}
