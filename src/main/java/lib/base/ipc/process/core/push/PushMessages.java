package lib.base.ipc.process.core.push;

import android.os.Bundle;
import android.os.Message;

/**
 * The messages between PushCenter (main process) and PushService (other process): a bundle with
 * the command under "cmd" and its data under "response", carried by a Messenger message.
 */
final class PushMessages {
    static final String KEY_CMD = "cmd";
    static final String KEY_RESPONSE = "response";

    /** Client -> service: a command. */
    static final int MSG_CLIENT = 1;
    /** Client -> service: the client's messenger (replyTo), sent once bound. */
    static final int MSG_REGISTER = 2;
    /** Service -> client: a message of the service. */
    static final int MSG_PUSH = 3;

    private PushMessages() {
    }

    static Bundle build(String cmd, Bundle data) {
        Bundle msg = new Bundle();
        msg.putString(KEY_CMD, cmd);
        msg.putBundle(KEY_RESPONSE, data == null ? new Bundle() : data);
        return msg;
    }

    static Message obtain(int what, Bundle data) {
        Message m = Message.obtain(null, what);
        m.setData(data == null ? new Bundle() : data);
        return m;
    }
}
