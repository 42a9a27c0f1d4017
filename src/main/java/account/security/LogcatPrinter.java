/*
 * Sends each log call to Android's logcat at debug level through Log.d.
 */
package account.security;

import android.util.Log;

/**
 * Default logcat printer.
 */
public class LogcatPrinter implements LogPrinter {

    @Override
    public void log(String tag, String info) {
        Log.d(tag, info);
    }
}
