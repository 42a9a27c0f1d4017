package com.tencent.liveassistant.webview;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.util.RequestUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import app.util.EmptyUtil;
import app.media.LiveLog;
import app.hybrid.HybridManager;
import web.bridge.ConfigStore;
import web.cookie.Cookie;
import app.core.web.view.manager.WebViewManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;

public class WebViewCookieProvider implements ConfigStore {

    private static final String TAG = "WebViewAuthor";

    public static String getEmptyString() {
        return "";
    }

    public static String getCookieDomain() {
        return ".qq.com";
    }

    @Override
    public String getValue(String key) {
        return null;
    }

    /**
     * Starts from WebViewManager's cookie string as the default result. An empty URL or any
     * exception during parsing or lookup leaves that default unchanged.
     */
    @NotNull
    private String getMemoryCookie(String url) {
        LiveLog.info(TAG, "getMeomryCookie url=" + url);
        String cookieStr = WebViewManager.getInstance().buildCookieString("");
        if (!TextUtils.isEmpty(url)) {
            try {
                String host = Uri.parse(url).getHost();
                if ((TextUtils.isEmpty(host) || !host.endsWith(".qq.com")) && !url.startsWith("file://")) {
                    LiveLog.debug(TAG, "get memory cookie failed:need qq.com domain or local file path, get from cookieManager");
                    // The sync manager is created against the hybrid application before
                    // CookieManager is read, and cookie acceptance is switched on before the
                    // lookup.
                    CookieSyncManager.createInstance(HybridManager.getInstance().getApplication());
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieStr = cookieManager.getCookie(url);
                } else if (isEnabled()) {
                    ArrayList<Cookie> cookies = getMap(url).get("http://qq.com");
                    if (!EmptyUtil.isEmpty(cookies)) {
                        StringBuilder cookieBuilder = new StringBuilder();
                        for (Cookie cookie : cookies) {
                            cookieBuilder.append(cookie.name);
                            cookieBuilder.append("=");
                            cookieBuilder.append(cookie.value);
                            // The separator depends on the list size, not on the position. One
                            // cookie a=1 gives "a=1"; two cookies a=1 and b=2 give "a=1; b=2; ".
                            if (cookies.size() - 1 > 0) {
                                cookieBuilder.append("; ");
                            }
                        }
                        String tempStr = cookieBuilder.toString();
                        // An empty assembled string keeps the WebViewManager default instead of
                        // replacing it.
                        if (!TextUtils.isEmpty(tempStr)) {
                            cookieStr = tempStr;
                        }
                    }
                }
            } catch (Exception e) {
                LiveLog.warn(TAG, "get memory cookie error:" + e.toString());
                e.printStackTrace();
            }
        }
        return cookieStr;
    }

    @Override
    public boolean saveCookie(String s, String s1, String s2, String s3) {
        return true;
    }

    @Override
    public String getDefaultValue(String s) {
        return getMemoryCookie(s);
    }

    @Override
    public HashMap<String, ArrayList<Cookie>> getHeaderMap(String s) {
        return new HashMap<>();
    }

    /**
     * The argument is ignored: every call builds one fresh cookie list for the fixed domain and
     * stores that same list instance under both keys.
     */
    @Override
    public HashMap<String, ArrayList<Cookie>> getMap(String s) {
        ArrayList<Cookie> tempList = RequestUtil.buildCookies(getEmptyString(), getCookieDomain());
        HashMap<String, ArrayList<Cookie>> tempMap = new HashMap<>();
        tempMap.put("http://egame.gtimg.cn", tempList);
        tempMap.put("http://qq.com", tempList);
        return tempMap;
    }

    @Override
    public HashMap<String, ArrayList<Cookie>> getValueMap(String s) {
        return null;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public long getTimeout() {
        return AccountUtil.getUid();
    }

    @Override
    public int getMaxSize() {
        return 0;
    }

    /**
     * Gates the login-cookie branch of getMemoryCookie.
     */
    @Override
    public boolean isEnabled() {
        return AccountUtil.isLoggedIn();
    }

    @Override
    public String getCacheDir() {
        return null;
    }

    public String getAccountId() {
        return String.valueOf(AccountUtil.getLoginType());
    }
}
