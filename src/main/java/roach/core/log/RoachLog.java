/*
 * Static logging front that forwards each call to the single LogSink installed through setLogger,
 * and silently drops every message while none is installed.
 */
package roach.core.log;

public class RoachLog {
    public static final String TAG = "roach_tag";
    /**
     * Null until setLogger runs; every method checks it first, so logging before installation does
     * nothing.
     */
    private static LogSink logger;

    /**
     * Installs the logger implementation.
     */
    public static void setLogger(LogSink sink) {
        // Replaces any earlier sink; passing null turns all logging back off.
        logger = sink;
    }

    public static void debug(String tag, String msg) {
        if (logger == null) {
            return;
        } else {
            logger.debug(tag, msg);
        }
    }

    public static void logWithThrowable(String tag, String message, Throwable throwable) {
        if (logger == null) {
            return;
        } else {
            logger.logWithThrowable(tag, message, throwable);
        }
    }

    public static void logThrowable(String tag, Throwable throwable) {
        if (logger == null) {
            return;
        } else {
            // Routes to the sink's errorThrowable, while errorThrowable below routes to the sink's
            // logThrowable, so the two names map crosswise.
            logger.errorThrowable(tag, throwable);
        }
    }

    public static void error(String tag, String msg) {
        if (logger == null) {
            return;
        } else {
            logger.error(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable th) {
        if (logger == null) {
            return;
        } else {
            logger.errorWithThrowable(tag, msg, th);
        }
    }

    public static void errorThrowable(String tag, Throwable th) {
        if (logger == null) {
            return;
        } else {
            logger.logThrowable(tag, th);
        }
    }

    public static void info(String tag, String msg) {
        if (logger == null) {
            return;
        } else {
            logger.info(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (logger == null) {
            return;
        } else {
            logger.verbose(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (logger == null) {
            return;
        } else {
            logger.warn(tag, msg);
        }
    }

    public static void infoObject(String tag, Object obj) {
        // Skips null objects and objects whose toString returns null; toString is called twice,
        // once for the check and once for the message.
        if (logger != null && obj != null && obj.toString() != null) {
            logger.info(tag, obj.toString());
        }
    }
}
