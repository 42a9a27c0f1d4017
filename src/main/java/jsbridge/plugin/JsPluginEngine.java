/*
 * Central plugin engine. On construction it loads plugins from the configured provider and an
 * optional user provider into a name-keyed map, then registers JS API handlers keyed by handler
 * name. Last, it attaches the activity through a shared EngineContext. Incoming bridge urls are
 * routed by their scheme to a handler, which has received this engine as its plugin manager.
 * Events are offered to each plugin in map iteration order until one reports handling, and slow
 * plugins are logged. Page start, view destroy and activity result calls are forwarded to every
 * plugin.
 */
package jsbridge.plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.hybrid.HybridLog;
import app.hybrid.HybridManager;
import web.bridge.WebHost;
import app.core.web.util.CookieFormatter;
import app.jsapi.handler.JsApiHandler;
import app.jsapi.handler.JsApiHandlerProvider;

public class JsPluginEngine implements PluginEngine {
    private static final String LOG_TAG = "JsPluginEngine";
    /**
     * Created by the first attachActivity call and shared by all plugins. It is still null while
     * plugins are first loaded, so the constructor's attachActivity call is what attaches it to
     * them.
     */
    private EngineContext context;

    /**
     * Keyed by JsPlugin.getName; a later plugin with the same name replaces an earlier one.
     */
    private ConcurrentHashMap<String, JsPlugin> plugins;
    /**
     * Keyed by JsApiHandler.getHandlerName and looked up with the scheme of each incoming url.
     */
    private ConcurrentHashMap<String, JsApiHandler> requestParsers;

    /**
     * Both short constructors pass a null activity, so the context is created with an empty
     * activity reference.
     */
    public JsPluginEngine(JsApiHandlerProvider handlerProvider) {
        this(null, handlerProvider);
    }

    public JsPluginEngine() {
        this(null, null);
    }

    /**
     * @param hybridActivity activity
     * @param parserFactory  extra handler provider
     * @param pluginProvider extra plugin provider
     */
    public JsPluginEngine(Activity hybridActivity, JsApiHandlerProvider parserFactory,
                          PluginProvider pluginProvider) {
        // Order matters: plugins must exist before attachActivity iterates them, and handlers are
        // registered before any request can be routed.
        loadPluginsFromProvider(pluginProvider);
        registerParsers(parserFactory);
        attachActivity(hybridActivity);
    }

    public JsPluginEngine(Activity hybridActivity, JsApiHandlerProvider parserFactory) {
        this(hybridActivity, parserFactory, null);
    }

    /**
     * Returns null for an unknown name; a null name throws NullPointerException from
     * ConcurrentHashMap.
     */
    public JsPlugin getPlugin(String pluginName) {
        return plugins.get(pluginName);
    }

    /**
     * Calls onStop, then attaches the context when one exists. During construction the context is
     * still null, so only onStop runs.
     */
    private void initPlugin(JsPlugin plugin) {
        if (plugin != null) {
            plugin.onStop();
            if (context != null) {
                plugin.attachContext(context);
            }
        }
    }

    /**
     * load plugins from the configured provider ({@link DefaultPluginProvider} if none),
     * then from the user provider.
     *
     * @param userProvider user specified custom plugin list
     */
    private void loadPluginsFromProvider(PluginProvider userProvider) {
        /// 1. load configured plugins.
        plugins = new ConcurrentHashMap<>();
        // The configured provider comes from HybridManager. Without one, the DefaultPluginProvider
        // fallback is used, and its getPlugins returns null, so no plugins are added in that case.
        PluginProvider provider = HybridManager.getInstance().getWebPageListener();
        if (provider == null) {
            provider = new DefaultPluginProvider();
        }

        List<JsPlugin> list = provider.getPlugins();
        if (list != null && list.size() > 0) {
            for (JsPlugin plugin : list) {
                plugins.put(plugin.getName(), plugin);
            }
        }

        /// 2. load user plugin list
        if (userProvider != null) {
            // User plugins are put after configured ones, so a user plugin replaces a configured
            // plugin of the same name.
            list = userProvider.getPlugins();
            if (list != null && list.size() > 0) {
                for (JsPlugin plugin : list) {
                    plugins.put(plugin.getName(), plugin);
                }
            }
        }

        /// perform all plugin onResume
        Collection<JsPlugin> plugins = this.plugins.values();
        // Each plugin gets onResume, then onStop through initPlugin. A plugin whose getName
        // returned null would already have made put throw NullPointerException.
        for (JsPlugin plugin : plugins) {
            plugin.onResume();
            initPlugin(plugin);
        }
    }

    private void loadPlugins() {
        plugins = new ConcurrentHashMap<>();
        PluginProvider provider = HybridManager.getInstance().getWebPageListener();
        if (provider == null) {
            provider = new DefaultPluginProvider();
        }
        List<JsPlugin> list = provider.getPlugins();
        if (list != null && list.size() > 0) {
            for (JsPlugin plugin : list) {
                plugins.put(plugin.getName(), plugin);
            }
        }
        Collection<JsPlugin> plugins = this.plugins.values();
        for (JsPlugin plugin : plugins) {
            plugin.onResume();
            initPlugin(plugin);
        }
    }

    /**
     * Returns a header followed by one simple class name per line, or "no plugins" when the map is
     * empty.
     */
    public String describePlugins() {
        if (plugins == null || plugins.size() == 0) {
            HybridLog.debug(LOG_TAG, "-->plugin list is empty.");
            return "no plugins";
        }

        StringBuilder result = new StringBuilder(1024);
        result.append("plugin list:\n");
        Collection<JsPlugin> pluginList = plugins.values();
        for (JsPlugin plugin : pluginList) {
            result.append(plugin.getClass().getSimpleName() + "\n");
        }

        return result.toString();
    }

    /**
     * Replaces any plugin already registered under the same name, and the replaced plugin receives
     * no lifecycle call. The new one gets onStop and the context, but not onStart.
     */
    public void registerPlugin(JsPlugin plugin) {
        if (plugin != null) {
            plugins.put(plugin.getName(), plugin);
            initPlugin(plugin);
        }
    }

    /**
     * Asks only the configured provider, with no default fallback. When the provider has no such
     * plugin, registerPlugin ignores the null and null is returned.
     */
    public JsPlugin loadPlugin(String pluginName) {
        PluginProvider provider = HybridManager.getInstance().getWebPageListener();
        if (provider != null) {
            JsPlugin plugin = provider.getPlugin(pluginName);
            registerPlugin(plugin);

            return plugin;
        }

        return null;
    }

    private void registerPlugins(List<JsPlugin> plugins) {
        if (plugins != null && !plugins.isEmpty()) {
            for (JsPlugin plugin : plugins) {
                registerPlugin(plugin);
            }
        }
    }

    /**
     * Handlers from the engine config are registered first and the factory's second, so a factory
     * handler overrides a configured one with the same name. Each handler gets this engine as its
     * plugin manager.
     */
    private void registerParsers(JsApiHandlerProvider parserFactory) {
        requestParsers = new ConcurrentHashMap<String, JsApiHandler>();

        List<JsApiHandler> parsers =
                HybridManager.getInstance().getWebEngineConfig().getHandlers();
        if (parsers != null && parsers.size() > 0) {
            for (JsApiHandler parser : parsers) {
                requestParsers.put(parser.getHandlerName(), parser);
                parser.setPluginManager(this);
            }
        }

        if (parserFactory == null) {
            HybridLog.info(LOG_TAG, "has no extra parserFactory");
            return;
        }

        parsers = parserFactory.getHandlers();
        if (parsers != null && parsers.size() > 0) {
            for (JsApiHandler parser : parsers) {
                requestParsers.put(parser.getHandlerName(), parser);
                parser.setPluginManager(this);
            }
        }
    }

    /**
     * The host is stored in the context before plugins are notified, so a plugin reading
     * engineContext.getHybridView during onPageStart sees the new page.
     */
    @Override
    public void onPageStart(WebHost webHost) {
        if (webHost == null) {
            return;
        }

        if (context != null) {
            context.setHybridView(webHost);
        }

        if (plugins == null || plugins.size() <= 0) {
            return;
        }

        Collection<JsPlugin> plugins = this.plugins.values();
        for (JsPlugin plugin : plugins) {
            plugin.onPageStart(webHost);
        }
    }

    @Override
    public void setExtra(Object extra) {
        if (context != null && extra != null) {
            context.setExtra(extra);
        }
    }

    /**
     * Returns false for a null host, an empty url, a url with no scheme, or a scheme with no
     * registered handler. Otherwise the matching handler gets the full url and post body, and its
     * result is returned.
     */
    @Override
    public boolean handleJsRequest(WebHost webHost, String scheme, String postData) {
        HybridLog.info(LOG_TAG, "handleJsRequest, url=" + scheme);
        if (webHost == null || TextUtils.isEmpty(scheme)) {
            HybridLog.error(LOG_TAG, "canHandleJsRequest error, hybridView or url null");
            return false;
        }

        String protocol = CookieFormatter.getScheme(scheme);
        if (protocol == null) {
            return false;
        }

        JsApiHandler parser = requestParsers.get(protocol);
        if (parser == null) {
            HybridLog.debug(LOG_TAG, "canHandleJsRequest wrong scheme");
            return false;
        }

        return parser.handleRequest(webHost, scheme, postData);
    }

    @Override
    public boolean handleUrl(WebHost webHost, String url) {
        // Same routing as handleJsRequest, with no post body.
        return handleJsRequest(webHost, url, null);
    }

    /**
     * Routes by scheme like handleJsRequest, but for an entity id instead of a host, and delegates
     * to the handler's handleHybridRequest. An empty id or url returns false.
     */
    @Override
    public boolean handleEntityRequest(String entityId, String scheme, String postData) {
        HybridLog.info(LOG_TAG, "handleJsRequest by entity id, url=" + scheme);
        if (TextUtils.isEmpty(entityId)
                || TextUtils.isEmpty(scheme)) {
            HybridLog.error(LOG_TAG, "canHandleJsRequest error, hybridView or url null");
            return false;
        }

        String protocol = CookieFormatter.getScheme(scheme);
        if (protocol == null) {
            return false;
        }

        JsApiHandler parser = requestParsers.get(protocol);
        if (parser == null) {
            HybridLog.debug(LOG_TAG, "canHandleJsRequest wrong scheme");
            return false;
        }
        return parser.handleHybridRequest(entityId, scheme, postData);
    }

    @Override
    public boolean handleEntityUrl(String entityId, String url) {
        return handleEntityRequest(entityId, url, null);
    }

    /**
     * Plugins are tried in map iteration order, which need not match registration order; the first
     * to return true stops the loop. A handling plugin is logged when it took over 500 ms, a
     * declining one over 50 ms. For example, a plugin that declines after 80 ms is logged, but one
     * that handles in 80 ms is not.
     */
    @Override
    public boolean dispatchEvent(WebHost webHost, String url, int eventType,
                                 Map<String, Object> eventMap) {
        if (plugins == null) {
            return false;
        }

        Collection<JsPlugin> tmp = plugins.values();
        for (JsPlugin plugin : tmp) {
            if (plugin == null) {
                continue;
            }
            long startTime = System.currentTimeMillis();
            /// if handled, return
            if (plugin.handleEventMap(webHost, url, eventType, eventMap)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 500) {
                    HybridLog.debug(
                            LOG_TAG, "plugin [" + plugin.getClass().getSimpleName()
                                    + "] handleEvent too long: " + duration + "ms");
                }

                return true;
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 50) {
                HybridLog.debug(
                        LOG_TAG, "plugin [" + plugin.getClass().getSimpleName()
                                + "] ignore handleEvent too long: " + duration + "ms");
            }
        }

        return false;
    }

    /**
     * Entity events are not dispatched; this returns false for all input.
     */
    @Override
    public boolean dispatchEntityEvent(String entityId, String plugin, int eventType,
                                       Map<String, Object> dataMap) {
        return false;
    }

    /**
     * Works like dispatchEvent, but a non-null handleEvent result counts as handled and is
     * returned, using the same 500 ms and 50 ms log thresholds.
     */
    @Override
    public Object dispatchEventForResult(WebHost webHost, String url, int eventType) {
        Collection<JsPlugin> tmp = plugins.values();
        for (JsPlugin plugin : tmp) {
            if (plugin == null) {
                continue;
            }

            long startTime = System.currentTimeMillis();
            /// if handled, return
            Object obj = plugin.handleEvent(webHost, url, eventType);
            if (obj != null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 500) {
                    HybridLog.debug(
                            LOG_TAG, "plugin [" + plugin.getClass().getSimpleName()
                                    + "] handleEvent too long: " + duration + "ms");
                }

                return obj;
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 50) {
                if (duration > 50) {
                    HybridLog.debug(
                            LOG_TAG, "plugin [" + plugin.getClass().getSimpleName()
                                    + "] ignore handleEvent too long: " + duration + "ms");
                }
            }
        }

        return null;
    }

    /**
     * Always returns null.
     */
    @Override
    public Object dispatchEntityEventForResult(String entityId, String plugin, int eventType) {
        return null;
    }

    /**
     * Reuses dispatchEvent: the method string goes in as the url and rsp as the event type, with
     * the error code as the only map entry.
     */
    @Override
    public boolean dispatchErrorEvent(WebHost webHost, String method,
                                      int rsp, int errorCode) {
        Map<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put(JsPlugin.ERROR_CODE_KEY, errorCode);
        return dispatchEvent(webHost, method, rsp, eventMap);
    }

    /**
     * The url entry must be a String or absent, or the cast throws ClassCastException.
     */
    @Override
    public boolean dispatchMapEvent(WebHost webHost, Map<String, Object> eventMap) {
        String url = (String) eventMap.get(JsPlugin.URL_KEY);
        return dispatchEvent(webHost, url, JsPlugin.EVENT_TYPE_11, eventMap);
    }

    /**
     * Returns the live map, so changes made by callers affect dispatch.
     */
    @Override
    public ConcurrentHashMap<String, JsPlugin> getPlugins() {
        return plugins;
    }

    /**
     * Only the first call creates the context; later calls reuse it and keep the first activity.
     * Each plugin then gets the context and onStart, in that order.
     */
    @Override
    public void attachActivity(Activity activity) {
        if (context == null) {
            context = new EngineContext(activity);
        }
        Collection<JsPlugin> plugins = this.plugins.values();
        for (JsPlugin plugin : plugins) {
            plugin.attachContext(context);
            plugin.onStart();
        }
    }

    /**
     * Each plugin runs inside its own try/catch, so one failing plugin does not stop the rest. Any
     * plugin that takes over 1000 ms is logged.
     */
    @Override
    public void onViewDestroy(WebHost webHost) {
        if (plugins == null) {
            return;
        }

        Collection<JsPlugin> tmp = plugins.values();
        for (JsPlugin plugin : tmp) {
            long startTime = System.currentTimeMillis();
            //// try catch for every plugin exception
            try {
                plugin.onViewDestroy(webHost);
            } catch (Exception e) {
                String msg = e.getMessage();
                if (msg == null) {
                    msg = "";
                }
                HybridLog.error(LOG_TAG, msg);
                e.printStackTrace();
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1000) {
                HybridLog.debug(
                        LOG_TAG, "plugin [" + plugin.getClass().getSimpleName()
                                + "] onDestroy too long: " + duration + "ms");
            }
        }
    }

    /**
     * Reorders the arguments to match the plugin signature, with the intent second. There is no
     * catch here, so an exception stops the remaining plugins.
     */
    @Override
    public void onActivityResult(WebHost webHost, int requestCode, int resultCode, Intent data) {
        if (plugins == null) {
            return;
        }

        Collection<JsPlugin> tmp = plugins.values();
        for (JsPlugin plugin : tmp) {
            plugin.onActivityResult(webHost, data, requestCode, resultCode);
        }
    }

    /**
     * Only checks whether a handler is registered for the url's scheme, without handling anything.
     * A null host, an empty url or a url with no scheme gives false.
     */
    @Override
    public boolean judgeSchemeAvailable(WebHost webHost, String url) {
        boolean result = false;
        if (webHost == null || TextUtils.isEmpty(url)) {
            HybridLog.error(LOG_TAG, "judgeSchemeAvailable error, hybridView or url null");
            return false;
        }

        String protocol = CookieFormatter.getScheme(url);
        if (protocol == null) {
            return false;
        }
        JsApiHandler parser = requestParsers.get(protocol);
        result = (parser != null);

        return result;
    }
}
