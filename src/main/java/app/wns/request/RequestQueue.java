/*
 * Tracks a session's requests that are waiting for answers, keyed by sequence number, and delivers
 * each answer to its request. add records the request together with an absolute deadline and
 * lazily starts a daemon timer that runs checkTimeout every second. Answers arrive whole through
 * onResponse, or in pieces through onResponseChunk, which joins them first. The packet is parsed
 * into a QmfDownstream, matched by its Seq, removed from both maps and completed through
 * ResponseManager. Timeouts, read failures and resets remove requests the same way and call
 * onError on them outside the queue's lock.
 */
package app.wns.request;

import app.log.Logger;
import app.session.DownstreamParser;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The requests a session has sent and not yet had answered, by sequence number. An answer
 * (a downstream packet) goes to the request with its sequence; a request not answered within its
 * timeout fails with 514; the queue's timer checks every second.
 */
public class RequestQueue {
    private static final String TAG = "RequestQueue";
    private static final long CHECK_INTERVAL_MS = 1000;

    private final SessionCallback session;
    /**
     * Insertion-ordered, so checkTimeout and failAll reach requests in the order they were added.
     */
    private final Map<Integer, BaseRequest> requests = new LinkedHashMap<>();
    /**
     * Absolute deadlines in milliseconds, kept in step with requests: every path that removes a
     * request also removes its deadline.
     */
    private final Map<Integer, Long> deadlines = new LinkedHashMap<>();
    /**
     * Partial answers, from a first chunk until its last one.
     */
    private final Map<Integer, ByteArrayOutputStream> chunks = new LinkedHashMap<>();
    private final ResponseManager responseManager = new ResponseManager(null);
    /**
     * When false, canSend allows only one request to be pending at a time.
     */
    private boolean pipelined = true;
    private long startTime;
    private Timer timer;

    public RequestQueue(SessionCallback session) {
        this.session = session;
    }

    public synchronized void add(BaseRequest request) {
        requests.put(request.getSeqNo(), request);
        // Deadline example: a request added at time t with the default 30000 ms timeout expires at
        // t+30000 and fails on the next timer tick after that. Adding the same sequence again
        // replaces the request and resets its deadline.
        deadlines.put(request.getSeqNo(), System.currentTimeMillis() + request.getSendTimeout());
        startTimer();
    }

    public synchronized boolean canSend() {
        return pipelined || requests.isEmpty();
    }

    public synchronized boolean contains(int seqNo) {
        return requests.containsKey(seqNo);
    }

    public synchronized BaseRequest find(BaseRequest request) {
        return request == null ? null : requests.get(request.getSeqNo());
    }

    public synchronized int getCount() {
        return requests.size();
    }

    public synchronized boolean isEmpty() {
        return requests.isEmpty();
    }

    /**
     * Drops a request silently, without calling onError; the result tells whether it was still
     * pending.
     */
    public synchronized boolean remove(int seqNo) {
        deadlines.remove(seqNo);
        return requests.remove(seqNo) != null;
    }

    public void setPipelined(boolean pipelined) {
        this.pipelined = pipelined;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public byte[] encode(BaseRequest request) {
        try {
            return request.encode();
        } catch (Exception e) {
            Logger.error(TAG, "[S:" + request.getSeqNo() + "] encode failed", e);
            return null;
        }
    }

    /** Hands a whole downstream packet to the request it answers. */
    public boolean onResponse(byte[] data) {
        DownstreamParser parser = new DownstreamParser(data);
        QmfDownstream downstream;
        try {
            downstream = parser.parseDownstream();
        } catch (IOException e) {
            downstream = null;
        }
        // When no downstream can be parsed, the result is whatever the parser's isPing reports,
        // and no request is touched.
        if (downstream == null) {
            return parser.isPing();
        }
        BaseRequest request;
        // Both maps are changed under the lock, so when an answer and a timeout race, only one of
        // them gets the request and the other finds null.
        synchronized (this) {
            request = requests.remove(downstream.Seq);
            deadlines.remove(downstream.Seq);
        }
        // An answer arriving after its request timed out or was failed ends here.
        if (request == null) {
            Logger.warn(TAG, "[S:" + downstream.Seq + "] no request for the answer, cmd = " + downstream.ServiceCmd);
            return false;
        }
        request.setDownstream(downstream);
        responseManager.completeRequest(request);
        return true;
    }

    public boolean onResponseChunk(boolean first, boolean last, int seqNo, byte[] data) {
        byte[] whole;
        synchronized (this) {
            // A first chunk always starts a new buffer and drops any leftover one; a later chunk
            // with no buffer also starts fresh. Example: chunks A (first), B, then C (last) are
            // passed on as A+B+C, and a chunk that is both first and last is passed on alone.
            ByteArrayOutputStream buf = first ? null : chunks.get(seqNo);
            if (buf == null) {
                buf = new ByteArrayOutputStream();
            }
            buf.write(data, 0, data.length);
            if (!last) {
                chunks.put(seqNo, buf);
                return false;
            }
            chunks.remove(seqNo);
            whole = buf.toByteArray();
        }
        // The joined packet is parsed outside the lock, just like a whole one.
        return onResponse(whole);
    }

    public void onReadTimeout(int seqNo) {
        fail(seqNo, 515, "read timeout");
    }

    public void onRecvTimeout(int seqNo) {
        fail(seqNo, 530, "receive timeout");
    }

    /** Fails the requests past their deadline and gives their number. */
    public int checkTimeout() {
        List<BaseRequest> expired = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (this) {
            Iterator<Map.Entry<Integer, Long>> it = deadlines.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Long> entry = it.next();
                // A deadline equal to the current time already counts as expired.
                if (entry.getValue() <= now) {
                    it.remove();
                    expired.add(requests.remove(entry.getKey()));
                }
            }
        }
        // Listeners are called after the lock is released, so their code runs without holding the
        // queue's monitor.
        for (BaseRequest request : expired) {
            request.onError(514, "request timeout");
        }
        return expired.size();
    }

    public void failAll(int errCode, String errMsg) {
        List<BaseRequest> all;
        synchronized (this) {
            // The requests are copied and both maps cleared before any callback runs, so requests
            // added from within onError survive.
            all = new ArrayList<>(requests.values());
            requests.clear();
            deadlines.clear();
        }
        for (BaseRequest request : all) {
            request.onError(errCode, errMsg);
        }
    }

    /** The session is gone: its requests fail, with the given code or else as broken off (515). */
    public void resetAll(int errCode) {
        // An error code of 0 is reported as 515.
        failAll(errCode != 0 ? errCode : 515, "session reset");
    }

    public synchronized void stopTimer() {
        if (timer != null) {
            // After it is stopped, the next add creates a new timer because the field goes back to
            // null.
            timer.cancel();
            timer = null;
        }
    }

    private void fail(int seqNo, int errCode, String errMsg) {
        BaseRequest request;
        synchronized (this) {
            request = requests.remove(seqNo);
            deadlines.remove(seqNo);
        }
        if (request != null) {
            request.onError(errCode, errMsg);
        }
    }

    private void startTimer() {
        // Called only from add, under the queue's lock. The timer keeps ticking while the queue is
        // empty, until stopTimer.
        if (timer == null) {
            // A daemon thread named after the session; its first check comes one interval after
            // start.
            timer = new Timer("Wns.RequestQueue." + session.getSessionId(), true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkTimeout();
                }
            }, CHECK_INTERVAL_MS, CHECK_INTERVAL_MS);
        }
    }
}
