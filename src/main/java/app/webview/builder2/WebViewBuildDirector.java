/*
 * Runs a web view build in ordered, timed stages against a WebViewDelegate and resumes where the
 * previous call stopped. A stage counter moves from 0 to 6. Each call runs stages while the
 * counter does not exceed the requested flag, measuring each with uptimeMillis and reporting it
 * through setTimeout. The stages are pre-init, isLoading, clearCache, reset, clearHistory and
 * show. A false result from isLoading blocks every stage after clearCache.
 */
package app.webview.builder2;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import app.webview.builder.IntentRequestHandler;
import app.webview.builder.WebViewDelegate;
import com.tencent.sonic.sdk.SonicSessionConfig;
import app.core.web.view.manager.WebLogger;
import app.core.web.view.manager.WebViewManager;
import app.webview.PreKeyManager;

public class WebViewBuildDirector implements IntentRequestHandler {
    private static final String DIRECTOR_TAG = "WebViewDirector";
    private WebViewDelegate builder;
    private long buildWebViewTime = 0L;
    private long buildLayoutTime = 0L;
    private long composeViewTime = 0L;
    private long initWebViewTime = 0L;
    private long preInitTime = 0L;
    /**
     * Holds the index of the next stage to run, only ever increases, and reaches 6 once show has
     * run.
     */
    private int stage = 0;
    /**
     * Holds the isLoading result across calls, and it is checked after stage 2 on every call.
     */
    private boolean x5Loading = true;

    public WebViewBuildDirector(WebViewDelegate webViewBuilder) {
        this.builder = webViewBuilder;
        stage = 0;
    }

    @Override
    public void handleRequest(Intent intent, int flag) {
        if (builder == null) {
            return;
        }
        // Each block runs only if its stage is still pending and returns once the stage passes the
        // flag. For example, flag 0 on a fresh director runs stage 0, and the stage 1 block then
        // returns because 1 is greater than 0.
        if (stage <= 0) {
            if (stage > flag) {
                return;
            }
            long start = SystemClock.uptimeMillis();

            // All pre-init steps depend on intent extras, so a null intent skips them, though the
            // stage is still timed and counted.
            if (intent != null
                    && intent.getBooleanExtra("pre_init_webview_plugin", false)) {
                builder.release();
            }

            if (intent != null
                    && intent.getBooleanExtra("pre_get_key", false)) {
                PreKeyManager.getInstance().preGetKey(intent);
            }


            if (intent != null) {
                String url = intent.getStringExtra("url");
                if (!TextUtils.isEmpty(url)) {
                    // A session is pre-created for the page url with a default config.
                    WebViewManager.getInstance().getSonicSession().preCreateSession(url, new SonicSessionConfig.Builder().build());
                }
            }

            long end = SystemClock.uptimeMillis();
            preInitTime = end - start;
            builder.setTimeout("webViewPreInitTime", preInitTime);
            stage++;
        }

        if (stage <= 1) {
            if (stage > flag) {
                return;
            }
            long start = SystemClock.uptimeMillis();
            x5Loading = builder.isLoading();
            long end = SystemClock.uptimeMillis();
            initWebViewTime = end - start;
            builder.setTimeout("initWebViewTime", initWebViewTime);
            stage++;
        }

        if (stage <= 2) {
            if (stage > flag) {
                return;
            }
            long start = SystemClock.uptimeMillis();
            builder.clearCache();
            long end = SystemClock.uptimeMillis();
            buildLayoutTime = end - start;
            builder.setTimeout("buildLayoutTime", buildLayoutTime);
            stage++;
        }

        // When web view creation failed, every call returns here, so reset, clearHistory and show
        // never run.
        if (!x5Loading) {
            return;
        }

        if (stage <= 3) {
            if (stage > flag) {
                return;
            }
            long start = SystemClock.uptimeMillis();
            builder.reset();
            long end = SystemClock.uptimeMillis();
            composeViewTime = end - start;
            builder.setTimeout("composeViewTime", composeViewTime);
            stage++;
        }

        if (stage <= 4) {
            if (stage > flag) {
                return;
            }
            long start = SystemClock.uptimeMillis();
            builder.clearHistory();
            long end = SystemClock.uptimeMillis();
            buildWebViewTime = end - start;
            builder.setTimeout("buildWebViewTime", buildWebViewTime);
            stage++;
        }

        if (stage <= 5) {
            if (stage > flag) {
                return;
            }
            // Unlike the earlier stages, the final loading step is not timed.
            builder.show();
            stage++;
        }

        // This is reached only once the counter is at 6, so it logs after show and again on every
        // later call, using the durations kept from earlier calls.
        WebLogger.info(DIRECTOR_TAG, "mPreInitTime : " +
                preInitTime + ", mBuildLayoutTime : " + buildLayoutTime + ", mInitWebViewTime " + initWebViewTime
                + ", mComposeViewTime " + composeViewTime + ", mBuildWebViewTime " + buildWebViewTime);
    }

}
