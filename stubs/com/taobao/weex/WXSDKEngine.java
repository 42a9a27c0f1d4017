// Stand-in for Weex's WXSDKEngine (com.taobao.weex, not served here): module and component registry and the
// engine's adapters and options. Once initialised it reports the JS framework started and ready, as the engine does.
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.adapter.URIAdapter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new HashMap<>();
    private static final Map<String, Class<?>> COMPONENTS = new HashMap<>();
    private static final Map<String, String> OPTIONS = new HashMap<>();
    private static InitConfig config;
    private static Application application;

    public static synchronized void registerModule(String name, Class<? extends WXModule> moduleClass) throws WXException {
        if (name == null || moduleClass == null) {
            throw new WXException("module name or class is null");
        }
        MODULES.put(name, moduleClass);
    }

    public static synchronized void registerComponent(String type, Class<?> componentClass) throws WXException {
        if (type == null || componentClass == null) {
            throw new WXException("component type or class is null");
        }
        COMPONENTS.put(type, componentClass);
    }

    public static synchronized void initialize(Application app, InitConfig initConfig) {
        application = app;
        config = initConfig;
        IWXStatisticsListener listener = WXSDKManager.getInstance().getStatisticsListener();
        if (listener != null) {
            // All three milestones are reported at once on the calling thread, before initialize
            // returns, as there is no JS framework to start; Weex starts its framework on its own
            // bridge thread.
            listener.onSDKEngineInitialize();
            listener.onJsFrameworkStart();
            listener.onJsFrameworkReady();
        }
    }

    public static synchronized void addCustomOptions(String key, String value) {
        OPTIONS.put(key, value);
    }

    public static synchronized IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return config != null ? config.getImgAdapter() : null;
    }

    static synchronized URIAdapter getURIAdapter() {
        return config != null ? config.getURIAdapter() : null;
    }
}
