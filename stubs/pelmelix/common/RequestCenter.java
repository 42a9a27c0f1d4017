// Stand-in for the carrier-card SDK's Shark channel, pelmelix.common.RequestCenter: sends a JCE request
// under a command id to the SDK's server and hands the JCE reply to a callback. There is no such
// server here: the channel is ready while a replies folder is set, and each request is answered on a
// worker thread from the folder's file "shark.<command id>" (README, "Replies folder"), the reply
// struct JCE-encoded with UTF-8 strings. Without the file the server is not reachable.
package pelmelix.common;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import pelmelix.common.callback.ResponseCallback;
import pelmelix.common.callback.TaskStatus;
import standin.Replies;

public final class RequestCenter {
    /** A request no server answered. */
    public static final int ERR_UNREACHABLE = -10010;
    /** A reply that doesn't hold the reply struct. */
    public static final int ERR_BAD_REPLY = -10004;

    private static final AtomicInteger SEQ = new AtomicInteger();

    private RequestCenter() {
    }

    public static boolean isReady() {
        return Replies.folder() != null;
    }

    /**
     * Sends request under cmdId; the reply is read into response (when given) and handed to callback
     * (when given) with 0, or with an error code and no struct. flags are not used here.
     */
    public static WeakReference<TaskStatus> send(final int cmdId, JceStruct request, final JceStruct response,
            int flags, final ResponseCallback callback) {
        final int seq = SEQ.incrementAndGet();
        final TaskStatus status = new TaskStatus();
        status.setState(TaskStatus.STATE_ACTIVE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                int ret = 0;
                byte[] reply = Replies.read("shark." + cmdId);
                if (reply == null) {
                    ret = ERR_UNREACHABLE;
                } else if (response != null) {
                    try {
                        JceInputStream input = new JceInputStream(reply);
                        input.setServerEncoding("UTF-8");
                        response.readFrom(input);
                    } catch (RuntimeException e) {
                        ret = ERR_BAD_REPLY;
                    }
                }
                status.setState(TaskStatus.STATE_DONE);
                if (callback != null && !status.isStopped()) {
                    callback.onResponse(seq, cmdId, ret, (int) (System.currentTimeMillis() - start),
                            ret == 0 ? response : null);
                }
            }
        }, "shark-" + cmdId).start();
        return new WeakReference<TaskStatus>(status);
    }
}
