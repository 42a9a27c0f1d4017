/*
 * Adapts java.util.Observer notifications into typed callbacks. update accepts only
 * android.os.Message events and switches on message.what. It reads arg1, arg2 and the bundle keys
 * event.extra and event.extra2, then calls one abstract method per event shape. Anything that is
 * not a Message is logged and dropped, and what values without a case, such as 2, 3 and 12, reach
 * onOtherEvent with the raw message. Handlers run on the thread that notified the Observable.
 */
package wns.client;

import android.os.Message;

import app.login.errors.WnsConstants;
import app.log.Logger;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class WnsObserver implements Observer, WnsConstants.EventConfig {
    static final String TAG = "WnsObserver";

    @Override
    public void update(Observable observable, Object event) {
        if (event == null || !(event instanceof Message)) {
            Logger.log(4, TAG, "recv notify  data invalid " + event, null);
            return;
        }
        Message message = (Message) event;
        Long timeStamp;
        int timeOut;
        String timeStampStr;
        // peekData returns the bundle without creating one. Setting this class's loader lets
        // getSerializable resolve the classes in the map sent for what 1.
        if (message.peekData() != null) {
            message.peekData().setClassLoader(getClass().getClassLoader());
        }
        // When no bundle is attached, string extras become null and long extras 0; the exception
        // is what 7, whose text defaults to the empty string.
        switch (message.what) {
            case 1:
                onConfigUpdate(message.peekData() != null ? (Map) message.peekData().getSerializable("event.extra") : null);
                return;
            case 4:
                onCodeEvent(message.arg1);
                return;
            case 5:
                onTextCodeEvent(message.peekData() != null ? message.peekData().getString("event.extra") : null, message.arg1);
                return;
            case 6:
                // For example, what 6 with arg1 3 and arg2 4 calls onCodePairEvent(3, 4); no
                // bundle is read.
                onCodePairEvent(message.arg1, message.arg2);
                return;
            case 7:
                timeStamp = Long.valueOf(message.peekData() != null ? message.peekData().getLong("event.extra") : 0);
                int result = message.arg1;
                timeStampStr = message.peekData() == null ? "" : message.peekData().getString("event.extra2");
                onValueCodeTextEvent(timeStamp.longValue(), result, timeStampStr);
                return;
            case 8:
                timeStamp = Long.valueOf(message.peekData() != null ? message.peekData().getLong("event.extra") : 0);
                onCodeValueEvent(message.arg1, timeStamp.longValue());
                return;
            case 9:
                onCodeTextEvent(message.arg1, message.peekData() != null ? message.peekData().getString("event.extra") : null);
                return;
            case 10:
                onValueEvent(Long.valueOf(message.peekData() != null ? message.peekData().getLong("event.extra") : 0).longValue());
                return;
            case 11:
                onCodeTextPairEvent(message.arg1, message.peekData() == null ? null : message.peekData().getString("event.extra"), message.peekData() != null ? message.peekData().getString("event.extra2") : null);
                return;
            case 13:
                // Case 13 passes the long first and arg1 second, the reverse of case 8's order.
                long timeStamp2 = (message.peekData() != null ? message.peekData().getLong("event.extra") : 0);
                timeOut = message.arg1;
                onValueCodeEvent(timeStamp2, timeOut);
                return;
            case 14:
                onSignalEvent();
                return;
            default:
                onOtherEvent(message);
                return;
        }
    }

    public abstract void onSignalEvent();

    public abstract void onCodeEvent(int code);

    public abstract void onCodePairEvent(int first, int second);

    public abstract void onCodeValueEvent(int code, long value);

    public abstract void onCodeTextEvent(int code, String text);

    public abstract void onCodeTextPairEvent(int code, String text, String extra);

    public abstract void onValueEvent(long value);

    public abstract void onValueCodeEvent(long value, int code);

    public abstract void onValueCodeTextEvent(long value, int code, String text);

    /**
     * Receives the raw Message, with the bundle class loader already set when a bundle is present.
     */
    public abstract void onOtherEvent(Message message);

    public abstract void onTextCodeEvent(String text, int code);

    /**
     * Receives the map from event.extra for what 1, or null when the message has no bundle.
     */
    public abstract void onConfigUpdate(Map<String, Map<String, Object>> config);
}
