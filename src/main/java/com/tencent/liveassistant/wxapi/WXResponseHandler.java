/*
 * Turns SDK responses into the app's callbacks. Auth replies go to the AuthCallback stored in
 * WXManager as numeric result codes, and share replies go to WXManager.shareCallback. Each
 * callback is cleared after one response, so every request must set its own again. Other response
 * types are only logged.
 */
package com.tencent.liveassistant.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import app.media.LiveLog;

public class WXResponseHandler
{
    public static final String TAG = "WX.WeiXinHandler";

    private Context context;

    public WXResponseHandler(Context mContext)
    {
        context = mContext.getApplicationContext();
    }

    public void handleResponse(BaseResp baseResp)
    {
        if (baseResp == null)
        {
            LiveLog.info(TAG, "wexin onResp is null");
            return;
        }

        LiveLog.info(TAG, "wexin onResp paramType=" + baseResp.getType()
                + ",errCode=" + baseResp.errCode
                + ",errStr=" + baseResp.errStr);

        // If the response object is not of the class its type implies, no callback runs and the
        // stored one stays set.
        switch (baseResp.getType())
        {
            case ConstantsAPI.COMMAND_SENDAUTH:
                if (baseResp instanceof SendAuth.Resp)
                {
                    handleAuthResponse((SendAuth.Resp) baseResp);
                }
                break;

            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                if (baseResp instanceof SendMessageToWX.Resp)
                {
                    handleShareResponse((SendMessageToWX.Resp) baseResp);
                }
                break;
        }
    }

    /**
     * Codes passed on: 0 for success with the auth code, 100 for cancel, 105 for denial, 104 for a
     * state mismatch, and 102 for any other errCode. The code argument is empty for everything
     * except 0.
     */
    public void handleAuthResponse(SendAuth.Resp resp)
    {
        WXManager mWXManager = WXManager.getInstance(context);
        AuthCallback authCallback = mWXManager.getAuthCallback();
        if (authCallback != null)
        {
            switch (resp.errCode)
            {
                case BaseResp.ErrCode.ERR_OK:// 用户同意授权
                    String code = resp.code;
                    String state = resp.state;
                    String lang = resp.lang;
                    String country = resp.country;

                    // The reply's state must match the value from the latest sendAuthRequest, or
                    // the code is withheld and 104 is reported.
                    boolean stateIsValid = TextUtils.equals(state, mWXManager.getState());

                    if (stateIsValid)
                    {
                        authCallback.onAuthResult(0, "user auth ok", code);
                    }
                    else
                    {
                        authCallback.onAuthResult(104, "user auth state error", "");
                    }

                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消授权
                    authCallback.onAuthResult(100, "user auth cancel", "");
                    break;

                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                    authCallback.onAuthResult(105, "user auth denied", "");
                    break;

                default:
                    authCallback.onAuthResult(102, "user auth other errCode=" + resp.errCode, "");
            }
        }

        // Cleared even when no callback was set, so a later reply with no new request reaches
        // nobody.
        mWXManager.clearAuthCallback();
    }

    public void handleShareResponse(SendMessageToWX.Resp resp)
    {
        WXManager mWXManager = WXManager.getInstance(context);
        // Callers set this public field directly before sharing; it is read once and cleared
        // below.
        ShareCallback shareCallback = mWXManager.shareCallback;

        if (shareCallback != null)
        {
            switch (resp.errCode)
            {
                case BaseResp.ErrCode.ERR_OK:// 用户同意
                    shareCallback.onSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                    shareCallback.onCancel();
                    break;
                default:
                    // Any errCode other than OK or user cancel reaches onError with the SDK's code
                    // and text.
                    shareCallback.onError(resp.errCode, resp.errStr);
            }
        }

        mWXManager.shareCallback = null;
    }
}
