package app.webview;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The chrome client a WebViewWrapper binds to its web view; released with the wrapper.
 */
public class ChromeListener extends WebChromeClient {
    /**
     * Called once the wrapper is destroyed; the listener holds nothing of its own to free.
     */
    public void release() {
    }
}
