/*
 * Extends the Gson request so that each call carries account credentials as a Cookie header and
 * each non-null body carries an app_info parameter. Credentials come from the constructor when
 * both are non-empty, and otherwise from the current account that AccountUtil returns. Volley
 * reads them through getHeaders, which rebuilds the cookie each time it is called. Without usable
 * credentials the Cookie entry is removed and the request goes out without it.
 */
package com.tencent.liveassistant.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.util.ApiEndpoints;
import app.util.EmptyUtil;
import app.media.LiveLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GsonRequestWithAccount<T> extends GsonRequest<T> {

    private static final String TAG = "GsonRequestWithAccount";
    private String mOpenId;
    private String mAccessToken;

    /**
     * Reused across calls: getHeaders returns it and merges caller headers into it, so earlier
     * entries stay unless they are overwritten.
     */
    private Map<String, String> mCommonHeaders = new HashMap<>();

    public GsonRequestWithAccount(String url, Class<T> clazz, Map<String, String> headers,
                                  Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, clazz, headers, listener, errorListener);
    }

    @SuppressWarnings("unused")
    public GsonRequestWithAccount(String url, Type type, Map<String, String> headers,
                                  Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, type, headers, listener, errorListener);
    }

    @SuppressWarnings("unused")
    public GsonRequestWithAccount(String url, Type type, Map<String, String> headers, Map<String, String> bodyParams,
                                  Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, type, headers, bodyParams, listener, errorListener);
    }

    public GsonRequestWithAccount(String url, Type type, Map<String, String> headers, Map<String, String> bodyParams,
                                  Response.Listener<T> listener, Response.ErrorListener errorListener,
                                  String openId, String accessToken) {
        super(url, type, headers, bodyParams, listener, errorListener);
        mOpenId = openId;
        mAccessToken = accessToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        Map<String, String> cookies = generateHeadersWithAccount();
        if (headers != null) {
            // Caller headers are copied in last, so a caller-supplied Cookie replaces the
            // generated one.
            cookies.putAll(headers);
        }
        return cookies;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = super.getParams();
        if (params != null) {
            // Writes into the map given as bodyParams; a GET request, whose params are null, gets
            // no app_info.
            params.put("app_info", ApiEndpoints.APP_INFO);
        }
        return params;
    }

    /**
     * Builds the account cookie from the explicit credentials, falling back to the current account.
     */
    private Map<String, String> generateHeadersWithAccount() {
        String openId = mOpenId;
        String accessToken = mAccessToken;
        // If either explicit value is empty, both are replaced from the account; for example,
        // openId "a" with an empty token uses the account's pair instead.
        if (EmptyUtil.isEmpty(openId) || EmptyUtil.isEmpty(accessToken)) {
            QQAccount account = AccountUtil.getQQAccount();
            if (account != null) {
                openId = account.openId;
                accessToken = account.accessToken;
            }
        }
        // With no account the explicit pair is kept, so a single empty value still ends in the
        // else branch.
        if (!EmptyUtil.isEmpty(openId) && !EmptyUtil.isEmpty(accessToken)) {
            ApiEndpoints.ensureInitialized();
            String cookieValue = "AppID=YOUR_APP_ID; OpenID=" + openId + "; Token=" + accessToken + ";";
            mCommonHeaders.put("Cookie", cookieValue);
        } else {
            mCommonHeaders.remove("Cookie");
            LiveLog.info(TAG, "No account info, remove cookie...");
        }
        return mCommonHeaders;
    }
}
