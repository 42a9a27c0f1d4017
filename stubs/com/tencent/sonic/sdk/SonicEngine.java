// Stand-in for VasSonic's SonicEngine (com.tencent.sonic, not served): keeps the sessions created ahead of a
// page's load, one per url, up to the configured count.
package com.tencent.sonic.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class SonicEngine {
    private static SonicEngine instance;

    private final SonicRuntime runtime;
    private final SonicConfig config;
    private final Map<String, SonicSession> preloaded = new LinkedHashMap<>();

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before getInstance()");
        }
        return instance;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    /**
     * This stub keys sessions by the raw url and checks only for null, duplicates and the count;
     * VasSonic keys them by a session id built from the url and checks more first.
     */
    public synchronized boolean preCreateSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || preloaded.containsKey(url) || preloaded.size() >= config.maxPreloadSessionCount) {
            return false;
        }
        preloaded.put(url, new SonicSession(url, sessionConfig));
        return true;
    }
}
