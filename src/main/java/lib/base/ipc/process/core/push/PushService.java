package lib.base.ipc.process.core.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The service (in its own process) a PushCenter binds: hands each client command to
 * handleClientMessage with the command's data, and asks for the latest account when a client
 * connects. PushManager sends to the clients.
 */
public abstract class PushService extends Service {
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PushMessages.MSG_REGISTER) {
                final Messenger client = msg.replyTo;
                if (client == null) {
                    return;
                }
                PushManager.getInstance().addClient(client);
                try {
                    client.getBinder().linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            PushManager.getInstance().removeClient(client);
                            onServiceDied();
                        }
                    }, 0);
                } catch (RemoteException ignored) {
                }
                requestLatestAccount();
            } else if (msg.what == PushMessages.MSG_CLIENT) {
                Bundle data = msg.getData();
                handleClientMessage(data.getString(PushMessages.KEY_CMD), data.getBundle(PushMessages.KEY_RESPONSE));
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        onDisconnected();
        return super.onUnbind(intent);
    }

    /** A client's process died. */
    public abstract void onServiceDied();

    /** The clients have unbound. */
    public abstract void onDisconnected();

    public abstract void handleClientMessage(String cmd, Bundle data);

    /** A client has connected: the service asks it for the signed-in account. */
    public abstract void requestLatestAccount();
}
