package app.trace;

import android.util.Log;

/**
 * The logcat trace that app.log.Logger uses when WnsLog is off. Levels are app.log.Logger's codes:
 * 1 debug, 2 info, 4 warn, 8 error, 16 verbose; any other code logs as info.
 */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(int level, String tag, String msg, Throwable tr) {
        int priority;
        switch (level) {
            case 1:
                priority = Log.DEBUG;
                break;
            case 4:
                priority = Log.WARN;
                break;
            case 8:
                priority = Log.ERROR;
                break;
            case 16:
                priority = Log.VERBOSE;
                break;
            default:
                priority = Log.INFO;
                break;
        }
        Log.println(priority, tag, tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr));
    }
}
