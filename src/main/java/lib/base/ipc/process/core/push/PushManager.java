package lib.base.ipc.process.core.push;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The service process's end of the channel: sends messages to the clients (the PushCenters bound
 * to the PushService), the ones no longer reachable are dropped.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final CopyOnWriteArrayList<Messenger> clients = new CopyOnWriteArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    void addClient(Messenger client) {
        if (client != null && !clients.contains(client)) {
            clients.add(client);
        }
    }

    void removeClient(Messenger client) {
        clients.remove(client);
    }

    public Bundle buildMessage(String cmd, Bundle data) {
        return PushMessages.build(cmd, data);
    }

    /** Sends the message to every client; false when none took it. */
    public boolean sendMessage(Bundle msg) {
        boolean sent = false;
        Iterator<Messenger> it = clients.iterator();
        while (it.hasNext()) {
            Messenger client = it.next();
            try {
                client.send(PushMessages.obtain(PushMessages.MSG_PUSH, msg));
                sent = true;
            } catch (RemoteException e) {
                clients.remove(client);
            }
        }
        return sent;
    }
}
