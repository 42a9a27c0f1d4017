/*
 * Holds one shared set of hybrid web services and lets web views find each other by URL. init
 * copies a HybridConfig into the singleton. Each service getter then returns the configured object
 * or, when it is null, builds and keeps a default on first call. Registered WebHosts live in a
 * PluginRouter, which resolveUrl, callPlugin and dispatchEvent consult before falling back to an
 * optional UrlRewriter. checkCookies hands cookie inspection to the thread scheduler and reports
 * static cookie state as a string. The plugin engine is built only while its field is still null.
 */
package app.hybrid;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.jsapi.handler.DefaultJsApiHandlerProvider;
import app.jsapi.handler.JsApiHandlerProvider;
import app.web.response.PluginRouter;
import app.web.response.ReadableStream;
import app.web.response.ReadableStreamImpl;
import app.web.response.ResponseFactory;
import app.web.response.StreamFactory;
import app.web.response.StreamFactoryImpl;
import app.web.response.WritableStream;
import app.web.response.WritableStreamImpl;
import app.webview.builder.TestEnvUrlRewriter;
import app.webview.url.UrlRewriter;
import jsbridge.plugin.DefaultPluginProvider;
import jsbridge.plugin.JsPluginEngine;
import jsbridge.plugin.PluginEngine;
import jsbridge.plugin.PluginProvider;
import web.bridge.BaseProxy;
import web.bridge.ConfigStore;
import web.bridge.DownloadManager;
import web.bridge.HttpClient;
import web.bridge.Logger;
import web.bridge.SettingsStore;
import web.bridge.StatsReporter;
import web.bridge.TaskExecutor;
import web.bridge.WebHost;
import web.bridge.ZoomController;
import web.cookie.Cookie;
import web.download.DownloadInfo;
import web.download.WebDownloadListener;
import app.core.web.util.CookieFormatter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class HybridManager {

    public static final String TAG = "HybridManager";

    /**
     * Read only by downgradeToHttp. It is public and mutable, so any code can switch the downgrade
     * on or off at runtime.
     */
    public static boolean forceHttp = false;

    /**
     * Static state shared between the background task in checkCookies and the reply that
     * checkCookies builds. cookieEmpty is reset to false at the start of each call. cookieFlags
     * keeps its last value until a run overwrites it.
     */
    private static boolean cookieEmpty;
    private static int    cookieFlags;

    private Application application;
    private HttpClient pluginRegistry;
    private UrlRewriter urlRewriter;

    /**
     * Created together with the manager, unlike the lazily built services, so web views can be
     * registered and looked up before init.
     */
    private PluginRouter pluginRouter = new PluginRouter();
    private BaseProxy hostEnvironment;
    private ConfigStore preloadCache;
    private DownloadManager downloadHandler;
    private Logger logger;
    private StatsReporter statsReporter;
    private TaskExecutor threadScheduler;
    private ZoomController displayConfig;
    private JsApiHandlerProvider webEngineConfig;
    private PluginProvider webPageListener;
    private ResponseFactory responseFactory;
    private SettingsStore extraProvider;
    private PluginEngine webEngine;

    /**
     * The holder class is loaded on the first getInstance call, so the JVM builds the single
     * manager lazily without extra locking.
     */
    private static class Holder {
        private static final HybridManager instance = new HybridManager();
    }

    public static HybridManager getInstance() {
        return Holder.instance;
    }

    /**
     * Hosts must be registered here for findWebView, resolveUrl, callPlugin and dispatchEvent to
     * reach them. unregisterWebView removes a host from the same router.
     */
    public void registerWebView(WebHost host) {
        pluginRouter.register(host);
    }

    public void unregisterWebView(WebHost host) {
        pluginRouter.unregister(host);
    }

    public WebHost findWebView(String url) {
        return pluginRouter.findWebView(url);
    }

    /**
     * Routing and delivery are done entirely by PluginRouter, which receives the fallback data and
     * callback names along with the options.
     */
    public void dispatchEvent(String sourceUrl, String target, JSONObject options,
            JSONObject fallback, List<String> callbacks) {
        pluginRouter.dispatchEvent(sourceUrl, target, options, fallback, callbacks);
    }

    /**
     * Consulted by resolveUrl and callPlugin only when no registered web view matches the URL. A
     * null value turns that fallback off.
     */
    public void setUrlRewriter(UrlRewriter llRewriter) {
        this.urlRewriter = llRewriter;
    }

    public HttpClient getPluginRegistry() {
        return pluginRegistry;
    }

    /**
     * When nothing was configured, the default built here only logs each call at debug level.
     */
    public DownloadManager getDownloadHandler() {
        if (downloadHandler == null) {
            downloadHandler = createDownloadHandler();
        }

        return downloadHandler;
    }

    public BaseProxy getHostEnvironment() {
        if (hostEnvironment == null) {
            hostEnvironment = createHostEnvironment();
        }
        return hostEnvironment;
    }

    /**
     * Falls back to an engine built with no activity or handler provider, so the field is set
     * after this call. Any initWebEngine call made later keeps that engine rather than building
     * one from its own arguments.
     */
    public PluginEngine getWebEngine() {
        if (webEngine == null)  {
            ensureWebEngine();
        }

        return webEngine;
    }

    /**
     * Has no default and stays null until init stores the application.
     */
    public Application getApplication() {
        return application;
    }

    public ZoomController getDisplayConfig() {
        if (displayConfig == null) {
            displayConfig = createDisplayConfig();
        }
        return displayConfig;
    }

    /**
     * Defaults to DefaultJsApiHandlerProvider; getWebPageListener below likewise defaults to
     * DefaultPluginProvider.
     */
    public JsApiHandlerProvider getWebEngineConfig() {
        if (webEngineConfig == null) {
            webEngineConfig = new DefaultJsApiHandlerProvider();
        }

        return webEngineConfig;
    }

    public PluginProvider getWebPageListener() {
        if (webPageListener == null) {
            webPageListener = new DefaultPluginProvider();
        }
        return webPageListener;
    }

    public ConfigStore getPreloadCache() {
        if (preloadCache == null) {
            preloadCache = createPreloadCache();
        }
        return preloadCache;
    }

    public Logger getLogger() {
        if (logger == null) {
            logger = createLogger();
        }
        return logger;
    }

    public StatsReporter getStatsReporter() {
        if (statsReporter == null) {
            statsReporter = createStatsReporter();
        }
        return statsReporter;
    }

    /**
     * Defaults to a TestEnvUrlRewriter, which serves as the settings store.
     */
    public SettingsStore getExtraProvider() {
        if (extraProvider == null)  {
            extraProvider = new TestEnvUrlRewriter();
        }
        return extraProvider;
    }

    public TaskExecutor getThreadScheduler() {
        if (threadScheduler == null) {
            threadScheduler = createThreadScheduler();
        }

        return threadScheduler;
    }

    public ResponseFactory getResponseFactory() {
        if (responseFactory == null) {
            responseFactory = createResponseFactory();
        }

        return responseFactory;
    }

    /**
     * Private, so the Holder instance is the only one.
     */
    private HybridManager() {
    }

    /**
     * Copies every config value as is, null included, and overwrites any defaults the getters
     * built earlier. A null value makes the matching getter build a default again. The web engine,
     * URL rewriter and plugin router are left untouched.
     */
    public void init(Application application, HybridConfig config) {
        this.application = application;
        hostEnvironment = config.getHostEnvironment();
        displayConfig = config.getDisplayConfig();
        downloadHandler = config.getDownloadHandler();
        threadScheduler = config.getThreadScheduler();
        statsReporter = config.getStatsReporter();
        logger  = config.getLogger();
        preloadCache = config.getPreloadCache();
        webEngineConfig = config.getWebEngineConfig();
        webPageListener = config.getWebPageListener();
        responseFactory = config.getResponseFactory();
        extraProvider = config.getExtraProvider();
    }

    /**
     * Offers the URL to the host's plugin engine in a mutable map under the key "url". A true
     * return means a plugin handled it, and nothing more happens. Otherwise the URL read back from
     * the map, possibly replaced by a plugin, goes to checkCookies. A null host or engine skips
     * straight to the cookie check.
     */
    public void loadUrl(WebHost host, String url) {
        final Map<String, Object> map = new HashMap<>();

        map.put("url", url);

        if (host != null && host.getPluginEngine() != null
                && host.getPluginEngine().dispatchMapEvent(host, map)) {
            return;
        }

        url = (String) map.get("url");
        checkCookies(url);
    }

    /** 异步检查Cookie，返回上一次检查的结果 "cookieEmpty|cookieFlags" */
    public String checkCookies(final String url) {
        cookieEmpty = false;
        // Acts only when the preload cache reports a maximum size of exactly 1 and the URL is
        // non-empty. The default cache reports 0, so with it nothing is scheduled and the call
        // just returns the current state.
        if (getPreloadCache().getMaxSize() == 1) {
            if (!TextUtils.isEmpty(url)) {
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Uses the Application stored by init, so init must run before a task is
                        // scheduled.
                        CookieSyncManager.createInstance(getInstance().getApplication());

                        // May be null or empty when the URL has no cookies. Either case sets
                        // cookieEmpty to true below and skips the flag computation.
                        final String cookie = CookieManager.getInstance().getCookie(url);
                        final ConfigStore configStore = HybridAccess.getPreloadCache();
                        String path = TAG;
                        StringBuilder sb = new StringBuilder();
                        sb.append("cookie=");
                        sb.append(CookieFormatter.format(cookie, new String[0]));
                        getLogger().logDebug(path, sb.toString());
                        cookieEmpty = TextUtils.isEmpty(cookie);

                        // Flags are recomputed only when cookies exist and the store is enabled.
                        // Otherwise cookieFlags keeps the value from an earlier run.
                        if (!cookieEmpty && configStore != null && configStore.isEnabled()) {
                            HashMap<String, ArrayList<Cookie>> map = configStore.getMap(url);
                            // Bit 0 marks that a check ran. Each expected cookie at list index i
                            // that is null, prints as empty, or is absent from the cookie string
                            // sets bit i+1. Example: a list of three whose entries 0 and 2 are
                            // missing gives 1 | 2 | 8 = 11. The index restarts for each map entry,
                            // so lists share bits. Index 30 sets the sign bit, index 31 adds
                            // nothing, and from 32 on the shift count wraps modulo 32.
                            cookieFlags = 0 | 1;
                            if (map != null && map.size() != 0) {
                                for (Map.Entry<String, ArrayList<Cookie>> entrySet : map.entrySet()) {
                                    ArrayList<Cookie> list = entrySet.getValue();
                                    for (int i = 0; i < list.size(); i++) {
                                        Cookie cookiekey = list.get(i);
                                        String cookieDomain;
                                        if (cookiekey == null
                                                || TextUtils.isEmpty(cookieDomain = cookiekey.toString())
                                                || !cookie.contains(cookieDomain)) {
                                            cookieFlags |= 2 << i;
                                        }
                                    }
                                }
                            } else {
                                // A null or empty map is reported as -1, with all bits set.
                                cookieFlags = -1;
                            }
                        }
                    }
                };

                // The default scheduler's cancelWithMode starts the task on a new thread, so the
                // string below is built without waiting for it.
                getThreadScheduler().cancelWithMode(runnable, 2);
            }
        }

        // Reads the static fields as they are now, for example "false|11". Because cookieEmpty was
        // just reset, its part is false unless a background task has already stored a new value.
        StringBuilder s = new StringBuilder();
        s.append(cookieEmpty);
        s.append("|");
        s.append(cookieFlags);

        return s.toString();
    }

    /**
     * Both overloads log and then delegate to initWebEngine, which builds an engine only if none
     * exists yet.
     */
    public void initPluginEngine(final Activity activity, final JsApiHandlerProvider handlerProvider) {
        getLogger().logDebug(TAG, "initPluginEngine");
        initWebEngine(activity, handlerProvider);
    }

    public void initPluginEngine(final Activity activity, final JsApiHandlerProvider handlerProvider, final PluginProvider listener) {
        getLogger().logDebug(TAG, "initPluginEngine");
        initWebEngine(activity, handlerProvider, listener);
    }

    /**
     * Once webEngine is set, later calls with another activity or provider change nothing.
     */
    public void initWebEngine(Activity activity, JsApiHandlerProvider config) {
        if (webEngine == null) {
            webEngine = createWebEngine(activity, config);
        }
    }

    public void initWebEngine(Activity activity, JsApiHandlerProvider config, PluginProvider listener) {
        if (webEngine == null) {
            webEngine = createWebEngine(activity, config, listener);
        }
    }

    /**
     * Uses the no-argument constructor, so this engine is created without an activity or handler
     * provider.
     */
    public void ensureWebEngine() {
        if (webEngine == null) {
            webEngine = new JsPluginEngine();
        }
    }

    private BaseProxy createHostEnvironment() {
        return new BaseProxy() {

            // Trims and parses the URL, then accepts only hierarchical http or https URIs whose
            // query has asyncMode=3 or sonic=1. For example, an https URL with sonic=1 passes,
            // while one with only asyncMode=2 fails. Empty input and parse exceptions give false.
            @Override
            public boolean isAllowedUrl(String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                try {
                    url = url.trim();
                    Uri   uri = Uri.parse(url);
                    if (uri != null && uri.isHierarchical()) {
                        String scheme = uri.getScheme();
                        boolean isHttp = ("http".equals(scheme) || "https".equals(scheme));

                        if (isHttp && ("3".equals(uri.getQueryParameter("asyncMode"))
                                || "1".equals(uri.getQueryParameter("sonic")))) {
                            return true;
                        } else {
                            return false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }

            // The remaining members return fixed values: empty strings for session, agent, device,
            // event, URL, title and language, a constant referer, false for isLoading and true for
            // isDestroyed.
            @Override
            public String getSessionId() {
                return "";
            }

            @Override
            public String getUserAgent() {
                return "";
            }

            @Override
            public String getDeviceId() {
                return "";
            }

            @Override
            public String handleEvent(Boolean b, Bundle bundle) {
                return "";
            }

            @Override
            public String getReferer() {
                return "wifi";
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public boolean isDestroyed() {
                return true;
            }

            @Override
            public String getOriginalUrl() {
                return "";
            }

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String getLanguage() {
                return "";
            }
        };
    }

    /**
     * The default store is disabled with a maximum size of 0, which makes checkCookies skip its
     * background task. Its map getters return null, and saveCookie reports true without storing
     * anything.
     */
    private ConfigStore createPreloadCache() {
        return new ConfigStore() {
            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public int getMaxSize() {
                return 0;
            }

            @Override
            public String getCacheDir() {
                return "";
            }

            @Override
            public HashMap<String, ArrayList<Cookie>> getValueMap(String url) {
                return null;
            }

            @Override
            public String getValue(String url) {
                return "";
            }

            @Override
            public HashMap<String, ArrayList<Cookie>> getHeaderMap(String url) {
                return null;
            }

            @Override
            public HashMap<String, ArrayList<Cookie>> getMap(String url) {
                return null;
            }

            @Override
            public int getRetryCount() {
                return 0;
            }

            @Override
            public boolean saveCookie(String url, String headers, String body, String method) {
                return true;
            }

            @Override
            public String getDefaultValue(String url) {
                return "";
            }

            @Override
            public long getTimeout() {
                return 0;
            }

        };
    }

    /**
     * Each method only writes a debug line under one tag. getDownloadList returns a new empty list
     * and getDownloadStatus returns 0.
     */
    private DownloadManager createDownloadHandler() {
        return new DownloadManager() {
            @Override
            public void startDownload(WebHost webHost, String url, String userAgent,
                    String contentDisposition, String mimeType, long contentLength) {
                HybridManager.this.getLogger().logDebug("WebViewPluginClient", "onWebViewDownload");
            }

            @Override
            public ArrayList<DownloadInfo> getDownloadList() {
                HybridManager.this.getLogger().logDebug("WebViewPluginClient", "queryDownload");
                return new ArrayList<>();
            }

            @Override
            public int getDownloadStatus(DownloadInfo downloadInfo) {
                HybridManager.this.getLogger().logDebug("WebViewPluginClient", "removeDownload");
                return 0;
            }

            @Override
            public void addDownload(DownloadInfo downloadInfo) {
                HybridManager.this.getLogger().logDebug("WebViewPluginClient", "restartDownload");
            }

            @Override
            public void addDownloadListener(WebDownloadListener listener) {
                HybridManager.this.getLogger().logDebug("WebViewPluginClient", "registerWebDownloadListener");
            }

            @Override
            public void removeDownloadListener(WebDownloadListener listener) {
                HybridManager.this.getLogger().logDebug("WebViewPluginClient", "unregisterWebDownloadListener");
            }


            @Override
            public void removeDownload(DownloadInfo downloadInfo) {
                HybridManager.this.getLogger().logDebug("WebViewPluginClient", "startDownload");
            }
        };
    }

    /**
     * Reports zoomed at a scale of 1.0.
     */
    private ZoomController createDisplayConfig() {
        return new ZoomController() {

            @Override
            public boolean isZoomed() {
                return true;
            }

            @Override
            public float getScale() {
                return 1.0f;
            }

        };
    }

    /**
     * Forwards each level to android.util.Log with the given tag.
     */
    private Logger createLogger() {
        return new Logger() {
            @Override
            public void logDebug(String tag, String msg) {
                Log.d(tag, msg);
            }

            @Override
            public void logError(String tag, String msg) {
                Log.e(tag, msg);
            }

            @Override
            public void logInfo(String tag, String msg) {
                Log.i(tag, msg);
            }

            @Override
            public void logVerbose(String tag, String msg) {
                Log.v(tag, msg);
            }

            @Override
            public void logWarn(String tag, String msg) {
                Log.w(tag, msg);
            }
        };
    }

    /**
     * Each report overload is empty, so statistics are dropped unless a reporter is configured.
     */
    private StatsReporter createStatsReporter() {
        return new StatsReporter() {

            @Override
            public void report(String component, int surface, long code, long current, long total) {
            }

            @Override
            public void report(String component, Properties properties) {
            }

            @Override
            public void report(String component, int surface, int index, String email, long data,
                    int reason) {
            }
        };
    }

    /**
     * Splits work between two mechanisms. execute, executeWithMode and cancelWithMode each start a
     * new thread per non-null task and ignore the mode. executeDelayed, runOnMainThread and cancel
     * go through a Handler on the main looper.
     */
    private TaskExecutor createThreadScheduler() {
        return new TaskExecutor() {
            // Bound to the main looper explicitly, so the scheduler can be created from any
            // thread.
            Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable task) {
                if (task != null) {
                    new Thread(task).start();
                }
            }

            @Override
            public void executeDelayed(Runnable task, long delay) {
                handler.postDelayed(task, delay);
            }

            @Override
            public void cancel(Runnable task) {
                // Removes only tasks still queued on the main handler. A task already started on
                // its own thread is not stopped.
                handler.removeCallbacks(task);
            }

            @Override
            public void runOnMainThread(Runnable task) {
                handler.post(task);
            }

            @Override
            public void executeWithMode(Runnable task, int mode) {
                if (task != null) {
                    new Thread(task).start();
                }
            }

            @Override
            public void cancelWithMode(Runnable task, int arg1) {
                if (task != null) {
                    new Thread(task).start();
                }
            }
        };
    }

    /**
     * initialSize is passed only to the readable stream. The writable stream and the stream
     * factory are built with no arguments.
     */
    private ResponseFactory createResponseFactory() {
        return new ResponseFactory() {
            @Override
            public ReadableStream createReadableStream(int initialSize) {
                return new ReadableStreamImpl(initialSize);
            }

            @Override
            public WritableStream createWritableStream(int initialSize) {
                return new WritableStreamImpl();
            }

            @Override
            public StreamFactory createStreamFactory() {
                return new StreamFactoryImpl();
            }
        };
    }

    /**
     * Builds a new engine on every call without storing it; initWebEngine is what keeps the
     * result.
     */
    public PluginEngine createWebEngine(Activity activity, JsApiHandlerProvider handlerProvider) {
        PluginEngine webEngine = new JsPluginEngine(activity, handlerProvider);

        return webEngine;
    }

    public PluginEngine createWebEngine(Activity activity, JsApiHandlerProvider handlerProvider,
            PluginProvider listener) {
        PluginEngine webEngine = new JsPluginEngine(activity, handlerProvider, listener);

        return webEngine;
    }

    /**
     * Passes a null activity, so the engine is created without one.
     */
    public void initPluginEngine(JsApiHandlerProvider handlerProvider) {
        getLogger().logDebug(TAG, "initPluginEngine");
        initWebEngine(null, handlerProvider);
    }

    /**
     * Getting the engine here builds a default one when none exists. When an engine is returned,
     * the given activity is attached to it and the method returns at once.
     */
    public final void preInitPluginEngine(JsApiHandlerProvider handlerProvider, Activity activity) {
        final JsApiHandlerProvider jc = handlerProvider;
        final Activity ctx = activity;
        PluginEngine pluginEngine = getWebEngine();

        getLogger().logDebug(TAG, "preInitPluginEngine");
        if (pluginEngine != null) {
            getLogger().logDebug(TAG, "use preloaded web engine!");
            pluginEngine.attachActivity(ctx);

            return;
        }else{
            // Otherwise the engine is built on a worker thread, and the build time in
            // milliseconds, measured with uptimeMillis, is logged.
            getThreadScheduler().execute(new Runnable() {
                @Override
                public void run() {
                    long start = SystemClock.uptimeMillis();
                    initPluginEngine(ctx, jc);
                    long end = SystemClock.uptimeMillis();
                    getLogger().logDebug(TAG, "initPluginEngine cost= " + (end-start));
                    Thread.yield();
                }
            });
        }

    }

    public static String downgradeToHttp(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("https://") && forceHttp) {
            return url.replaceFirst("https", "http");
        }

        return url;
    }

    /**
     * A registered web view for the URL wins, and its current URL is returned. Otherwise the
     * result is the rewriter's output, or an empty string when no rewriter is set.
     */
    public String resolveUrl(String url) {
        WebHost webView = findWebView(url);

        if (webView != null) {
            url = webView.getWebUrl();
        } else if (urlRewriter != null) {
            url = urlRewriter.rewrite(url);
        } else {
            url  = "";
        }

        return url;
    }


    /**
     * Returns true after invoking the JS event on a matching registered web view. Without one the
     * rewriter decides, and with no rewriter the call returns false.
     */
    public boolean callPlugin(String url, String event, String... args) {
        WebHost webView = findWebView(url);

        if (webView != null) {
            webView.invokeJs(event, args);
            return true;
        } else if (urlRewriter != null) {
            return urlRewriter.matchesAny(url, event, args);
        } else {
            return false;
        }

    }

}
