/*
 * Sets up the Weex engine at startup and exposes static helpers for later configuration.
 * initialize first wires logging, the adapters, the built-in and caller-supplied modules and a
 * statistics listener, and only then starts the engine. After that it registers BindingX, the
 * image components, the user-agent option and a URL rewriter that routes calls to live SDK
 * instances, and finally starts Fresco unless it is already running. The other methods point the
 * engine at a remote debug proxy, register extra components, and install the platform HTTP
 * response cache.
 */
package app.weex;

import android.app.Application;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.IWXJSExceptionAdapter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.utils.WXLogUtils;
import com.tencent.vas.weex.component.FrescoImageComponent;
import com.tencent.vas.weex.module.DataFetchModule;
import com.tencent.vas.weex.module.JSBridgeModule;
import com.tencent.vas.weex.module.LogModule;
import com.tencent.vas.weex.view.WeexView;

import app.hybrid.HybridAccess;
import app.hybrid.HybridManager;
import app.webview.url.UrlRewriter;
import app.weex.adapter.FrescoImageAdapter;
import app.weex.adapter.PerformanceTrackAdapter;
import app.weex.adapter.WeexLogWatcher;
import app.weex.adapter.WeexOkHttpAdapter;
import app.weex.adapter.WeexStatisticsListener;
import app.weex.adapter.WeexUriAdapter;

import java.io.File;
import java.util.Map;

public class WeexInitializer {
    private static final String TAG = "WeexSDK";

    /**
     * A WXException from any step is caught at the end, so every step after the failing one is
     * skipped. When map is null, only the three built-in modules are registered.
     */
    public static void initialize(Application application, IWXJSExceptionAdapter jsExceptionAdapter, @Nullable Map<String, Class<? extends WXModule>> map) {
        try {
            WXLogUtils.setLogWatcher(new WeexLogWatcher());

            // Reads the static flag on WeexManager, so the flag must be set before this call to
            // have any effect.
            if (WeexManager.debugMode) {
                WeexManager.getInstance().enableDebugMode();
            }

            InitConfig config = new InitConfig.Builder()
                    .setImgAdapter(new FrescoImageAdapter())
                    .setHttpAdapter(new WeexOkHttpAdapter())
                    .setUtAdapter(new PerformanceTrackAdapter())
                    .setJSExceptionAdapter(jsExceptionAdapter)
                    .setURIAdapter(new WeexUriAdapter())
                    .build();

            WXSDKEngine.registerModule(WeexConstants.ModuleNames.MODULE_JSBRIDGE, JSBridgeModule.class);
            WXSDKEngine.registerModule(WeexConstants.ModuleNames.MODULE_DATA_FETCH, DataFetchModule.class);
            WXSDKEngine.registerModule(WeexConstants.ModuleNames.MODULE_LOG, LogModule.class);

            if (map != null) {
                // Caller modules are registered after the three built-ins and before the engine
                // starts.
                for (Map.Entry<String, Class<? extends WXModule>> entry : map.entrySet()) {
                    WXSDKEngine.registerModule(entry.getKey(), entry.getValue());
                }
            }

            WXSDKManager.getInstance().registerStatisticsListener(new WeexStatisticsListener());

            // The engine starts only after the modules and the statistics listener are registered;
            // components and options follow it.
            WXSDKEngine.initialize(application, config);

            //增加bindingX
            com.alibaba.android.bindingx.plugin.weex.BindingX.register();

            //注册图片组件
            WXSDKEngine.registerComponent("img", FrescoImageComponent.class);
            WXSDKEngine.registerComponent("image", FrescoImageComponent.class);

            //add userAgent
            WXSDKEngine.addCustomOptions(WeexConstants.UserAgentKeys.USER_AGENT_KEY,
                    HybridAccess.getHostEnvironment().getUserAgent());

            HybridManager.getInstance().setUrlRewriter(new UrlRewriter() {
                @Override
                public boolean matchesAny(final String instanceId, final String method, final String... urls) {
                    if (!TextUtils.isEmpty(instanceId)) {
                        WXSDKInstance instance = WXSDKManager.getInstance().getSDKInstance(instanceId);
                        if (instance != null) {
                            WeexView.callJs(instance, method, urls);
                            return true;
                        }
                    }

                    return false;
                }

                @Override
                public String rewrite(final String instanceId) {
                    if (!TextUtils.isEmpty(instanceId)) {
                        WXSDKInstance instance = WXSDKManager.getInstance().getSDKInstance(instanceId);
                        if (instance != null) {
                            return instance.getBundleUrl();
                        }
                    }
                    return "";
                }
            });

            // Runs last, and only when no earlier step threw.
            initImageLoader(application);
        } catch (WXException e1) {
            e1.printStackTrace();
        }
    }

    public static void setDebugServer(boolean enable, boolean refresh, String domain) {
        // The placeholder host leaves the debug settings untouched
        if (!"DEBUG_SERVER_HOST".equals(domain)) {
            com.taobao.weex.WXEnvironment.sDebugServerConnectable = enable;
            com.taobao.weex.WXEnvironment.sRemoteDebugMode = refresh;
            com.taobao.weex.WXEnvironment.sRemoteDebugProxyUrl = "ws://" + domain + ":8088/debugProxy/native";
        }
    }

    private static void initImageLoader(Application application) {

        // Setup is skipped when Fresco is already initialized, so its existing pipeline config
        // stays in force.
        if (Fresco.hasBeenInitialized()) {
            return;
        } else {
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(application)
                    .setDownsampleEnabled(true)
                    .build();
            Fresco.initialize(application, config);
        }
    }

    /**
     * A failed registration is logged with its type and not rethrown, so callers get no signal
     * that it failed.
     */
    public static void registerComponent(String type, Class<? extends WXComponent> clazz) {
        try {
            WXSDKEngine.registerComponent(type, clazz);
        } catch (WXException e2) {
            WeexLog.error(TAG, "register type:" + type + " component error");
        }

    }

    /**
     * install http cache
     *
     * @param size Size in MBytes. Set value to "-1" to disable.
     */
    public static void installHttpCache(Context context, String size) {
        try {
            // The default of 20 MB applies when size is null or empty.
            long maxSize = 20L;
            if (!TextUtils.isEmpty(size)) {
                maxSize = Integer.parseInt(size);
            }

            // A size of zero or less, such as "-1", leaves no cache installed.
            if (maxSize <= 0) {
                return;
            }

            // Converts megabytes to bytes, so the default 20 becomes 20,971,520.
            maxSize *= 1024L * 1024L;
            File cacheDir = new File(context.getCacheDir(), "http");
            HttpResponseCache.install(cacheDir, maxSize);
        } catch (Exception e) {
            WeexLog.error(TAG, "HTTP response cache is unavailable.");
        }
    }

}
