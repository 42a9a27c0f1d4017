/*
 * Sends every log call to one of two backends: WnsLog when the cached flag is set, otherwise
 * app.trace.Logger, both through a log(level, tag, msg, throwable) call. Each static level method
 * fetches the lazily built singleton, checks isEnabled and forwards with a fixed level number:
 * debug 1, info 2, warn 4, error 8, verbose 16. When no throwable is given it passes null. The
 * flag is read from AppContext.useWnsLog() only once, when the singleton is first created, so
 * later changes to that setting do not switch backends.
 */
package app.log;

import wns.client.WnsLog;
import app.core.base.AppContext;

public class Logger {

    /**
     * Created by the first getInstance call and kept afterwards; it carries the backend choice.
     */
    private static Logger instance;
    /**
     * The constructor always overwrites this initializer, so the true default is never what
     * isEnabled reports.
     */
    private boolean enabled = true;
    private Logger()
    {
        enabled = AppContext.useWnsLog();
    }

    public static final void info(String tag, String msg) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(2, tag, msg, null);
        } else {
            app.trace.Logger.getInstance().log(2, tag, msg, null);
        }
    }

    public static Logger getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test under the class lock keeps two threads that both saw null from each building
        // a Logger.
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;

    }

    public static final void warn(String tag, String msg) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(4, tag, msg, null);
        } else {
            app.trace.Logger.getInstance().log(4, tag, msg, null);
        }
    }

    public static final void debug(String tag, String msg) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(1, tag, msg, null);
        } else {
            app.trace.Logger.getInstance().log(1, tag, msg, null);
        }
    }

    public static final void error(String tag, String msg) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(8, tag, msg, null);
        } else {
            app.trace.Logger.getInstance().log(8, tag, msg, null);
        }
    }

    public static final void info(String tag, String msg, Throwable tr) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(2, tag, msg, tr);
        } else {
            app.trace.Logger.getInstance().log(2, tag, msg, tr);
        }
    }

    public static final void warn(String tag, String msg, Throwable tr) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(4, tag, msg, tr);
        } else {
            app.trace.Logger.getInstance().log(4, tag, msg, tr);
        }
    }

    public static final void debug(String tag, String msg, Throwable tr) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(1, tag, msg, tr);
        } else {
            app.trace.Logger.getInstance().log(1, tag, msg, tr);
        }
    }

    public static final void error(String tag, String msg, Throwable tr) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(8, tag, msg, tr);
        } else {
            app.trace.Logger.getInstance().log(8, tag, msg, tr);
        }
    }

    /**
     * The caller's level goes through unchanged, so numbers other than those used by the named
     * methods reach the backend as given.
     */
    public static void log(int level, String tag, String msg, Throwable tr) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(level, tag, msg, tr);
        } else {
            app.trace.Logger.getInstance().log(level, tag, msg, tr);
        }
    }

    /**
     * Two-argument shortcut that logs at debug level 1.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Behaves exactly like error(tag, msg, tr).
     */
    public static final void errorWithCause(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final void verbose(String tag, String msg) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(16, tag, msg, null);
        } else {
            app.trace.Logger.getInstance().log(16, tag, msg, null);
        }
    }

    public static final void verbose(String tag, String msg, Throwable tr) {
        if (getInstance().isEnabled()) {
            WnsLog.getInstance().log(16, tag, msg, tr);
        } else {
            app.trace.Logger.getInstance().log(16, tag, msg, tr);
        }
    }
}
