/*
 * Drives a WebViewDelegate through six setup steps in fixed order, timing the first five with
 * uptimeMillis and reporting each duration through setTimeout. The stage field remembers progress,
 * and the flag passed to handleRequest is the highest stage that call may run, so setup can be
 * split over several calls. With WeexViewBuilder the steps are release, isLoading, clearCache,
 * reset, clearHistory and show.
 */
package app.weex.webview;

import android.content.Intent;
import android.os.SystemClock;

import app.webview.builder.IntentRequestHandler;
import app.webview.builder.WebViewDelegate;
import app.weex.WeexLog;

/**
 * {@link WeexViewBuilder}业务流程控制器
 */
public class WebViewDirector implements IntentRequestHandler {

    private static final String TAG = "WebViewDirector";

    private WebViewDelegate builder;

    private long buildWebViewTime = 0;

    private long buildLayoutTime = 0;

    private long composeViewTime = 0;

    private long initWebViewTime = 0;

    private long preInitTime = 0;

    /**
     * Index of the next step to run, from 0 up to 6 once show has run; it only grows.
     */
    private int stage;

    public WebViewDirector(WebViewDelegate builder) {
        this.builder = builder;
        this.stage = 0;
    }

    /**
     * For example, handleRequest(i, 2) runs stages 0 to 2 and returns with stage at 3; a later
     * handleRequest(i, 5) runs stages 3 to 5 and logs the timings. Once every step is done,
     * further calls only log.
     */
    @Override
    public void handleRequest(Intent intent, int flag) {
        if (builder == null) {
            return;
        }

        long temp = 0;

        if (stage <= 0) {
            if (stage > flag) {
                return;
            }
            temp = SystemClock.uptimeMillis();
            // pre-initialize plugins
            if (intent != null && intent.getBooleanExtra("pre_init_webview_plugin", false)) {
                // Stage 0 calls release only when the intent asks for plugin pre-initialization;
                // otherwise the near-zero duration is still recorded.
                builder.release();
            }

            preInitTime = SystemClock.uptimeMillis() - temp;
            builder.setTimeout("webViewPreInitTime", preInitTime);

            stage += 1;
        }

        // Creating WebView widget
        if (stage <= 1) {
            if (stage > flag) {
                return;
            }
            temp = SystemClock.uptimeMillis();
            builder.isLoading();
            initWebViewTime = SystemClock.uptimeMillis() - temp;
            builder.setTimeout("initWebViewTime", initWebViewTime);

            stage += 1;
        }

        // Building layout
        if (stage <= 2) {
            if (stage > flag) {
                return;
            }
            temp = SystemClock.uptimeMillis();
            builder.clearCache();
            buildLayoutTime = SystemClock.uptimeMillis() - temp;
            builder.setTimeout("buildLayoutTime", buildLayoutTime);

            stage += 1;
        }

        // Composing view
        if (stage <= 3) {
            if (stage > flag) {
                return;
            }
            temp = SystemClock.uptimeMillis();
            builder.reset();
            composeViewTime = SystemClock.uptimeMillis() - temp;
            builder.setTimeout("composeViewTime", composeViewTime);

            stage += 1;
        }

        // Building WebView widget
        if (stage <= 4) {
            if (stage > flag) {
                return;
            }
            temp = SystemClock.uptimeMillis();
            builder.clearHistory();
            buildWebViewTime = SystemClock.uptimeMillis() - temp;
            builder.setTimeout("buildWebViewTime", buildWebViewTime);

            stage += 1;
        }

        // The final step is not timed.
        if (stage <= 5) {
            if (stage > flag) {
                return;
            }
            builder.show();
            stage += 1;
        }
        // Reached only after the last step has run, in this call or an earlier one.
        WeexLog.info(TAG, "mPreInitTime : " + preInitTime + ", mBuildLayoutTime : " + buildLayoutTime +
                ", mInitWebViewTime " + initWebViewTime + ", mComposeViewTime " + composeViewTime + ", mBuildWebViewTime " + buildWebViewTime);
    }
}
