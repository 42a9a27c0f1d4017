/*
 * Defines everything a web page container exposes: Activity lifecycle callbacks, back navigation,
 * loading and progress state, URL handling, caching, history and configuration setters. setTimeout
 * and setFlags return a WebViewDelegate so calls can be chained. AbstractWebViewBuilder implements
 * this interface and passes each call on to another instance created by a WebViewBuilderFactory.
 */
package app.webview.builder;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import web.bridge.WebHost;
import web.bridge.WebViewUtils.WebUiBaseProxy;
import web.bridge.WebViewUtils.WebUiBusinessProxy;
import app.web.timing.TimingRecorder;

public interface WebViewDelegate {

    boolean canGoBack();

    void release();

    void clearCache();

    WebViewDelegate setTimeout(String api, long timeout);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void handleIntent(Intent intent);

    void restoreState(Bundle savedInstanceState);

    /**
     * AbstractWebViewBuilder passes itself here from its constructor and also forwards its own
     * setEventListener calls here.
     */
    void setEventListener(WebViewEventListener IWebViewEventListener);

    void setExtra(WebViewExtra extra);

    void setPageCallback(WebUiBaseProxy pageCallback);

    void setBusinessProxy(WebUiBusinessProxy toolProxy);

    void setTitle(String title);

    WebViewDelegate setFlags(int flags);

    void prepare();

    void show();

    int getLoadProgress();

    void reset();

    /**
     * 获取内部webview对象
     * @return
     */
    WebHost getWebView();

    void initialize();

    int getProgress();

    boolean isLoading();

    void clearHistory();

    TimingRecorder getTracer();

    /**
     * 返回当前网页的URL
     * @return
     */
    String getWebUrl();

    void loadUrl(String url);

    void onBackPressed();

    void onDestroy();

    void onPause();

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    void onResume();

    void onStart();

    void onStop();

    void onWindowFocusChanged(boolean hasFocus);

    void reload();

    void setUrl(String webUrl);

    /**
     * 保存webview当前页面地址
     * @param webUrl
     */
    void setWebUrl(String webUrl);
}
