/*
 * Sends push message events to every registered PushMessageListener through a lazily created
 * singleton. Listeners are kept in a HashSet, so re-adding an equal listener has no effect and the
 * call order is unspecified.
 */
package e.j.l.b.push;

import app.util.SinkLogger;
import e.j.l.b.push.message.PushBaseMessage;
import e.j.l.b.push.message.PushMessageListener;

import java.util.HashSet;

/**
 * 推送管理器
 */
public class PushManager {
    private static final String TAG = "PushManager";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile PushManager instance = null;

    private HashSet<PushMessageListener> listeners;

    private PushManager() {
        listeners = new HashSet<>();
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * 统一处理消息接收
     */
    public void notifyReceived(PushBaseMessage msg) {
        // One try covers the whole loop, so an exception from a listener is logged and stops
        // delivery to listeners not yet called. A null msg is skipped without any listener call.
        try {
            SinkLogger.d(TAG, "onPushMessageReceived " + msg);
            if (listeners != null && msg != null) {
                for (PushMessageListener item : listeners) {
                    item.onMessageReceived(msg);
                }
            }
        } catch (Exception e) {
            SinkLogger.e(TAG, "onPushMessageReceived exception:" + e.toString());
        }
    }

    /**
     * 统一处理消息点击
     */
    public void notifyClicked(PushBaseMessage msg) {
        SinkLogger.d(TAG, "onPushMessageClicked " + msg);
        try {
            if (listeners != null && msg != null) {
                for (PushMessageListener item : listeners) {
                    item.onMessageClicked(msg);
                }
            }
        } catch (Exception e) {
            SinkLogger.e(TAG, "onPushMessageClicked exception:" + e.toString());
        }
    }

    /**
     * Null listeners are ignored.
     */
    public void addListener(PushMessageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
