package app.core.base.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;

/**
 * A named thread with a looper whose messages go to the given callback. Its notifier stub is a
 * Messenger, which lets another side post messages to it.
 */
public class InvokerThread {
    private static volatile InvokerThread shared;

    private final HandlerThread thread;
    private final Handler handler;

    public InvokerThread(String name, boolean daemon, int priority, Handler.Callback callback) {
        thread = new HandlerThread(name, priority);
        thread.setDaemon(daemon);
        thread.start();
        handler = new Handler(thread.getLooper(), callback);
    }

    /** The process's common invoker. */
    public static InvokerThread shared() {
        if (shared == null) {
            synchronized (InvokerThread.class) {
                if (shared == null) {
                    shared = new InvokerThread("Wns.Shared.Invoker", true, 0, null);
                }
            }
        }
        return shared;
    }

    public Handler getHandler() {
        return handler;
    }

    public HandlerThread getThread() {
        return thread;
    }

    public Messenger getNotifierStub() {
        return new Messenger(handler);
    }

    public void quit() {
        thread.quitSafely();
    }
}
