// Stand-in for the carrier-card (free data flow) SDK's entry, pelmelix.common.TMDUALSDKContext. There
// is no carrier server here: init reports the SDK ready at once and the
// dual-SIM adaptation data as not fetched; order queries are answered by dualsim.common.OrderCheckManager
// from the replies folder.
package pelmelix.common;

import android.content.Context;
import android.util.Log;

import dualsim.common.InitCallback;

public final class TMDUALSDKContext {
    private static final String TAG = "TMDUALSDK";

    private static volatile boolean debug;

    private TMDUALSDKContext() {
    }

    /** Starts the SDK with the app's business code and key; true when it was started. */
    public static synchronized boolean init(Context ctx, String code, String key, InitCallback callback) {
        log("init, code=" + code);
        if (callback != null) {
            callback.onInitFinished();
            callback.onAdapterFetchFinished(false);
        }
        return true;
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
