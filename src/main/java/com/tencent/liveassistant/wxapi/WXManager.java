/*
 * Process-wide holder of the IWXAPI handle; the first getInstance call registers the app and
 * creates the response handler. sendAuthRequest stores the caller's AuthCallback and a random
 * state string. WXResponseHandler later reads both to check the reply and deliver the result, then
 * clears the callback.
 */
package com.tencent.liveassistant.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import app.media.LiveLog;

import java.security.SecureRandom;

public class WXManager {

    public static final String TAG = "WX.WeiXinManager";

    // 这里是指向微信公开平台申请的id
    private static final String APP_ID_2 = "YOUR_WX_APP_ID";


    public static final String SCOPE_BASE = "snsapi_base";

    public static final String SCOPE_USERINFO = "snsapi_userinfo";

    public static final String SCOPE_FRIEND = "snsapi_friend";

    public static final String SCOPE_MESSAGE = "snsapi_message";


    public ShareCallback shareCallback;

    /**
     * volatile lets the double-checked locking in getInstance publish only a fully built instance.
     */
    private volatile static WXManager instance;

    private Context context;

    private IWXAPI api;
    private WXResponseHandler responseHandler;
    private AuthCallback authCallback;

    private String state;

    /**
     * The context from the first call is kept, and contexts passed on later calls are ignored.
     */
    public static WXManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WXManager.class) {
                if (instance == null) {
                    instance = new WXManager(context);
                }
            }
        }

        return instance;
    }

    public WXResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public AuthCallback getAuthCallback() {
        return authCallback;
    }

    /**
     * Each auth request replaces the stored value, so a reply to an earlier request fails the
     * state check with 104.
     */
    private String generateState() {
        state = String.valueOf(new SecureRandom().nextDouble());
        return state;
    }


    public void clearAuthCallback() {
        authCallback = null;
    }

    public String getState() {
        return state;
    }


    private void registerApp2() {
        api = WXAPIFactory.createWXAPI(context,APP_ID_2, true);
        api.registerApp(APP_ID_2);
    }

    private WXManager(Context context) {
        this.context = context;
        this.responseHandler = new WXResponseHandler(context.getApplicationContext());
        registerApp2();
    }


    public IWXAPI getApi() {
        if (api == null) {
            synchronized (WXManager.class) {
                if (api == null) {
                    registerApp2();
                }
            }
        }

        return this.api;
    }

    public boolean isWXAppInstalled() {
        return api != null && api.isWXAppInstalled();
    }


    public void sendAuthRequest(String scope, AuthCallback authCallback) {
        LiveLog.info(TAG, "send authAuthReq start");

        // Stored before the install check, so authCallback must be non-null: the failure paths
        // call it directly with 103.
        this.authCallback = authCallback;

        if (!isWXAppInstalled()) {
            authCallback.onAuthResult(103, "may be not install wexin app", "");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = generateState();

        // A false return means the request was not sent, so 103 is reported here; on true the
        // result arrives later through WXEntryActivity.
        if (!api.sendReq(req)) {
            LiveLog.info(TAG, "send authAuthReq fail,may be not install wexin app");
            authCallback.onAuthResult(103, "send authAuthReq fail,may be not install wexin app", "");
        }
    }
}
