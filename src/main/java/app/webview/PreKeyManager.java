package app.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.smtt.sdk.QbSdk;

import app.core.web.view.manager.WebViewManager;

/**
 * Starts the web kernel ahead of the first page, once per process, and loads a page's login
 * cookies before the page itself is built.
 */
public class PreKeyManager {
    private static final PreKeyManager INSTANCE = new PreKeyManager();
    private static Context appContext;
    private boolean preInitialized = false;

    public static PreKeyManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public synchronized void preInit(Context context, QbSdk.PreInitCallback callback) {
        init(context);
        if (!preInitialized) {
            preInitialized = true;
            QbSdk.preInit(appContext, callback);
        }
    }

    public void preGetKey(Intent intent) {
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            WebViewManager.getInstance().loadLoginCookies(url);
        }
    }
}
