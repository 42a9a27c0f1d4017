/*
 * One shared instance links three parts: the incoming Messenger, whose Handler passes MSG_PUSH
 * data to listeners; the ServiceConnection, which stores the service Messenger, registers incoming
 * and replays queued bundles; and send. The service reference and the pending list share the
 * instance lock, while listeners sit in a copy-on-write list that is read without it. bindService
 * must run first, as bindIfNeeded and unbindService need the context it stores.
 */
package lib.base.ipc.process.core.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The main process's end of the channel to a PushService in another process: binds it, sends it
 * commands (held until bound) and hands its messages to the listeners on the main thread.
 */
public class PushCenter {
    private static final PushCenter INSTANCE = new PushCenter();

    private final List<PushListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Bundle> pending = new ArrayList<>();
    private final Messenger incoming = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what are dropped without reaching listeners.
            if (msg.what != PushMessages.MSG_PUSH) {
                return;
            }
            for (PushListener listener : listeners) {
                listener.onPushMessage(msg.getData());
            }
        }
    });
    private Messenger service;
    private Context context;
    private Class<? extends PushService> serviceClass;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            List<Bundle> queued;
            synchronized (PushCenter.this) {
                service = new Messenger(binder);
                // The pending list is copied and cleared under the same lock that sets service, so
                // a concurrent sendMessage either lands in this copy or sends directly. The copy
                // is sent outside the lock.
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            try {
                // On process death, service is cleared and listeners get onServiceDied. A
                // RemoteException here means the binder is already dead, and it is ignored.
                binder.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        synchronized (PushCenter.this) {
                            service = null;
                        }
                        for (PushListener listener : listeners) {
                            listener.onServiceDied();
                        }
                    }
                }, 0);
            } catch (RemoteException ignored) {
            }
            // Registration goes out before the queued bundles and carries incoming as replyTo.
            Message register = PushMessages.obtain(PushMessages.MSG_REGISTER, null);
            register.replyTo = incoming;
            send(register);
            for (PushListener listener : listeners) {
                listener.onServiceBound();
            }
            for (Bundle msg : queued) {
                // If the service dropped since the copy was taken, the bundle goes back into
                // pending instead of being lost.
                sendMessage(msg, false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (PushCenter.this) {
                service = null;
            }
            for (PushListener listener : listeners) {
                listener.onServiceUnbound();
            }
        }
    };

    public static PushCenter getInstance() {
        return INSTANCE;
    }

    public void addListener(PushListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PushListener listener) {
        listeners.remove(listener);
    }

    public boolean bindService(Context context, Class<? extends PushService> serviceClass) {
        // The application context is kept, and together with the class it lets sendMessage bind
        // again later.
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
        return this.context.bindService(new Intent(this.context, serviceClass), connection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        if (context != null) {
            // Unbinding does not call onServiceDisconnected, so service is cleared here and
            // listeners get no onServiceUnbound.
            context.unbindService(connection);
            synchronized (this) {
                service = null;
            }
        }
    }

    public synchronized boolean isBound() {
        return service != null;
    }

    public Bundle buildMessage(String cmd, Bundle data) {
        return PushMessages.build(cmd, data);
    }

    /**
     * Sends a message built by buildMessage. While the service is not bound the message waits for
     * the binding, which bindIfNeeded starts when bindService named the service before.
     */
    public boolean sendMessage(Bundle msg, boolean bindIfNeeded) {
        synchronized (this) {
            if (service == null) {
                pending.add(msg);
                // Binds again only when bindService stored a context and class. Otherwise the
                // bundle just waits in pending.
                if (bindIfNeeded && context != null && serviceClass != null) {
                    context.bindService(new Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE);
                }
                // Here false means the bundle was queued, not lost.
                return false;
            }
        }
        Message m = PushMessages.obtain(PushMessages.MSG_CLIENT, msg);
        m.replyTo = incoming;
        return send(m);
    }

    private boolean send(Message m) {
        Messenger target;
        synchronized (this) {
            // The reference is read under the lock, but the remote call runs outside it, so other
            // callers are not held up by it.
            target = service;
        }
        if (target == null) {
            return false;
        }
        try {
            target.send(m);
            return true;
        } catch (RemoteException e) {
            // A failed send returns false, and the message is not queued again.
            return false;
        }
    }
}
