package lib.base.ipc.process.core.push;

import android.os.Bundle;

/**
 * What the main process hears from the service in the other process (PushCenter): its messages
 * (a bundle with "cmd" and the command's "response" bundle), answers, and the connection's state.
 */
public interface PushListener {
    void onPushMessage(Bundle pushMsg);

    void onResponse(Bundle outBundle);

    void onServiceBound();

    void onServiceUnbound();

    void onServiceDied();
}
