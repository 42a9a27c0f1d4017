// Stand-in for the X5 web SDK's QbSdk (com.tencent.smtt, not served): there is no X5 core here, so pages run on
// the system web view; pre-init reports both steps done at once, with the view on the system core.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

public class QbSdk {
    private static boolean forcedSystemWebView = false;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Version of the X5 core in use: 0, none is installed. */
    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static void preInit(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void forceSysWebView() {
        forcedSystemWebView = true;
    }

    public static void clearAllWebViewCache(Context context, boolean includeCookies) {
        WebStorage.getInstance().deleteAllData();
        if (includeCookies) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        CacheManager.clear(context);
    }
}
