/*
 * Contract for a page host that runs script and sends JSON events into the page, navigates and
 * reloads, follows lifecycle callbacks, and stores callback names, cookies, a plugin engine and a
 * timing recorder. WebViewUtils reads its two proxies and its real context to find UI helpers.
 */
package web.bridge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.web.timing.TimingRecorder;
import jsbridge.plugin.PluginEngine;
import web.cookie.CookieChangedListener;

/** Web 页面宿主的抽象接口 */
public interface WebHost {
  /**
   * Interface fields are implicitly static and final, so this single counter is shared by every
   * implementer in the process; its atomic operations keep concurrent increments from colliding.
   */
  static final AtomicInteger SEQUENCE_COUNTER = new AtomicInteger(0);
  /**
   * Five seconds, in milliseconds.
   */
  static final int TIMEOUT_MS = 5000;

  boolean canGoBack();

  void executeScript(String script);

  void callJsonEvent(String eventName, JSONObject eventData);

  void callJsonEventWithData(String eventName, JSONObject eventData, JSONObject fallback);

  boolean dispatchCommand(String command, Map<String, Object> params);

  void callJs(String functionName, String param1, String param2);

  void invokeJs(String functionName, String... params);

  void postDelayedScript(String script, long delayMs);

  void setInteractive(boolean interactive);

  boolean handleIntent(WebHost host, String command, Map<String, Object> params, Intent intent);

  void goBack2();

  long getLongParam(String paramName);

  void removeCookie(String cookieName);

  boolean isDestroyed();

  boolean hasFeature(String featureId);

  boolean isLoading();

  boolean isFinished();

  boolean isPaused();

  void clearHistory();

  /**
   * When this returns non-null, WebViewUtils takes the page, status and touch helpers from it and
   * never falls back to the Activity.
   */
  WebViewUtils.WebUiBaseProxy getBaseProxyImpl();

  /**
   * Same role for the toolbar and title bar lookups.
   */
  WebViewUtils.WebUiBusinessProxy getBusinessProxyImpl();

  CookieChangedListener getCookieChangedListener();

  View getCustomView();

  String getGlobalEventCallback();

  String getJsCallback();

  String getOnCloseHandler();

  String getPageName();

  PluginEngine getPluginEngine();

  Context getRealContext();

  int getSequence();

  TimingRecorder getTracer();

  String getUrl();

  boolean getVisible();

  String getWebId();

  String getWebPDecodeType();

  int[] getWebPVersion();

  String getWebUrl();

  void loadUrl(String url);

  void onDestroy();

  void onPause();

  boolean onRefresh();

  void onResume();

  void onStop();

  void reload();

  void setCookieChangedListener(CookieChangedListener listener);

  void setGlobalEventCallback(String callback);

  void setJsCallback(String callback);

  void setOnCloseHandler(String eventName);

  void setPluginEngine(PluginEngine pluginEngine);

  void setTracer(TimingRecorder tracer);

  void setViewWidth(int width);

  void setWebUrl(String url);
}
