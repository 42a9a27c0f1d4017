/*
 * Supplies plugins to the engine, either as a full list or by name.
 */
package jsbridge.plugin;

import java.util.List;

public interface PluginProvider {
	List<JsPlugin> getPlugins();

	JsPlugin getPlugin(String name);
}
