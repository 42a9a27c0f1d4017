/*
 * Collects the services that HybridManager.init reads: host environment, zoom controller, thread
 * scheduler, logger, preload cache, download handler, response factory, JS API handler provider,
 * plugin provider, stats reporter and settings store. A caller fills a Builder through chained
 * setters, calls build, and passes the result to init. init copies every getter's value into the
 * manager. Any value left unset stays null, and the manager then builds its own default on first
 * use.
 */
package app.hybrid;

import app.jsapi.handler.JsApiHandlerProvider;
import app.web.response.ResponseFactory;
import jsbridge.plugin.PluginProvider;
import web.bridge.BaseProxy;
import web.bridge.ConfigStore;
import web.bridge.DownloadManager;
import web.bridge.HttpClient;
import web.bridge.Logger;
import web.bridge.SettingsStore;
import web.bridge.StatsReporter;
import web.bridge.TaskExecutor;
import web.bridge.ZoomController;

/**
 * Has no setters of its own, and its fields are written only by Builder.build, so an instance does
 * not change after it is built.
 */
public class HybridConfig {

    /**
     * Each field is null unless the matching Builder setter was called with a value.
     */
    private BaseProxy hostEnvironment;
    private ZoomController displayConfig;
    private TaskExecutor threadScheduler;
    private Logger logger;
    private ConfigStore preloadCache;
    private DownloadManager downloadHandler;
    private ResponseFactory responseFactory;

    /**
     * init stores these as the manager's JS API handler provider, plugin provider, stats reporter
     * and settings store, in that order.
     */
    private JsApiHandlerProvider webEngineConfig;
    private PluginProvider webPageListener;
    private StatsReporter statsReporter;
    private SettingsStore extraProvider;

    public ConfigStore getPreloadCache() {
        return preloadCache;
    }

    public DownloadManager getDownloadHandler() {
        return downloadHandler;
    }

    public ZoomController getDisplayConfig() {
        return displayConfig;
    }

    public JsApiHandlerProvider getWebEngineConfig() {
        return webEngineConfig;
    }

    public PluginProvider getWebPageListener() {
        return webPageListener;
    }

    public Logger getLogger() {
        return logger;
    }

    public StatsReporter getStatsReporter() {
        return statsReporter;
    }

    public SettingsStore getExtraProvider() {
        return extraProvider;
    }

    public TaskExecutor getThreadScheduler() {
        return threadScheduler;
    }

    public ResponseFactory getResponseFactory() {
        return responseFactory;
    }

    public BaseProxy getHostEnvironment() {
        return hostEnvironment;
    }

    /**
     * Mutable and unsynchronized. Setters may be called in any order and more than once, and the
     * last value wins. null is accepted without checks.
     */
    public static class Builder {
        BaseProxy hostEnvironment;
        ZoomController displayConfig;
        ConfigStore preloadCache;
        Logger logger;
        DownloadManager downloadHandler;
        ResponseFactory responseFactory;
        JsApiHandlerProvider webEngineConfig;
        PluginProvider webPageListener;
        StatsReporter statsReporter;
        SettingsStore extraProvider;
        TaskExecutor threadScheduler;
        HttpClient pluginRegistry;

        /**
         * Each setter stores its argument as given and returns this builder so that calls can be
         * chained.
         */
        public Builder setHostEnvironment(BaseProxy hostEnvironment) {
            this.hostEnvironment = hostEnvironment;
            return this;
        }

        public Builder setDisplayConfig(ZoomController displayConfig) {
            this.displayConfig = displayConfig;
            return this;
        }

        public Builder setPreloadCache(ConfigStore preloadCache) {
            this.preloadCache = preloadCache;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setStatsReporter(StatsReporter statsReporter) {
            this.statsReporter = statsReporter;
            return this;
        }

        public Builder setThreadScheduler(TaskExecutor taskExecutor) {
            threadScheduler = taskExecutor;
            return this;
        }

        public Builder setDownloadHandler(DownloadManager downloadHandler) {
            this.downloadHandler = downloadHandler;
            return this;
        }

        public Builder setWebEngineConfig(JsApiHandlerProvider webEngineConfig) {
            this.webEngineConfig = webEngineConfig;
            return this;
        }

        public Builder setWebPageListener(PluginProvider webPageListener) {
            this.webPageListener = webPageListener;
            return this;
        }

        public Builder setResponseFactory(ResponseFactory responseFactory) {
            this.responseFactory = responseFactory;
            return this;
        }

        public Builder setExtraProvider(SettingsStore extraProvider) {
            this.extraProvider = extraProvider;
            return this;
        }

        /**
         * Creates a fresh HybridConfig on each call and copies the builder's current values into
         * it. One builder can therefore produce several configs, and later setter calls do not
         * affect configs already built.
         */
        public HybridConfig build(){
            HybridConfig config = new HybridConfig();
            config.hostEnvironment = hostEnvironment;
            config.preloadCache = preloadCache;
            config.logger = logger;
            config.downloadHandler = downloadHandler;
            config.responseFactory = responseFactory;
            config.threadScheduler = threadScheduler;
            config.statsReporter = statsReporter;
            config.webEngineConfig = webEngineConfig;
            config.webPageListener = webPageListener;
            config.displayConfig = displayConfig;
            config.extraProvider = extraProvider;
            return config;
        }
    }
}
