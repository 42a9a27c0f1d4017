/*
 * Fallback plugin provider that JsPluginEngine uses when no provider is configured. Its lookup
 * methods return null, and createDefaultPlugins builds a fresh list of four built-in plugins on
 * each call.
 */
package jsbridge.plugin;

import java.util.ArrayList;
import java.util.List;

import app.jsapi.app.AppApiPlugin;
import app.jsapi.app.UiPlugin;
import webview.plugin.NativeComponentPlugin;
import webview.plugin.SonicPlugin;

public class DefaultPluginProvider implements PluginProvider {
    @Override
    public JsPlugin getPlugin(String name) {
        return null;
    }

    @Override
    public List<JsPlugin> getPlugins() {
        // Returning null here means the engine loads no plugins from this provider.
        return null;
    }

    public List<JsPlugin> createDefaultPlugins() {
        List<JsPlugin> plugins = new ArrayList<JsPlugin>();
        plugins.add(new UiPlugin());
        plugins.add(new SonicPlugin());
        plugins.add(new AppApiPlugin());
        plugins.add(new NativeComponentPlugin());

        return plugins;
    }
}
