/*
 * Main-process side of the web-process link, kept as one lazily created instance. register adds it
 * as a push listener and binds WebProcessService, and messages only flow after that. onPushMessage
 * routes incoming pushes by command. Account changes reported through onCode and requests from the
 * web process both end in sendLatestAccount, which serializes the current account and pushes it
 * across. sendWebNotice forwards a notice id, event and parameter the same way.
 */
package com.tencent.liveassistant.ipc;

import android.content.Context;
import android.os.Bundle;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.PhoneAccount;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.weex.settings.WeexSwitchConfig;
import com.tencent.liveassistant.wxapi.WXAccount;

import account.security.CodeListener;
import account.security.JsonModel;
import app.media.LiveLog;
import lib.base.ipc.process.core.push.PushCenter;
import lib.base.ipc.process.core.push.PushListener;

import org.json.JSONObject;

public class WebProcessManager implements PushListener, CodeListener {
    private static final String TAG = "webprocessmanager";

    /**
     * Holder idiom: INSTANCE is built when getInstance first loads this nested class, so creation
     * is lazy and class initialization runs it once.
     */
    private static class SingletonHolder {
        private static final WebProcessManager INSTANCE = new WebProcessManager();
    }
    private WebProcessManager() {
    }

    public static WebProcessManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void onPushMessage(final Bundle pushMsg) {
        if (pushMsg != null) {
            // The command is read from the outer message but the payload from the nested
            // "response" bundle; a message without that bundle is logged and dropped, whatever its
            // command.
            Bundle inbundle = pushMsg.getBundle("response");
            String cmd = pushMsg.getString("cmd", "");
            if (inbundle == null) {
                LiveLog.info(TAG, "pushMsg is null, cmd=", cmd);
                return;
            }
            if (cmd.equals(IpcConstants.CMD_REQUEST_LATEST_ACCOUNT)) {
                // Sent by WebProcessService.requestLatestAccount; answering with a push completes
                // that round trip.
                sendLatestAccount("serverRequest");
            } else if (cmd.equals(IpcConstants.CMD_SET_FAST_TEST_ID)) {
                String testId = inbundle.getString("fastId", "107");
                // The id from the message, or the fallback when the key is absent, is stored
                // through a newly created WeexSwitchConfig.
                WeexSwitchConfig config = new WeexSwitchConfig();
                config.setTestEnvFstId(testId);
            } else if (cmd.equals(IpcConstants.CMD_REGISTER_WEB_NOTICE)) {
                String noticeID = pushMsg.getString(IpcConstants.EXTRA_NOTICE_ID);
                pushMsg.getString(IpcConstants.EXTRA_NOTICE_EVENT);
                "heartbeat".equals(noticeID);
            }
        }
    }

    @Override
    public void onServiceBound() {
        LiveLog.info(TAG, "onBindedToService");
    }

    @Override
    public void onServiceUnbound() {
        LiveLog.info(TAG, "onDisconnectWithService");
    }

    @Override
    public void onServiceDied() {
        LiveLog.info(TAG, "onServiceDied");
    }

    // 注册监听
    public void register(final Context context) {
        // The listener is added before binding, so pushes that arrive after the bind completes
        // already reach onPushMessage.
        PushCenter.getInstance().addListener(this);
        PushCenter.getInstance().bindService(context, WebProcessService.class);
    }

    private Bundle callService(final String cmd, final Bundle bundle) {
        return PushCenter.getInstance().buildMessage(cmd, bundle);
    }

    @Override
    public void onCode(final int action) {
        // Every change code, whatever its value, triggers a full resend of the current account.
        LiveLog.info(TAG, "onAcountChange sendLastestAcount changeType=" + action);
        sendLatestAccount("onAcountChange");
    }

    public void sendLatestAccount(final String from) {
        Bundle b = new Bundle();
        JsonModel user = AccountUtil.getCurrentAccount();
        // With no current account, or one without JSON, only the request source is sent, and the
        // web process then updates with a null account.
        if (user != null) {
            JSONObject json = user.getJSONObject();
            if (json != null) {
                b.putString(IpcConstants.EXTRA_ACCOUNT_JSON, json.toString());
                // An account of any other class gets its JSON but no type key; the receiver reads
                // that as unknown and also ends up with a null account.
                if (user instanceof QQAccount) {
                    b.putInt(IpcConstants.EXTRA_ACCOUNT_TYPE, IpcConstants.ACCOUNT_TYPE_QQ);
                } else if (user instanceof WXAccount) {
                    b.putInt(IpcConstants.EXTRA_ACCOUNT_TYPE, IpcConstants.ACCOUNT_TYPE_WX);
                } else if (user instanceof PhoneAccount) {
                    b.putInt(IpcConstants.EXTRA_ACCOUNT_TYPE, IpcConstants.ACCOUNT_TYPE_PHONE);
                }
            }
        }
        // 设置请求来源
        b.putString(IpcConstants.EXTRA_REQUEST_FROM, from);
        PushCenter.getInstance().sendMessage(callService(IpcConstants.CMD_SEND_LATEST_ACCOUNT, b), true);
    }

    public void sendWebNotice(final String noticeID, final String noticeEvent, final String param) {
        Bundle b = new Bundle();
        b.putString(IpcConstants.EXTRA_NOTICE_ID, noticeID);
        b.putString(IpcConstants.EXTRA_NOTICE_EVENT, noticeEvent);
        b.putString(IpcConstants.EXTRA_NOTICE_PARAM, param);
        PushCenter.getInstance().sendMessage(callService(IpcConstants.CMD_SEND_WEB_NOTICE, b), true);
    }

    @Override
    public void onResponse(final Bundle outBundle) {
        LiveLog.info(TAG, "onResponse");
    }
}
