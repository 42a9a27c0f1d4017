// Stand-in for QQ Connect's com.tencent.tauth.Tencent (QQ login and share). There is no QQ app here:
// each call answers with the JSON the operator wrote in the replies folder under "tauth.<call>"
// (README, "Replies folder"), else reports failure.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Replies;

public class Tencent {
    /** Extra of the result intent that carries the response JSON. */
    public static final String KEY_RESPONSE = "key_response";

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        answer("tauth.login", listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer("tauth.shareToQQ", listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer("tauth.shareToQzone", listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer("tauth.publishToQzone", listener);
    }

    /** Hands a result intent (its KEY_RESPONSE JSON) to the listener; a cancelled result cancels. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        String json = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (resultCode == Activity.RESULT_CANCELED || json == null) {
            listener.onCancel();
            return true;
        }
        deliver(json, listener);
        return true;
    }

    private static void answer(final String call, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        final String json = Replies.readText(call);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (json == null) {
                    listener.onError(new UiError(-6, "QQ is not reachable", call));
                } else {
                    deliver(json, listener);
                }
            }
        });
    }

    private static void deliver(String json, IUiListener listener) {
        try {
            listener.onComplete(new JSONObject(json));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "response is not JSON", json));
        }
    }
}
