/*
 * Routes live-streaming log calls to LogFacade, or, when logToConsole is false, to WnsLog behind a
 * level threshold while also passing each written line to an optional listener. Every call first
 * joins its varargs into one string with joinArgs. Each method maps to a fixed sink call. On the
 * console path warn goes to LogFacade.error, error to LogFacade.warn, info to LogFacade.debug and
 * debug to LogFacade.info, and the file path has its own pairing.
 */
package app.media;

import wns.client.WnsLog;

/**
 * 直播日志类，打印到不同的log文件中
 */

public class LiveLog {

    private static final String TAG = "LiveLog";

    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_ERROR = 3;
    public static final int LEVEL_FATAL = 4;
    public static final int LEVEL_ALL = LEVEL_DEBUG;

    /**
     * Only consulted when logToConsole is false. A method writes when level is at most its bound:
     * verbose 0, info 1, debug 2, warn 3, error 4. With LEVEL_INFO, verbose is dropped and the
     * rest are written. With LEVEL_FATAL, only error and warn(String, String, Throwable) pass. The
     * default LEVEL_ALL lets everything through.
     */
    private static int level = LEVEL_ALL;
    /**
     * Receives the joined text, without tag, for each line written to WnsLog. It is not called on
     * the console path.
     */
    public static LogListener listener;
    private static boolean appendSpaces = true;
    /**
     * When true, level and listener are bypassed and every call reaches LogFacade.
     */
    public static boolean logToConsole = true;

    public static void setLevel(int level) {
        LiveLog.level = level;
    }

    public static void warn(String tag, Object... strings) {
        if (logToConsole) {
            LogFacade.error(tag, joinArgs(strings));
        } else {
            if (level <= LEVEL_ERROR) {
                String log = joinArgs(strings);
                // Overloads without a Throwable prefix the tag with "LiveLog_", while the
                // Throwable overloads pass the tag unchanged.
                WnsLog.logWarning(TAG + "_" + tag, log);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    public static void debug(String tag, Object... strings) {
        if (logToConsole) {
            LogFacade.info(tag, joinArgs(strings));
        } else {
            if (level <= LEVEL_WARN) {
                String log = joinArgs(strings);
                WnsLog.logInfo(TAG + "_" + tag, log);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    public static void verbose(String tag, Object... strings) {
        if (logToConsole) {
            LogFacade.verbose(tag, joinArgs(strings));
        } else {
            if (level <= LEVEL_DEBUG) {
                String log = joinArgs(strings);
                WnsLog.logDebug(TAG + "_" + tag, log);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    public static void error(String tag, Object... strings) {
        if (logToConsole) {
            LogFacade.warn(tag, joinArgs(strings));
        } else {
            if (level <= LEVEL_FATAL) {
                String log = joinArgs(strings);
                WnsLog.logError(TAG + "_" + tag, log);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    /**
     * The short names some callers use for info, debug, warn and error.
     */
    public static void i(String tag, Object... strings) {
        info(tag, strings);
    }

    public static void d(String tag, Object... strings) {
        debug(tag, strings);
    }

    public static void w(String tag, Object... strings) {
        warn(tag, strings);
    }

    public static void w(String tag, Throwable e, Object... strings) {
        warn(tag, e, strings);
    }

    public static void e(String tag, Object... strings) {
        error(tag, strings);
    }

    public static void setAppendSpaces(boolean isAppendSpaces) {
        appendSpaces = isAppendSpaces;
    }

    public static void info(String tag, Object... strings) {
        if (logToConsole) {
            LogFacade.debug(tag, joinArgs(strings));
        } else {
            if (level <= LEVEL_INFO) {
                String log = joinArgs(strings);
                WnsLog.logVerbose(TAG + "_" + tag, log);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }


    /**
     * A call such as warn(tag, "msg", e) with a String message resolves to warn(String, String,
     * Throwable) below, because Java prefers a non-varargs match. This overload is chosen when the
     * Throwable comes second.
     */
    public static void warn(String tag, Throwable e, Object... strings) {
        if (logToConsole) {
            LogFacade.error(tag, joinArgs(strings), e);
        } else {
            if (level <= LEVEL_ERROR) {
                String log = joinArgs(strings);
                WnsLog.logWarning(tag, log, e);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    public static void debug(String tag, Throwable e, Object... strings) {
        if (logToConsole) {
            LogFacade.info(tag, joinArgs(strings), e);
        } else {
            if (level <= LEVEL_WARN) {
                String log = joinArgs(strings);
                WnsLog.logInfo(tag, log, e);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    public static void verbose(String tag, Throwable e, Object... strings) {
        if (logToConsole) {
            LogFacade.verbose(tag, joinArgs(strings), e);
        } else {
            if (level <= LEVEL_DEBUG) {
                String log = joinArgs(strings);
                WnsLog.logDebug(tag, log, e);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    public static void error(String tag, Throwable e, Object... strings) {
        if (logToConsole) {
            LogFacade.warn(tag, joinArgs(strings), e);
        } else {
            if (level <= LEVEL_FATAL) {
                String log = joinArgs(strings);
                WnsLog.logError(tag, log, e);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    public static void info(String tag, Throwable e, Object... strings) {
        if (logToConsole) {
            LogFacade.debug(tag, joinArgs(strings), e);
        } else {
            if (level <= LEVEL_INFO) {
                String log = joinArgs(strings);
                WnsLog.logVerbose(tag, log, e);
                if (null != listener) {
                    listener.log(log);
                }
            }
        }
    }

    /**
     * Gated and written like error: LogFacade.warn on the console, otherwise WnsLog.logError at
     * the LEVEL_FATAL bound. The message is used as is rather than through joinArgs.
     */
    public static void warn(String tag, String message, Throwable e) {
        if (logToConsole) {
            LogFacade.warn(tag, message, e);
        } else {
            if (level <= LEVEL_FATAL) {
                WnsLog.logError(tag, message, e);
                if (null != listener) {
                    listener.log(message);
                }
            }
        }
    }

    /**
     * A null array gives an empty string, and null elements add nothing. With appendSpaces, every
     * element, the last included, is followed by one space. Example: ("a", null, 3) gives "a  3 "
     * with spaces and "a3" without.
     */
    private static String joinArgs(Object... strings) {
        if (strings == null) return "";
        int length = strings.length;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            if (strings[i] != null) {
                sb.append(strings[i].toString());
            } else {
                sb.append("");
            }
            if (appendSpaces) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }
    public interface LogListener {
        public void log(String log);
    }
}
