package app.lib.core.debug;

import android.util.Log;

/**
 * Timing notes of the WNS client (how long a call took), in the debug log.
 */
public final class DebugLog {
    private static final String TAG = "WnsDebug";

    private DebugLog() {
    }

    public static void log(String text) {
        Log.d(TAG, text);
    }

    public static void trace(String text) {
        Log.d(TAG, text);
    }
}
