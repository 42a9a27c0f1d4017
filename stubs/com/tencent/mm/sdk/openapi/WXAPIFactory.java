// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. There is no WeChat app
// here: a request is answered with the JSON the operator wrote in the replies folder ("wx.auth"
// for a login, "wx.share" for a share; README, "Replies folder"), delivered as WeChat does, by
// starting the app's <package>.wxapi.WXEntryActivity; without a reply the request is not sent.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Replies;

public final class WXAPIFactory {
    private static final String TYPE = "wx.type";
    private static final String ERR_CODE = "wx.errCode";
    private static final String ERR_STR = "wx.errStr";
    private static final String TRANSACTION = "wx.transaction";
    private static final String CODE = "wx.code";
    private static final String STATE = "wx.state";
    private static final String LANG = "wx.lang";
    private static final String COUNTRY = "wx.country";

    private WXAPIFactory() {
    }

    /**
     * appId and checkSignature are ignored; the WeChat SDK keeps the app id and can check WeChat's
     * signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true; the SDK registers the id with the WeChat app.
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // True when a replies folder exists, whether or not WeChat is installed.
            return Replies.folder() != null;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            // No WeChat version check, unlike the SDK.
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String reply = Replies.readText(req.getType() == ConstantsAPI.COMMAND_SENDAUTH ? "wx.auth" : "wx.share");
            if (reply == null) {
                return false;
            }
            JSONObject json;
            try {
                json = new JSONObject(reply);
            } catch (JSONException e) {
                return false;
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(TYPE, req.getType());
            intent.putExtra(ERR_CODE, json.optInt("errCode", BaseResp.ErrCode.ERR_OK));
            intent.putExtra(ERR_STR, json.optString("errStr", null));
            intent.putExtra(TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                intent.putExtra(CODE, json.optString("code", null));
                // WeChat hands back the state the request carried
                intent.putExtra(STATE, ((SendAuth.Req) req).state);
                intent.putExtra(LANG, json.optString("lang", null));
                intent.putExtra(COUNTRY, json.optString("country", null));
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(TYPE)) {
                return false;
            }
            BaseResp resp;
            // Reads only the extras sendReq writes, and each intent goes to onResp; the SDK also
            // hands requests to onReq.
            if (intent.getIntExtra(TYPE, 0) == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(CODE);
                auth.state = intent.getStringExtra(STATE);
                auth.lang = intent.getStringExtra(LANG);
                auth.country = intent.getStringExtra(COUNTRY);
                resp = auth;
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.errStr = intent.getStringExtra(ERR_STR);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
