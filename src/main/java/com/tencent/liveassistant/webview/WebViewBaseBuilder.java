/*
 * Hosts a web page inside an Activity. The static create method initializes the shared
 * WebViewHelper, builds this object, registers it as its own extra listener, prepares it and loads
 * the URL carried by the launching Intent. onLoadFailed builds the page container: a root layout
 * holding a centered loading animation. onLoadFinished then inserts the web view beneath that
 * overlay. Page callbacks hide the overlay on errors, mark the first page as finished so later
 * http(s) navigations can be sent to BrowserActivity, and report load errors. File chooser
 * requests go through a lazily created FileChooserHelper, whose result comes back through
 * handleActivityResult.
 */
package com.tencent.liveassistant.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.webview.adapter.StatsReporter;
import com.tencent.liveassistant.widget.AnimatedPathView;
import com.tencent.liveassistant.widget.FileChooserHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import app.util.DensityUtil;
import app.media.LiveLog;
import web.bridge.WebHost;
import web.bridge.WebViewUtils;
import app.webview.builder.AbstractWebViewBuilder;
import app.webview.builder.WebViewExtra;
import app.web.sdk.webview.core.event.WebViewExtraListener;
import app.weex.webview.WebViewCallback;

public class WebViewBaseBuilder extends AbstractWebViewBuilder implements WebViewUtils.DialogHandler, WebViewExtraListener, WebViewCallback {

    //是否开启规则
    private long ruleFlags = 0;
    private boolean enabled = true;
    //是否开启缓存
    private boolean cacheEnabled = false;
    //是否要拦截webview的跳转
    private boolean interceptEnabled = false;
    //当前页面已经打开完成
    private boolean pageLoaded = false;

    private Activity activity;
    private int mode;

    protected RelativeLayout rootLayout;
    private RelativeLayout loadingLayout;
    private AnimatedPathView loadingView;

    protected FileChooserHelper fileChooser;

    private static final int DEFAULT_MODE = 0;

    /**
     * The order matters: preInit runs before construction, setExtra precedes prepare, and the URL
     * is set last, only when the Intent yields a non-empty one.
     */
    public static WebViewBaseBuilder create(Activity activity, Intent data, int mode) {
        WebViewHelper.getInstance().preInit();
        WebViewBaseBuilder b = new WebViewBaseBuilder(activity, data, mode);
        b.setExtra((WebViewExtra) b);
        b.prepare();
        String url = getUrlFromIntent(mode, data);
        if (!TextUtils.isEmpty(url)) b.setUrl(url);
        return b;
    }

    public WebViewBaseBuilder(Activity activity, Intent data, int mode) {
        super(activity, data, WebViewFactory.getInstance(), mode);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onLoadStarted() {

    }

    /**
     * Called from onReceivedError. It paints the loading layout with the blank color and clears
     * the title when the host Activity implements WebUiCommand.
     */
    private void resetBackground() {
        if (loadingLayout != null) {
            loadingLayout.setBackgroundColor(loadingLayout.getResources().getColor(R.color.blank_color));
        }

        if (activity instanceof WebViewUtils.WebUiCommand) {
            ((WebViewUtils.WebUiCommand) activity).setTitleText("");
        }
    }

    /**
     * Example: a rule value of 256 has bit 0x100 set and enables caching, while 255 does not.
     * Without this bit the cache flag keeps its previous value.
     */
    private void checkCacheRule() {
        // 规则中0x100位表示开启缓存
        if ((this.ruleFlags & 0x100L) != 0) {
            setCacheEnabled(true);
        }
    }

    private void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void onViewScrolled(View view, int x, int y) {
    }

    @Override
    public void onViewLayout(View composeView, int composeWidth, int composeHeight, int state) {
    }

    @Override
    public void onProgressChanged(WebHost view, int newProgress) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebHost view, String url) {
        return tryOpenBrowser(view, url);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    private boolean tryOpenBrowser(WebHost view, String url) {
        if (interceptEnabled && (url.startsWith("http://") || url.startsWith("https://")) && pageLoaded && view != null) {
            Activity activity = (Activity) view.getRealContext();
            if (activity != null && !activity.isFinishing()) {
                BrowserActivity.openUrl(activity, url);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceivedHttpError(WebHost view, WebResourceRequest request, WebResourceResponse badResponse) {

    }

    @Override
    public void onReceivedIcon(WebHost view, String url, Bitmap icon) {

    }

    @Override
    public void onPageEvent(WebHost view, String realm, String account, String args) {

    }

    /**
     * Starts at -1 and keeps the last successfully parsed value, so a missing or malformed
     * parameter returns whatever was stored before.
     */
    private int inputMode = -1;
    /**
     * Re-reads the Activity's current Intent on every call and returns 0 when no Activity is
     * attached. Example: a URL ending in "?inputMode=16" returns 16, while "?inputMode=abc" logs a
     * warning and returns the stored value.
     */
    public int getInputMode() {

        if (activity == null) {
            return 0;
        }

        Intent intent = activity.getIntent();

        String url = getUrlFromIntent(mode, intent);
        if (!TextUtils.isEmpty(url)) {
            Uri u = Uri.parse(url);
            // Opaque URIs are skipped because Uri.getQueryParameter throws
            // UnsupportedOperationException on them.
            if(u.isHierarchical()) {
                String mode = u.getQueryParameter("inputMode");
                if (!TextUtils.isEmpty(mode)) {
                    try {
                        this.inputMode = Integer.parseInt(mode, 10);
                    } catch (NumberFormatException e) {
                        LiveLog.warn("WebViewBaseBuilder", "getInputModeFromUrl exception:"+e.getMessage());
                    }
                }
            }
        }
        return this.inputMode;
    }

    /**
     * Like getInputMode, this parses on every call, but it tests only for null. An empty "_pggwv="
     * value therefore reaches parseLong, throws NumberFormatException and is logged, leaving the
     * old flags in place.
     */
    public long getRuleFlags() {
        if (activity == null) {
            return 0;
        }

        Intent intent = activity.getIntent();
        String url = getUrlFromIntent(mode, intent);
        if (!TextUtils.isEmpty(url)) {
            Uri u = Uri.parse(url);
            if(u.isHierarchical()) {
                String ruleStr = u.getQueryParameter("_pggwv");
                if (ruleStr != null) {
                    try {
                        this.ruleFlags = Long.parseLong(ruleStr, 10);
                    } catch (NumberFormatException e) {
                        LiveLog.debug("WebViewBaseBuilder", "get ruleStr is exception:" + e.getMessage());
                    }
                }
            }
        }
        // Runs even when parsing failed or the parameter was absent, so the cache rule always
        // reflects the stored flags.
        checkCacheRule();
        return this.ruleFlags;
    }

    /**
     * 设置是否拦截webview的http(s)跳转并交给浏览器打开
     */
    public void setInterceptEnabled(boolean enabled){
        this.interceptEnabled = enabled;
    }

    @Override
    public boolean shouldInterceptPage(WebHost view, String url) {
        return tryOpenBrowser(view, url);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Despite its name, this starts the animation and shows the loading overlay. The null check
     * also covers loadingView, because onLoadFailed assigns both fields together.
     */
    @Override
    public void cancelDialog() {
        if (loadingLayout != null) {
            loadingView.start();
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the animation before hiding the overlay, so the next showing starts from the
     * beginning.
     */
    @Override
    public void hideDialog() {
        if (loadingLayout != null) {
            loadingView.reset();
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires rootLayout to exist already, which only onLoadFailed creates. Inserting at index 0
     * puts the transparent web view behind the loading layout, so the overlay stays drawn on top
     * until it is hidden.
     */
    @Override
    public void onLoadFinished() {
        LiveLog.debug("WebViewBaseBuilder", "composeView");
        getWebView().getCustomView().setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(getWebView().getCustomView(), 0, lp);
    }

    @Override
    public void onReceivedTitle() {
        getWebView().getCustomView().setId(R.id.webview);
    }

    /**
     * Builds the whole container: a full-size root with the common background, and a full-size
     * loading layout holding a 46dp square animation centered in it. The application context is
     * used only to convert dp to pixels.
     */
    @Override
    public void onLoadFailed() {
        rootLayout = new RelativeLayout(activity);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingLayout = new RelativeLayout(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Context context = LiveAssistantApplication.getInstance().getApplicationContext();
        loadingView = new AnimatedPathView(activity, 3);
        RelativeLayout.LayoutParams loadingLp = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 46),
                DensityUtil.dpToPx(context, 46));

        loadingLp.addRule(RelativeLayout.CENTER_IN_PARENT);

        rootLayout.setBackgroundColor(loadingView.getResources().getColor(R.color.common_background_color));
        loadingView.start();
        loadingLayout.addView(loadingView, loadingLp);
        rootLayout.addView(loadingLayout, lp);

        // The Intent extra defaults to true, so the overlay shows unless a caller passes false, in
        // which case it is hidden at once.
        if (!activity.getIntent().getBooleanExtra("webview_show_loading", true)) {
            hideDialog();
        }
    }

    @Override
    public void showDialog(boolean visible, String title) {

    }

    @Override
    public void onPageError(WebHost view, String url) {
        hideDialog();
    }

    @Override
    public void onLoadProgress(WebHost view, int newProgress) {

    }

    @Override
    public void onPageStart(WebHost view, String url) {
    }

    @Override
    public void onPageStartWithIcon(WebHost webHost, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFailed(WebHost view, String url) {
        hideDialog();
    }

    @Override
    public void onPageCommitVisible(WebHost view, String url) {

    }
    @Override
    public void onPageLoaded(WebHost view, String url) {

    }

    @Override
    public void onLoadResource(WebHost view, String url) {

    }

    @Override
    public void onPageFinish(WebHost view, String url) {
        pageLoaded = true;
    }

    /**
     * The superclass handles the result first; the file chooser gets it afterwards only if one was
     * created by an earlier chooser request.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);

        if (this.fileChooser != null && this.fileChooser.handleActivityResult(requestCode, resultCode, data)) {
            LiveLog.error("WebViewBaseBuilder", "Activity result handled by FileChooserHelper.");
            return;
        }

    }

    /**
     * Reports a load time of 0, because the error path measures no timing.
     */
    @Override
    public void onReceivedError(WebHost view, int errorCode, String description, String failingUrl) {

        resetBackground();
        reportPage(errorCode, failingUrl, 0);
    }

    /**
     * Creates the helper on first use and reuses it for later requests; request code 0 is passed
     * to the helper for every chooser opened here.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile,
                                String acceptType, String capture)
    {
        LiveLog.info("WebViewBaseBuilder", "openFileChooser acceptType:"+acceptType+", captureType:"+capture);
        if (this.fileChooser == null) {
            this.fileChooser = new FileChooserHelper();
        }

        fileChooser.openChooser(this.activity, 0, uploadFile, acceptType, capture);
    }

    /**
     * Only mode 0 is handled; returning false for other modes leaves the request to the web view's
     * default handling. Only the first accept type is used, with capture fixed to "*".
     */
    @Override
    public boolean onShowFileChooser(WebHost webView, final ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams){
        LiveLog.info("WebViewBaseBuilder", "onShowFileChooser mode:"+fileChooserParams.getMode());
        if (fileChooserParams.getMode() != 0) {
            return false;
        }

        // With no accept types, this returns true so the request counts as handled, but no chooser
        // opens and the callback is not invoked here.
        if (fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length == 0) {
            LiveLog.error("WebViewBaseBuilder", "onShowFileChooser: mode = MODE_OPEN but params.getAcceptTypes is empty!");
            return true;
        }

        if (this.fileChooser == null) {
            this.fileChooser = new FileChooserHelper();
        }

        // Adapts the helper's single-Uri callback to the array form the page expects: a picked
        // file becomes a one-element array, and null is passed through as null.
        fileChooser.openChooser(this.activity, 0, new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri uri) {
                if (uri != null) {
                    filePathCallback.onReceiveValue(new Uri[] {uri});
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            }
        }, fileChooserParams.getAcceptTypes()[0], "*");
        return true;
    }

    /**
     * Same logic as the overload above, for the platform android.webkit FileChooserParams type
     * instead of the SDK's own.
     */
    @Override
    public boolean onShowFileChooser(WebHost webView, final ValueCallback<Uri[]> filePathCallback,
                                     android.webkit.WebChromeClient.FileChooserParams fileChooserParams){
        LiveLog.info("WebViewBaseBuilder", "onShowFileChooser mode:"+fileChooserParams.getMode());
        if (fileChooserParams.getMode() != 0) {
            return false;
        }

        if (fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length == 0) {
            LiveLog.error("WebViewBaseBuilder", "onShowFileChooser: mode = MODE_OPEN but params.getAcceptTypes is empty!");
            return true;
        }

        if (this.fileChooser == null) {
            this.fileChooser = new FileChooserHelper();
        }

        fileChooser.openChooser(this.activity, 0, new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri uri) {
                if (uri != null) {
                    filePathCallback.onReceiveValue(new Uri[] {uri});
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            }
        }, fileChooserParams.getAcceptTypes()[0], "*");
        return true;
    }

    @Override
    public void dispatchEvent(int code, Object data, String method) {
        super.dispatchEvent(code, data, method);
    }

    /**
     * Sends the page's current web URL together with the failing URL, the error code, the load
     * time and the logged-in user's id.
     */
    private void reportPage(int errorCode, String failingUrl, int loadTime) {
        StatsReporter.getInstance().report(getWebUrl(), errorCode, loadTime, failingUrl, AccountUtil.getUid(), 0);
    }

}
