/*
 * Singleton, created lazily through a holder class, that starts the web kernel, provides the Sonic
 * engine and manages WebView cookies. preInit and preInitDefault delegate kernel start-up to
 * PreKeyManager and return this for chaining. syncCookies layers cookies in order: preload-cache
 * header and login cookies, then either cookies passed in the Intent, cookies from the config
 * store, or a short-lived logout marker. applyCookies is the shared path that writes a
 * domain-to-cookie map into the cookie manager and syncs it. getCookies and buildCookieString
 * provide a readable cookie string, falling back to a generated default when the manager has none.
 */
package app.core.web.view.manager;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;

import app.hybrid.HybridAccess;
import app.hybrid.HybridManager;
import web.bridge.ConfigStore;
import web.bridge.WebHost;
import web.cookie.Cookie;
import app.core.web.util.CookieFormatter;
import app.webview.PreKeyManager;
import app.core.web.view.manager.sonic.WebSonicRuntime;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSessionConfig;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 管理WebView的内核初始化、Sonic以及Cookie
 */
public class WebViewManager {

	private static final String TAG = "WebViewManager" ;
	/**
	 * Read and written by no method in this class.
	 */
	public boolean acceptCookies = false;

	private static class SingletonHolder {

		private static final WebViewManager INSTANCE = new WebViewManager();
	}

	public static WebViewManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * If getInstance throws IllegalStateException because no sync manager exists yet, one is
	 * created for the application and the sync is retried; an exception from that retry is not
	 * caught.
	 */
	private void syncCookieManager() {
		try {
			CookieSyncManager.getInstance().sync();
		} catch (IllegalStateException error) {
			CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
			CookieSyncManager.getInstance().sync();
			WebLogger.warn(TAG, "sync failed, createInstance first");
		}
	}

	//触发内核预初始化
	public WebViewManager preInit(Context context, QbSdk.PreInitCallback callback) {
		PreKeyManager.getInstance().preInit(context, callback);
		return this;
	}

	public void initCore(Context context){
		PreKeyManager.init(context);
	}

	//使用空回调进行预初始化
	public WebViewManager preInitDefault(Context context) {
		PreKeyManager.getInstance().preInit(context, new QbSdk.PreInitCallback(){
			@Override
			public void onCoreInitFinished() {

			}

			@Override
			public void onViewInitFinished(boolean b) {

			}
		});
		return this;
	}

	public void preInitSonic(String url) {
		WebLogger.debug(
				"SonicImpl_WebViewManager",
				"preInit sonic url=" + url);
		SonicEngine session = getSonicSession();
		// Each call builds a fresh default SonicConfig, but createSonicSession ignores it once an
		// engine exists, so this reuses the shared engine.
		session.preCreateSession(url, new SonicSessionConfig.Builder().build());
	}

	/**
	 * 使用默认配置获取Sonic实例
	 * @return
	 */
	public SonicEngine getSonicSession() {
		SonicConfig config = new SonicConfig.Builder().build();
		return createSonicSession(config);
	}


	/**
	 * 使用给定的config创建Sonic实例，已创建过则直接返回已有实例
	 * @param config
	 * @return
	 */
	public SonicEngine createSonicSession(SonicConfig config) {
		// Once an engine exists, it is returned and the given config is not used.
		if (!SonicEngine.isGetInstanceAllowed()) {
			return SonicEngine.createInstance(new WebSonicRuntime(HybridManager.getInstance().getApplication()), config);
		} else {
			return SonicEngine.getInstance();
		}
	}


	private WebViewManager() {
	}

	/**
	 * 创建默认的Cookie
	 *
	 * @return
	 */
	public String buildCookieString(String url) {
		// The expiry is formatted in UTC with US day and month names, the form a cookie EXPIRES
		// attribute expects, set ten seconds after the current time.
		SimpleDateFormat gmtFormat = new SimpleDateFormat(
				"EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
		gmtFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		String defaultCookie = "login_key_set_failed=AlreadyLogout; EXPIRES="
				+ gmtFormat.format(new Date(System.currentTimeMillis() + 10000))
				+ ";";
		if(HybridManager.getInstance().getExtraProvider().isDebugMode()){
			defaultCookie += "_fst_id=" + HybridManager.getInstance().getExtraProvider().getAppVersion() + ";";
		}

		ConfigStore cacheServer = HybridAccess.getPreloadCache();

		// The cache directory string and the per-URL value are appended as returned, with no
		// separator added here.
		defaultCookie += cacheServer.getCacheDir();
		defaultCookie += cacheServer.getValue(url);
		return defaultCookie;
	}

	public void loadCookiesFromCache(String url) {
		HashMap<String, ArrayList<Cookie>> map = HybridAccess.getPreloadCache()
			.getHeaderMap(url);

		// A null or empty map skips applyCookies, so the cookie manager is not touched or synced.
		if (map != null && map.size() > 0) {
			applyCookies(map);
		}
	}

	public void loadLoginCookies(String url) {
		HashMap<String, ArrayList<Cookie>> map = HybridAccess.getPreloadCache()
			.getValueMap(url);
		if (map != null && map.size() > 0) {
			applyCookies(map);
		}
	}

	/**
	 * 设置Cookie
	 *
	 * @param host
	 * @param url
	 * @param extra
	 */
	public void syncCookies(WebHost host, String url, Map<String, Object> extra, Intent intent) {
		// Creating the sync manager first ensures the later sync calls have an instance to use.
		CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		ConfigStore cacheServer = HybridAccess.getPreloadCache();
		// 加载Cookies到WebView中
		if (cacheServer != null) {
			loadCookiesFromCache(url);
			loadLoginCookies(url);
		}
		// intent must be non-null. The extra may be a list, applied under the given URL, or a
		// domain-keyed map; any other type, or an empty list or map, applies nothing.
		if (intent.hasExtra("webview_cookies")) {
			// 外部传入的Cookies
			HashMap<String, ArrayList<Cookie>> cookies = null;
			Serializable cookieImpl = intent.getSerializableExtra("webview_cookies");
			if (cookieImpl instanceof ArrayList) {
				cookies = new HashMap<>();
				ArrayList<Cookie> cookieList = (ArrayList) intent.getSerializableExtra("webview_cookies");
				if (cookieList != null && cookieList.size() > 0) {
					cookies.put(url, cookieList);
				}
			} else if (cookieImpl instanceof HashMap) {
				cookies = (HashMap<String, ArrayList<Cookie>>) intent.getSerializableExtra("webview_cookies");
			}

			if (cookies != null && cookies.size() > 0) {
				applyCookies(cookies);
			}
		} else if (cacheServer != null && cacheServer.isEnabled()) {
			// 由cacheServer拼出的Cookies
			if (!intent.getBooleanExtra("avoidLoginWeb", false)) {
				HashMap<String, ArrayList<Cookie>> cookieMap = cacheServer.getMap(url);
				int errorCode = 1;
				long start = SystemClock.uptimeMillis();

				if (cookieMap != null && cookieMap.size() != 0) {
					applyCookies(cookieMap);
				} else {
					// errorCode is only logged: 1 means the store's map was applied, -1 means it
					// was null or empty.
					errorCode = -1;
				}
				if (HybridAccess.isWifiAvailable()) {
					long cur = SystemClock.uptimeMillis();
					WebLogger.debug(TAG,
							"Get key cost=" + (cur - start) + " code: " + errorCode);
					start = cur;
				}

				// extra is written only on this path and must be non-null here.
				extra.put("url", url);

				if (HybridAccess.isWifiAvailable()) {
					WebLogger.debug(TAG,
							"Set key cookies cost=" + (SystemClock.uptimeMillis() - start));
				}
			}
		} else {
			// Reached when there is no store, or it is disabled, and no Intent cookies were given:
			// it sets the same ten-second logout marker that buildCookieString produces.
			SimpleDateFormat gmtFormat = new SimpleDateFormat(
					"EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
			gmtFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			String expires = gmtFormat.format(new Date(System.currentTimeMillis() + 10000));

			cookieManager.setCookie(url, "login_key_set_failed=AlreadyLogout; EXPIRES=" + expires + ";");

			if(HybridManager.getInstance().getExtraProvider().isDebugMode()){
				cookieManager.setCookie("_fst_id",HybridManager.getInstance().getExtraProvider().getAppVersion());
			}
			syncCookieManager();
			WebLogger.error(TAG, "Error: User already logout");
		}

		WebLogger.info(
				TAG,
				"Get final cookie: "
						+ CookieFormatter.formatCookie(cookieManager.getCookie(url))
						+ " From " + CookieFormatter.formatUrl(url));
	}

	/**
	 * Turns each domain's cookies into strings with Cookie.toString; domains whose list is null or
	 * empty are left out. For example, {a.com: [c1, c2], b.com: []} sets only a.com with two
	 * strings, then syncs.
	 */
	private void applyCookies(HashMap<String, ArrayList<Cookie>> cookieMap) {
		HashMap<String, String[]> cookiesToSet = new HashMap<String, String[]>();
		for (Map.Entry<String, ArrayList<Cookie>> entry : cookieMap.entrySet()) {
			String domain = entry.getKey();
			ArrayList<Cookie> value = entry.getValue();
			String[] cookieString = null;
			if (value != null && value.size() > 0) {
				cookieString = new String[value.size()];
				for (int i = 0; i < value.size(); ++i) {
					Cookie cookie = value.get(i);
					cookieString[i] = cookie.toString();
				}
				cookiesToSet.put(domain, cookieString);
			}
		}

		if (cookiesToSet.size() > 0) {
			CookieManager.getInstance().setCookies(cookiesToSet);
			syncCookieManager();
		}
	}

	/**
	 * 读取Cookie
	 *
	 * @param url
	 * @return
	 */
	public String getCookies(String url) {
		CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		String cookies = cookieManager.getCookie(url);
		// A null result returns the generated default string; that string is not stored in the
		// cookie manager.
		if (cookies == null) {
			return buildCookieString(url);
		}
		return cookies;
	}

	public void clearCookies() {
		CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Removes cookies for every domain, not only those set by this class.
		cookieManager.removeAllCookie();
	}
}
