package com.tencent.wns.service;

import android.content.Intent;

import account.login.args.PushClient;
import app.core.base.AppContext;
import app.log.Logger;
import app.login.errors.PushRecord;

/**
 * What the WNS service hands to the app's main process: pushes (a broadcast the app's push
 * receiver takes) and account notices.
 */
public final class DialogHelper {
    private static final String TAG = "DialogHelper";
    /** Broadcast of an account notice: what, code, uin and message in the extras. */
    public static final String ACTION_NOTICE = "wns.notice.to.main";

    private DialogHelper() {
    }

    public static void sendPushes(PushRecord[] pushes, long uin) {
        // The receiver listens in the client's process (PushClient.ACTION_PUSH there), which the
        // client named in setClientInfo; the service may run in a process of its own.
        NetworkService service = NetworkService.instance;
        String client = service == null ? null : service.getClientProcessName();
        Intent intent = new Intent(client == null ? PushClient.ACTION_PUSH : "wns.push.to." + client);
        intent.setPackage(AppContext.getPackageName());
        intent.putExtra("push.type", 1);
        intent.putExtra("uin", uin);
        PushRecord.writeToIntent(intent, pushes);
        AppContext.sendBroadcast(intent);
    }

    public static void show(int what, int code, Long uin, String message) {
        Logger.warn(TAG, "notice " + what + ", code = " + code + ", uin = " + uin + ", " + message);
        Intent intent = new Intent(ACTION_NOTICE);
        intent.setPackage(AppContext.getPackageName());
        intent.putExtra("what", what);
        intent.putExtra("code", code);
        intent.putExtra("uin", uin == null ? 0L : uin);
        intent.putExtra("message", message);
        AppContext.sendBroadcast(intent);
    }
}
