// Stand-in for the carrier-card (free data flow) SDK's entry, pelmelix.common.TMDUALSDKContext. There
// is no carrier server here. init runs the SDK's start-up check (pelmelix.common.JniLicenceHelper: its
// native library and the licence) and, as that check always refuses here, reports the start failed;
// order queries are answered by dualsim.common.OrderCheckManager, which answers none for an SDK that
// did not start.
package pelmelix.common;

import android.content.Context;
import android.util.Log;

import dualsim.common.InitCallback;

public final class TMDUALSDKContext {
    private static final String TAG = "TMDUALSDK";

    /** The SDK was started (its start-up check passed). */
    public static volatile boolean hasInit;
    private static volatile boolean debug;

    private TMDUALSDKContext() {
    }

    /**
     * Starts the SDK with the app's business code and key; true when it was started. The SDK starts
     * only when its start-up check passes: the native library loaded and registered
     * (JniLicenceHelper.init) and the licence granted (JniLicenceHelper.isReady). When it refuses,
     * the callback hears only that the adaptation data was not fetched, never that the SDK is ready.
     */
    public static synchronized boolean init(Context ctx, String code, String key, InitCallback callback) {
        boolean loaded = JniLicenceHelper.init(ctx);
        boolean ready = JniLicenceHelper.isReady();
        hasInit = loaded && ready;
        log("init, code=" + code + ", library loaded=" + loaded + ", licence ready=" + ready);
        if (callback != null) {
            if (hasInit) {
                callback.onInitFinished();
            }
            callback.onAdapterFetchFinished(false);
        }
        return hasInit;
    }

    /** Logs the SDK's work (to logcat) while on. */
    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
