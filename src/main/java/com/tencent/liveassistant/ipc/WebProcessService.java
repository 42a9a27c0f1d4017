/*
 * Web-process end of the link, receiving pushes from WebProcessManager. handleClientMessage routes
 * by command. Account messages are rebuilt into a typed account object and passed to
 * AccountManager, and notice messages are unpacked and handed to NoticeManager.
 * requestLatestAccount asks the main process to resend the account, and the reply comes back
 * through the same handler.
 */
package com.tencent.liveassistant.ipc;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.liveassistant.account.PhoneAccount;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.webview.notice.NoticeManager;
import com.tencent.liveassistant.wxapi.WXAccount;

import com.tencent.liveassistant.account.AccountManager;
import app.media.LiveLog;
import lib.base.ipc.process.core.push.PushManager;
import lib.base.ipc.process.core.push.PushService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView进程中的消息服务
 */

public class WebProcessService extends PushService {
    private static final String TAG = WebProcessService.class.getSimpleName();
    @Override
    public void onServiceDied() {
        //nop
    }

    @Override
    public void onDisconnected() {
        //nop
    }

    @Override
    public void handleClientMessage(final String cmd, final Bundle pushMsg) {
        // An empty or null command is ignored before any logging or dispatch.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        LiveLog.debug(TAG, "handleClientMessage cmd=" + cmd);
        if (cmd.equals(IpcConstants.CMD_SEND_LATEST_ACCOUNT)) {
            handleLatestAccount(pushMsg);
        } else if (cmd.equals(IpcConstants.CMD_SEND_WEB_NOTICE)) {
            // Bundle.getString gives null for a missing key, and such nulls are passed on to
            // NoticeManager unchanged.
            String noticeID = pushMsg.getString(IpcConstants.EXTRA_NOTICE_ID);
            String noticeEvent = pushMsg.getString(IpcConstants.EXTRA_NOTICE_EVENT);
            String noticeArgs = pushMsg.getString(IpcConstants.EXTRA_NOTICE_PARAM);

            NoticeManager.getInstance().sendNotice(noticeID, noticeEvent, noticeArgs);
        }
    }

    // 处理收到的最新用户消息
    private void handleLatestAccount(final Bundle pushMsg) {
        // Stays null unless the message holds parseable JSON and a known type, and a null is still
        // handed to updateAccount; for example, type 2 with valid JSON yields a WXAccount, while
        // type 0 or empty JSON yields null.
        AssistantAccount account = null;
        if (pushMsg != null) {
            String accountJson = pushMsg.getString(IpcConstants.EXTRA_ACCOUNT_JSON, "");
            int accountType = pushMsg.getInt(IpcConstants.EXTRA_ACCOUNT_TYPE,
                    IpcConstants.ACCOUNT_TYPE_UNKNOWN);
            String fromTag = pushMsg.getString(IpcConstants.EXTRA_REQUEST_FROM, "");
            LiveLog.debug(TAG, "handleClientMessage accountType=" + accountType + ",fromTag=" + fromTag);
            JSONObject json = null;
            if (!TextUtils.isEmpty(accountJson)) {
                try {
                    json = new JSONObject(accountJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json != null) {
                if (accountType == IpcConstants.ACCOUNT_TYPE_QQ) {
                    account = new QQAccount();
                } else if (accountType == IpcConstants.ACCOUNT_TYPE_WX) {
                    account = new WXAccount();
                } else if (accountType == IpcConstants.ACCOUNT_TYPE_PHONE) {
                    account = new PhoneAccount();
                }
                if (account != null) {
                    account.setJSONObject(json);
                }
            }
        }
        LiveLog.debug(TAG, "handleClientMessage account=" + account);
        AccountManager.getInstance().updateAccount(account, false);
    }

    @Override
    public void requestLatestAccount() {
        // The request carries an empty bundle; WebProcessManager answers it by calling
        // sendLatestAccount with the source "serverRequest".
        Bundle b = new Bundle();
        PushManager.getInstance().sendMessage(PushManager.getInstance().buildMessage(IpcConstants.CMD_REQUEST_LATEST_ACCOUNT, b));
    }
}
