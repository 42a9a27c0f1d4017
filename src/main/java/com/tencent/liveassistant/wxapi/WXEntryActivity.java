/*
 * Activity that the SDK's IWXAPI delivers results into. Each incoming intent, from onCreate or
 * onNewIntent, goes to handleIntent with this activity as handler. Responses are forwarded to
 * WXManager's WXResponseHandler, and the activity finishes after each one.
 */
package com.tencent.liveassistant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import app.media.LiveLog;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
    public static final String TAG = "WX.WXEntryActivity";

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        WXManager wxManager = WXManager.getInstance(getApplicationContext());
        wxApi = wxManager.getApi();

        if (wxApi != null)
        {
            // Exceptions from handleIntent are only logged, so a malformed intent does not crash
            // the activity.
            try
            {
                wxApi.handleIntent(getIntent(), this);
            }
            catch (Exception e)
            {
                LiveLog.debug(TAG, "handleIntent exception", e);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // handleIntent reads getIntent(), which without setIntent would still return the first
        // intent.
        setIntent(intent);

        if (wxApi != null)
        {
            try
            {
                wxApi.handleIntent(getIntent(), this);
            }
            catch (Exception e)
            {
                LiveLog.debug(TAG, "handleIntent exception", e);
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq)
    {
        LiveLog.info(TAG, "onReq=" + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp)
    {
        WXManager mWXManager = WXManager.getInstance(getApplicationContext());
        WXResponseHandler mWeiXinHandler = mWXManager.getResponseHandler();

        if (baseResp != null && mWeiXinHandler != null)
        {
            mWeiXinHandler.handleResponse(baseResp);
        }
        else
        {
            LiveLog.info(TAG,
                    "wexin onResp error," + (baseResp != null ? "mWeiXinHandler is null" : "baseResp is null"));
        }

        // Runs whether or not the response was handled, so the activity closes after every
        // response.
        finish();
    }
}
