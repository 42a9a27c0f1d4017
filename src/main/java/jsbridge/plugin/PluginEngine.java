/*
 * Contract for the plugin engine that a web host drives: loading plugins, routing bridge urls for
 * a host or an entity id to handlers, and dispatching events to plugins with or without a result.
 * It also forwards page, view and activity lifecycle calls. In JsPluginEngine, the eventName
 * argument of the dispatch methods is passed on to plugins as the url.
 */
package jsbridge.plugin;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import web.bridge.WebHost;

/**
 * PluginEngine接口，负责WebView插件的加载和调用。
 */
public interface PluginEngine {
	JsPlugin loadPlugin(String pluginName);
	
	boolean handleJsRequest(WebHost webHost, String url, String jsonBody);
	boolean handleUrl(WebHost webHost, String url);
	
	void onPageStart(WebHost webHost);
	boolean handleEntityRequest(String entityId, String url, String jsonBody);
	boolean handleEntityUrl(String entityId, String url);

	boolean dispatchEvent(WebHost webHost, String eventName, int eventType,
			Map<String, Object> eventMap);
	
	Object dispatchEventForResult(WebHost webHost, String eventName, int eventType);
	
	boolean dispatchEntityEvent(String entityId, String eventName, int eventType,
			Map<String, Object> eventMap);
	Object dispatchEntityEventForResult(String entityId, String eventName, int eventType);

	/**
	 * JsPluginEngine puts ret in the event map as the error code and uses eventType as the event
	 * type.
	 */
	boolean dispatchErrorEvent(WebHost webHost, String URL,
			int eventType, int ret);
	
	boolean dispatchMapEvent(WebHost webHost, Map<String, Object> eventMap);

	void onViewDestroy(WebHost webHost);

	void onActivityResult(WebHost webHost, 
			int requestCode, int resultCode, Intent intent);

	/**
	 * 已知是否有工具可处理对应的url
	 *
	 * @param webHost hybrid
	 * @param url url
	 * @return true: 有，false: 无
	 */
	boolean judgeSchemeAvailable(WebHost webHost, String url);

	void setExtra(Object object);
	void attachActivity(Activity activity);

	/**
	 * JsPluginEngine returns its live ConcurrentHashMap.
	 */
	Map<String, JsPlugin> getPlugins();
}
