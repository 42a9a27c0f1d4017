package com.tencent.jaltalor.component.wns.push;

import android.os.HandlerThread;

import app.core.base.thread.InvokerThread;
import app.util.SinkLogger;
import wns.client.WnsClient;
import app.log.Logger;
import account.login.args.AbstractPushService;

/**
 * 重写 BasePushService进行Push处理
 */

public class PushService extends AbstractPushService {

    public static final String TAG = "MyPushService";

    /**
     * The pushes the service is started with are handled on the process's common invoker thread,
     * as PushBroadcastReceiver hands its on. The client is returned as null, report() returns false
     * and the timer hook is empty.
     */
    @Override
    public HandlerThread getPushHandleThread() {
        return InvokerThread.shared().getThread();
    }

    @Override
    public WnsClient getWnsClient() {
        return null;
    }

    @Override
    public boolean report(String mainkey, String subKey, String content) {
        return false;
    }

    @Override
    public boolean onPushReceived(app.login.errors.PushRecord[] pushes) {
        // The timing covers only the handoff to PushMessageManager. Parsing and the filters run
        // later on a background thread, so their time is not included.
        long start = System.currentTimeMillis();
        // 处理push数据
        PushMessageManager.getInstance().dispatchPushes(pushes);
        Logger.info(TAG, "onPushReceived timecost = " + (System.currentTimeMillis() - start));
        // Logs only the first push, decoded with the platform default charset.
        SinkLogger.info(TAG, "onPushReceived: " + new String(pushes[0].getData()));
        // Returns true whether or not any filter accepted a push.
        return true;
    }

    @Override
    public void onWnsTimer(String name, boolean updatecmd) {

    }
}
