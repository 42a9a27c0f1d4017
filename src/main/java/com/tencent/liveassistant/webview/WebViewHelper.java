/*
 * Sets up and serves the app's hybrid web layer. preInit builds a HybridConfig, initialises the
 * hybrid manager and web engine, and passes this object as the callback to WebViewManager.preInit
 * before starting weex. The two readiness flags set by onCoreInitFinished and onViewInitFinished
 * gate clearWebViewCache, so clearCacheAsync only wipes WebView data once both callbacks have
 * fired. URL and weex lookups use two layers: maps fetched by initUrlMap and initWeexConfigMap are
 * consulted first, and the defaults loaded in the constructor serve as fallback.
 */
package com.tencent.liveassistant.webview;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.config.ServerSwitchManager;
import com.tencent.liveassistant.data.repository.WebConfigRepositoryImpl;
import com.tencent.liveassistant.data.repository.WeexConfigRepositoryImpl;
import com.tencent.liveassistant.n.b.d.WebUrlConfigTask;
import com.tencent.liveassistant.n.b.d.WeexUrlConfig;
import com.tencent.liveassistant.n.b.d.WeexUrlConfigTask;
import com.tencent.liveassistant.webview.adapter.StatsReporter;
import com.tencent.liveassistant.webview.adapter.ThreadDispatcher;
import com.tencent.liveassistant.webview.adapter.WebEnvironment;
import com.tencent.liveassistant.webview.adapter.WebViewDownloader;
import com.tencent.liveassistant.webview.adapter.WebViewLogger;
import com.tencent.smtt.sdk.CacheManager;
import com.tencent.smtt.sdk.QbSdk;

import app.hybrid.HybridAccess;
import app.hybrid.HybridConfig;
import app.hybrid.HybridManager;
import app.media.LiveLog;
import app.util.Checks;
import app.util.EmptyUtil;
import app.util.thread.BackgroundExecutor;
import app.weex.WeexInitializer;
import app.weex.adapter.JsExceptionAdapter;
import app.core.web.view.manager.WebViewManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the SDK pre-init callback so the two readiness flags below can be set when the engine
 * reports back.
 */
public class WebViewHelper implements QbSdk.PreInitCallback {

    public static final String NORMAL_QUESTION = "normal_question";
    public static final String COMMON_QUESTION = "common_question";
    public static final String WNS_BY_HTTP = "wns_by_http";

    public static final String WNS_PATH_CONFIG = "wns_path_config";

    public static final String ANCHOR_APPLY_ACT = "anchor_apply_act";

    public static final String ANCHOR_DREAM_APPLY = "anchor_dream_apply";

    public static final String LOGIN_BY_PHONE = "login_by_phone";
    public static final String USER_POLICY = "user_policy";

    public static final String WEB_HELPER = "web_helper";

    public static final String WEB_ANCHOR_SIGNED = "web_anchor_signed";

    public static final String TEST = "test";

    public static final String FRIENDS_INVITE = "friends_invite";

    public static final String LOTTERY_INDEX = "lottery-index";

    public static final String VIDEO_ALBUM = "video_album";

    public static final String VIDEO_TAG = "video_tag";

    public static final String KOL = "kol";

    public static final String PK_RANKING = "pk_ranking";

    public static final String LOTTERY_INDEX_CAMERA = "lottery-index-camera";

    public static final String GIFT_RECORD = "gift_record";

    public static final String VIP_LIST = "vip_list";

    public static final String RANK_LIST = "rank_list";

    public static final String RECRUIT_ACT = "recruit_act";

    public static final String POLICY_BULLETIN = "policy_bulletin";

    public static final String ANCHOR_LEVEL_DETAIL = "anchor_level_detail";

    public static final String ANCHOR_TASK = "anchor_task";

    public static final String APPLY_ANCHOR_GUID = "apply_anchor_guid";

    public static final String ANCHOR_HELP_GUID = "anchor_help_guid";

    public static final String ANCHOR_PROFILE = "anchor_profile";

    public static final String COVER_HELP_GUID = "cover_help_guid";

    public static final String FEED_BACK = "feed_back";

    public static final String MIANLIU_CHECK = "mianliu_check";

    public static final String MY_INCOME = "my_income";

    public static final String AUTHORITY_MANAGE = "authority_manage";

    public static final String LIVE_HISTORY = "live_history";

    public static final String SOFTWARE_LICENSE = "software_license";

    public static final String PRIVACY_POLICY = "privacy_policy";

    public static final String ANCHOR_CONTRACT = "anchor_contract";

    /**
     * Holds the same string as ANCHOR_TASK, so both constants select the same map entry.
     */
    public static final String ANCHOR_TASK_KEY = "anchor_task";

    public static final String LIVE_END_SHARE = "live_end_share";

    public static final String LIVE_FANS_MANAGE = "live_fans_manage";

    public static final String LIVE_GUESS = "live_guess";


    private static final String TAG = "WebViewHelper";


    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile WebViewHelper instance;
    /**
     * 是否已经预初始化
     */
    private AtomicBoolean preInitialized = new AtomicBoolean(false);

    /**
     * Set once by onCoreInitFinished and never reset; clearWebViewCache requires both this and
     * viewInitFinished.
     */
    public AtomicBoolean coreInitFinished = new AtomicBoolean(false);
    public AtomicBoolean viewInitFinished = new AtomicBoolean(false);

    /**
     * Created lazily by clearCacheAsync and bound to the main looper, so queued cache clears run
     * on the main thread.
     */
    private CacheClearHandler cacheClearHandler;

    /**
     * 线上的配置url
     */
    private HashMap<String, HashMap<String, String>> onlineUrlMap;

    /**
     * 默认的配置url，用于兜底
     */
    private HashMap<String, HashMap<String, String>> defaultUrlMap;

    /**
     * 线上的配置weexUrl
     */
    private HashMap<String, WeexUrlConfig> onlineWeexConfigMap;

    /**
     * 默认的配置weexUrl，用于兜底
     */
    private HashMap<String, WeexUrlConfig> defaultWeexConfigMap;

    /**
     * The default maps are loaded once here and never replaced, so they stay available as fallback
     * even if the online fetch fails.
     */
    private WebViewHelper() {
        defaultUrlMap = WebConfigRepositoryImpl.getInstance().getDefaultWebUrlConfig();
        defaultWeexConfigMap = WeexConfigRepositoryImpl.getInstance().getDefaultWeexUrlConfig();
    }

    /**
     * 清理缓存
     */
    private void clearWebViewCache() {
        // Start time for the cost figure logged at the end; the log only appears when both flags
        // are set.
        long begin = SystemClock.uptimeMillis();
        // 内核和view都初始化完成后才做清理操作
        if (coreInitFinished.get() && viewInitFinished.get()) {
            try {
                Context context = LiveAssistantApplication.getInstance();
                // A temporary WebView is built only to reach the settings and clear methods;
                // callers reach this through CacheClearHandler on the main looper.
                WebView webView = new WebView(context);
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    // 按设备标识最后一个冒号之后的部分区分缓存目录
                    String deviceIdSuffix = "";
                    String deviceId = HybridAccess.getHostEnvironment().getDeviceId();

                    if (deviceId != null) {
                        // Example: a device id "x:y" gives index 1 and suffix "_:y", so the
                        // directories become "database_:y" and "appcache_:y"; an id without a
                        // colon keeps the plain names.
                        int index = deviceId.lastIndexOf(':');
                        if (index > -1) {
                            deviceIdSuffix = "_" + deviceId.substring(index);
                        }
                    }

                    // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory when missing.
                    webSettings.setDatabasePath(context.getDir("database" + deviceIdSuffix, 0).getPath());
                    webSettings.setAppCachePath(context.getDir("appcache" + deviceIdSuffix, 0).getPath());
                }

                // 清除WebView缓存数据
                webView.clearCache(true);
                webView.clearFormData();
                webView.clearSslPreferences();
                webView.clearHistory();
                webView.clearMatches();
                // Besides the single WebView, the SDK-wide cache is cleared as well.
                QbSdk.clearAllWebViewCache(context, true);
            } catch (Exception e) {
                LiveLog.error(TAG,"clear webview cache got exception:", e);
            }
            LiveLog.debug(TAG,"clear webView cache, cost=" + (SystemClock.uptimeMillis() - begin));
        }
    }


    /**
     * Double-checked locking: the unsynchronised null check keeps later calls lock-free, and the
     * second check inside the lock stops two threads from both constructing.
     */
    public static WebViewHelper getInstance() {
        if (instance == null) {
            synchronized (WebViewHelper.class) {
                if (instance == null) {
                    instance = new WebViewHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前TBS的sdk版本
     */
    public static int getTbsSdkVersion() {
        return com.tencent.smtt.sdk.WebView.getTbsSDKVersion(LiveAssistantApplication.getInstance());
    }

    /**
     * 获取当前TBS的内核版本
     */
    public static int getTbsVersion() {
        return QbSdk.getTbsVersion(LiveAssistantApplication.getInstance());
    }

    public void preInit() {
        LiveLog.info(TAG,"preInit");
        try {
            // Flipping the flag before the setup means a second call, even a concurrent one, skips
            // everything; it also means a failure below is not retried.
            if (preInitialized.compareAndSet(false, true)) {
                WebViewPluginList pluginList = new WebViewPluginList();

                // Every hybrid adapter is wired in here before HybridManager.init receives the
                // config.
                HybridConfig hybridConfig = new HybridConfig.Builder()
                        .setWebPageListener(pluginList)
                        .setDownloadHandler(WebViewDownloader.getInstance())
                        .setHostEnvironment(new WebEnvironment())
                        .setPreloadCache(new WebViewCookieProvider())
                        .setStatsReporter(StatsReporter.getInstance())
                        .setLogger(new WebViewLogger())
                        .setThreadScheduler(new ThreadDispatcher())
                        .build();
                HybridManager.getInstance().init(LiveAssistantApplication.getInstance(), hybridConfig);

                // This object is passed as the pre-init callback, which is how onCoreInitFinished
                // and onViewInitFinished get called.
                WebViewManager.getInstance().preInit(LiveAssistantApplication.getInstance(), this);
                HybridManager.getInstance().ensureWebEngine();

                disableAccessibility(LiveAssistantApplication.getInstance());
                // 初始化weex
                WeexInitializer.initialize(LiveAssistantApplication.getInstance(), new JsExceptionAdapter(), new HashMap<>());
            }
        } catch (Exception e) {
            LiveLog.warn(TAG, "preInit exception:" + e.toString());
        }
    }

    /**
     * 内核初始化finish
     */
    @Override
    public void onCoreInitFinished() {
        LiveLog.info(TAG," x5Version:" + getTbsVersion() + " tbsVersion" + getTbsSdkVersion());
        coreInitFinished.compareAndSet(false, true);
    }

    /**
     * view初始化finish
     */
    @Override
    public void onViewInitFinished(boolean arg0) {
        // The boolean argument is ignored; the flag is set whatever value the engine reports.
        viewInitFinished.compareAndSet(false, true);
    }

    /**
     * 初始化weexConfig
     */
    public void initWeexConfigMap() {
        LiveLog.info(TAG,"initWeexConfigMap start");
        // Runs the fetch task and subscribes; the success handler replaces the online map only
        // with a non-null, non-empty result, so a null or empty answer keeps the previous map and
        // errors are just logged.
        new WeexUrlConfigTask(WeexConfigRepositoryImpl.getInstance()).execute().subscribe(new Consumer<HashMap<String, WeexUrlConfig>>() {
            @Override
            public void accept(HashMap<String, WeexUrlConfig> weexConfigHashMap) {
                LiveLog.info(TAG,"initWeexConfigMap success:"
                        + ((weexConfigHashMap != null) ? weexConfigHashMap.size() : "null"));
                if (weexConfigHashMap != null && weexConfigHashMap.size() > 0) {
                    onlineWeexConfigMap = weexConfigHashMap;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.warn(TAG, "initWeexConfigMap error:" + throwable.getMessage());
            }
        });
    }

    /**
     * 初始化url配置
     */
    public void initUrlMap() {
        LiveLog.info(TAG,"initUrlMap start");
        // Same pattern as initWeexConfigMap: only a non-empty result replaces onlineUrlMap,
        // otherwise lookups keep using the earlier map or the defaults.
        new WebUrlConfigTask(WebConfigRepositoryImpl.getInstance()).execute().subscribe(new Consumer<HashMap<String, HashMap<String, String>>>() {
                @Override
                public void accept(HashMap<String, HashMap<String, String>> urlHashMap) {
                    LiveLog.info(TAG,"initUrlMap success:"
                            + ((urlHashMap != null) ? urlHashMap.size() : "null"));
                    if (urlHashMap != null && urlHashMap.size() > 0) {
                        onlineUrlMap = urlHashMap;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LiveLog.warn(TAG, "initUrlMap error:" + throwable.getMessage());
                }
            });
    }

    /**
     * Returns null for an empty name or when neither map has the key; the online map wins over the
     * defaults.
     */
    public WeexUrlConfig getWeexConfig(String weexName) {
        if (TextUtils.isEmpty(weexName)) {
            return null;
        }

        // containsKey rather than a null check on get, so a key mapped to null in the online map
        // returns null without consulting the defaults.
        if (onlineWeexConfigMap != null && onlineWeexConfigMap.containsKey(weexName)) {
            return onlineWeexConfigMap.get(weexName);
        }

        if (defaultWeexConfigMap != null && defaultWeexConfigMap.containsKey(weexName)) {
            return defaultWeexConfigMap.get(weexName);
        }

        return null;
    }

    public String getUrl(String urlKey) {
        return getUrlWithReplacements(urlKey, null);
    }


    /**
     * Looks the key up under one environment key, first in the online map, then in the default
     * map, applying the replacements to whichever URL is found; returns "" rather than null when
     * nothing matches.
     */
    public String getUrlWithReplacements(String urlKey, ArrayList<UrlReplacement> replacementList) {

        ServerSwitchManager.getServerEnv();
        // 固定使用第一个环境的配置
        String envKey = WebConfigRepositoryImpl.ENV_KEYS[0];
        // The size test passes for any size, so any non-null online map is consulted, including an
        // empty one; an empty result then falls through to the defaults.
        if (onlineUrlMap != null && onlineUrlMap.size() >= 0) {
            // 1.网络配置类型
            String url = getUrlFromMap(onlineUrlMap.get(envKey), urlKey, replacementList);
            if (!TextUtils.isEmpty(url)) {
                LiveLog.info(TAG,"getUrlByKey by online config success:" + urlKey + " url:" + url + " envKey:" + envKey);
                return url;
            }
        }

        // Reached when there is no online map, its environment entry is missing, or the key yields
        // an empty URL.
        if (defaultUrlMap != null && defaultUrlMap.size() > 0) {
            // 2.本地配置类型(兜底)
            String url = getUrlFromMap(defaultUrlMap.get(envKey), urlKey, replacementList);
            if (!TextUtils.isEmpty(url)) {
                LiveLog.info(TAG,"getUrlByKey by local def config success:" + urlKey + " url:" + url + " envKey:" + envKey);
                return url;
            }
        }
        LiveLog.warn(TAG, "getUrlByKey error, unknown error");
        // An empty string, not null, so callers can concatenate without a null check.
        return "";
    }

    /**
     * 禁用系统提供的无障碍功能。
     *
     * @param appContext 应用环境
     */
    private void disableAccessibility(Context appContext) {
        // Fails fast on a null context before any version check.
        Checks.checkNotNull(appContext);

        // 仅在API 17上通过反射禁用无障碍功能
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                AccessibilityManager accessibilityManager = (AccessibilityManager) appContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
                // Nothing to do when accessibility is already off.
                if (!accessibilityManager.isEnabled()) return;

                // Looks up the private setState(int) on the manager's own class and calls it with
                // 0; any reflection failure lands in the catch and is only logged.
                Method setStateMethod = accessibilityManager.getClass().getDeclaredMethod("setState", int.class);
                setStateMethod.setAccessible(true);
                setStateMethod.invoke(accessibilityManager, 0);
            } catch (Exception e) {
                LiveLog.warn(TAG, "disableAccessibility error");
            }
        }
    }

    /**
     * 删除缓存文件夹.
     */
    private void clearCacheFiles(Context context) {
        // Only the directory's direct entries are deleted. File.delete fails on a non-empty
        // subdirectory, and in that case the base directory stays too, because delete also fails
        // on it.
        try {
            File deleteFileDir = CacheManager.getCacheFileBaseDir();
            if (deleteFileDir != null && deleteFileDir.exists() && deleteFileDir.isDirectory()) {
                File[] files = deleteFileDir.listFiles();
                for (File f : files) {
                    f.delete();
                }
                LiveLog.info(TAG, "doClearCache deleteFileDir:" + deleteFileDir.getAbsolutePath());
                deleteFileDir.delete();
            } else {
                LiveLog.warn(TAG, "doClearCache getFileDirError");
            }
        } catch (Exception e) {
            LiveLog.warn(TAG, "doClearCache error:" + e.getMessage());
        }
    }

    private String getUrlFromMap(HashMap<String, String> map, String urlKey, ArrayList<UrlReplacement> replacementList) {
        String rtnUrl = "";
        // A null map means the environment key had no entry; the method returns "" and logs.
        if (map == null) {
            LiveLog.warn(TAG, "getUrl error, wrong env key, urlKey:" + urlKey);
            return rtnUrl;
        }

        if (EmptyUtil.isEmpty(urlKey)) {
            LiveLog.warn(TAG, "getUrl error, wrong url name");
            return rtnUrl;
        }

        // A missing or empty value leaves rtnUrl as "", which the caller treats as not found.
        String configuredUrl = map.get(urlKey);
        if (!TextUtils.isEmpty(configuredUrl)) {
            rtnUrl = configuredUrl;
            if (replacementList != null && replacementList.size() > 0) {
                // Replacements apply in list order, each swapping every literal occurrence of from
                // with to, and later entries see the results of earlier ones. Example: "a/{id}/b"
                // with ("{id}", "42") becomes "a/42/b".
                for (UrlReplacement replacement : replacementList) {
                    rtnUrl = rtnUrl.replace(replacement.from, replacement.to);
                }
            }
        }

        return rtnUrl;
    }

    public void clearCacheAsync(final Context context) {
        // File deletion is moved off the main thread when called from it; from any other thread it
        // runs inline, blocking the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    clearCacheFiles(context);
                }
            });
        } else {
            clearCacheFiles(context);
        }
        // Created on first use; later calls reuse the same handler.
        if (cacheClearHandler == null) {
            cacheClearHandler = new WebViewHelper.CacheClearHandler(Looper.getMainLooper());
        }
        // The WebView data clear is queued on the main looper because it constructs a WebView; it
        // runs independently of the file deletion above, with no ordering between them.
        cacheClearHandler.sendMessage(cacheClearHandler.obtainMessage(WebViewHelper.CacheClearHandler.MSG_CLEAR_CACHE));

    }


    /**
     * Plain literal text swap applied by getUrlFromMap; both fields are public and mutable.
     */
    public static class UrlReplacement {
        public String from = "";
        public String to = "";

        public UrlReplacement(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * Inner, non-static class so it can call the enclosing instance's clearWebViewCache.
     */
    private class CacheClearHandler extends Handler {
        static final int MSG_CLEAR_CACHE = 1;

        CacheClearHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages with other codes are ignored.
            switch (msg.what) {
                case MSG_CLEAR_CACHE:
                    clearWebViewCache();
                    break;

                default:
                    break;
            }
        }
    }
}
