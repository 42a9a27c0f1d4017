/*
 * Contract between the push pipeline and its host. PushFilter reads the WNS client, handler thread
 * and report hook from it. It calls onPushReceived, onRebornTime or onWnsTimer depending on the
 * push type.
 */
package account.login.args;

import android.os.HandlerThread;

import app.core.base.AppContext;
import wns.client.WnsClient;
import app.login.errors.PushRecord;

public interface PushClient {
    /**
     * The action string embeds the current process name, so a receiver registered with it matches
     * only pushes sent to this process.
     */
    static final String ACTION_PUSH = String.format("wns.push.to.%s", AppContext.getProcessName());

    WnsClient getWnsClient();

    HandlerThread getPushHandleThread();

    boolean onPushReceived(PushRecord[] pushes);

    void onRebornTime();

    void onWnsTimer(String key, boolean expired);

    boolean report(String event, String key, String value);

}
