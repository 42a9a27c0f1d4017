/*
 * Forwards a push body to a separate group push service through a bound Messenger, with the body,
 * uid and command in the Message bundle under the keys data, uid and cmd. The first send binds the
 * service and blocks on this object's monitor until onServiceConnected notifies it or 20 seconds
 * pass. Later sends reuse the bound Messenger until a send error unbinds it, so the following push
 * binds again. handlePush and ensureBound share the instance lock used by that wait and notify.
 */
package push.handler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.List;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.Logger;
import app.core.base.AppContext;
import app.core.executor.ExecutorHolder;

/***
 * 群Push处理，通过跨进程方式交给群服务实际处理
 */
public class GroupPushHandler implements PushHandler {
    private static final String TAG = "GroupPushHandler";

    public static GroupPushHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final GroupPushHandler INSTANCE = new GroupPushHandler();
    }


    @Override
    public void handlePushAsync(final QmfDownstream stream, final Callback callback) {
        // Runs on the executor because handlePush may block while binding. The callback fires
        // only when the send succeeded.
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                boolean done = handlePush(stream);
                if (done) {
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            }
        });
    }


    /**
     * Volatile because the ServiceConnection callbacks set it and disconnect reads it without the
     * lock.
     */
    volatile boolean bound;
    final Messenger messenger = new Messenger(new MessengerHandler());
    final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.info(TAG, "onServiceConnected");
            remote = new Messenger(service);
            bound = true;
            // The wait in ensureBound releases this lock, so this block can enter and wake the
            // waiting thread.
            synchronized (GroupPushHandler.this) {
                GroupPushHandler.this.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.info(TAG, "onServiceDisconnected");
            // After this, the next handlePush finds bound false and binds again.
            bound = false;
            remote = null;
        }
    };
    Messenger remote = null;

    Context context = AppContext.getContext();

    /**
     * Unbinds only when bound; clearing the flag makes the next ensureBound bind again.
     */
    public void disconnect() {
        if (!bound) return;
        context.unbindService(connection);
        bound = false;
    }

    private GroupPushHandler() {
    }

    @Override
    public synchronized boolean handlePush(QmfDownstream stream) {
        if (stream == null) {
            Logger.debug(TAG, "stream == null");
            return false;
        }
        if (stream.BusiBuff == null) {
            Logger.debug(TAG, "stream.BusiBuff == null");
            return false;
        }

        // Binding may block for up to 20 seconds on the first push or after a failed send.
        if (!ensureBound()) {
            Logger.warn(TAG, "!init()");
            return false;
        }

        Message message = Message.obtain();
        message.getData().putByteArray("data", stream.BusiBuff);
        message.getData().putString("uid", stream.uid);
        message.getData().putString("cmd", stream.ServiceCmd);

        try {
            // Returns true as soon as the message is handed to the remote Messenger; no reply is
            // awaited.
            remote.send(message);
            return true;
        } catch (Exception e) {
            Logger.warn(TAG, "handlePush() send error. " + e.getMessage());
            // Drops the binding so the next call binds again instead of reusing the failing
            // Messenger.
            disconnect();
            Logger.debug(TAG, "handlePush() ipc cmd=" + stream.ServiceCmd);
        }

        return false;
    }

    synchronized boolean ensureBound() {
        if (bound) {
            return true;
        }
        Logger.info(TAG, "start bindService");
        Intent intent = explicitIntent(new Intent("com.tencent.group.service.GroupPushService"));
        if (intent == null) {
            return false;
        }
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        try {
            // Waits up to 20000 ms and returns on the connection's notifyAll, on timeout, or on
            // interrupt; the result is whatever bound holds at that point.
            wait(20 * 1000);
        } catch (InterruptedException e) {
            Logger.warn(TAG, "group handler bind failed", e);
        }
        Logger.info(TAG, "end bindService mBound = " + bound);
        return bound;
    }

    /**
     * Resolves the action to the first matching service and sets it as the component, since
     * binding needs an explicit intent; returns null when nothing resolves, which makes
     * ensureBound fail.
     */
    private Intent explicitIntent(Intent implicit) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(implicit, 0);
        if (services == null || services.isEmpty()) {
            return null;
        }
        ServiceInfo info = services.get(0).serviceInfo;
        implicit.setComponent(new ComponentName(info.packageName, info.name));
        return implicit;
    }

    static class MessengerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }

            super.handleMessage(msg);
        }
    }
}
