// Stand-in for the X5 web SDK's CookieManager (com.tencent.smtt, not served): hands on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

import java.util.Map;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    /**
     * Cookies go to the platform's store, so they are shared with plain android.webkit views,
     * whereas the X5 core keeps a store of its own.
     */
    private android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    /** Each url with its cookie lines. */
    public void setCookies(Map<String, String[]> cookies) {
        for (Map.Entry<String, String[]> e : cookies.entrySet()) {
            for (String value : e.getValue()) {
                system().setCookie(e.getKey(), value);
            }
        }
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public void removeAllCookie() {
        system().removeAllCookies(null);
    }
}
