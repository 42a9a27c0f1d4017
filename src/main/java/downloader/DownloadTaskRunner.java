/*
 * Runs one DownloadTask on a worker thread. run() marks the task started, checks the network and
 * calls the engine with the runner itself as callback. If the engine returns true, run() waits on
 * a condition. onStart, onFinish, onError, pause and cancel each signal that condition, so the
 * first of them releases the thread. Callbacks forward to the queue's dispatcher, which updates
 * the task's status and posts listener calls. compareTo orders runners by priority and then by
 * task id.
 */
package downloader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.SinkLogger;
import app.util.Preconditions;
import app.util.NetworkUtils;

import java.io.File;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class DownloadTaskRunner implements DownloadTaskCallback, Comparable<DownloadTaskRunner> {
    private static final String TAG = "DownloadTask";
    public static final int STATE_INITIAL = 1;

    private Context context;
    private DownloadTask request;
    private DownloadRequestQueue.CallbackDispatcher delivery;
    private DownloadEngine engine;
    private ReentrantLock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();
    /**
     * Starts true and is cleared when run() exits. After that, onError neither locks nor signals.
     */
    private boolean waiting = true;

    private int serial = -1;

    public DownloadTaskRunner(Context context, DownloadTask request,
                         DownloadRequestQueue.CallbackDispatcher delivery,
                         DownloadEngine engine) {
        this.context = context;
        this.request = request;
        // The serial is the task's retry count when the runner is built, and getSerial returns it
        // unchanged.
        this.serial = request.getRetryCount();
        this.delivery = delivery;
        this.engine = engine;
    }

    /**
     * Initiates the download request
     *
     * @param downloadUrl source download url
     * @return true - if started ok, false - otherwise
     */
    private boolean startDownload(@NonNull String downloadUrl) throws app.common.AppException {
        Preconditions.checkArgument(!TextUtils.isEmpty(downloadUrl), "downloadUrl is empty");
        // Without a network, error 1001 goes through onError, which deletes the destination and
        // dispatches the error. Returning false keeps run() from waiting.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // No network connection so raise an error
            onError(1001, "no network");
            return false;
        }

        String savePath = request.getDestinationPath();

        // The engine's boolean alone decides whether run() blocks.
        return engine.start(context, downloadUrl, savePath, request.getHeaders(), this);
    }

    private void deleteDestination() {
        SinkLogger.info(TAG, "cleanupDestination deleting " + request.getDestinationPath());
        // A null destination is skipped. The result of delete is ignored.
        if (request.getDestinationPath() == null) {
            return;
        }
        File file = new File(request.getDestinationPath());
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public int getSerial() {
        return serial;
    }

    @Override
    public void onFinish() {
        try {
            lock.lock();
            // The signal sits in finally, so a waiting run() wakes even if dispatching throws.
            delivery.dispatchFinish(request);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            condition.signalAll();
            lock.unlock();
        }
    }

    public Set<DownloadTaskListener> getListeners() {
        return request.getListeners();
    }

    public String getSourceUrl() {
        return request.getUrl();
    }

    public void pause() {
        try {
            SinkLogger.info(TAG, "pauseDownload, url=" + request.getUrl());
            lock.lock();
            // After the engine pauses, the signal releases a waiting run().
            engine.pause(request.getUrl());
            condition.signalAll();
        } catch (Throwable th) {
            SinkLogger.error(TAG, th.toString());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DownloadTaskRunner) {
            DownloadTaskRunner o1 = (DownloadTaskRunner) o;
            return TextUtils.equals(this.getSourceUrl(), o1.getSourceUrl());
        }
        return false;
    }

    @Override
    public String getFilePath() {
        return request.getDestinationPath();
    }

    @Override
    public String getUrl() {
        return request.getUrl();
    }

    @Override
    public void run() {
        // Lowered priority applies to this new thread only.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            lock.lock();
            SinkLogger.info(TAG, "Download initiated for " + request.getUrl());
            setStatus(DownloadQueue.STATE_STARTED);
            // It waits only when the engine asked to. An interrupt while waiting is caught below
            // like any other exception.
            if (startDownload(request.getUrl())) {
                waiting = true;
                // Block until a callback signals the condition
                condition.await();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared after the wait ends, so later errors skip the lock and the signal.
            waiting = false;
            lock.unlock();
        }
        SinkLogger.info(TAG, "task finished for " + request.getUrl());
    }

    @Override
    public void onStart() {
        try {
            // Both the start dispatch and the signal happen here, so run() returns as soon as the
            // engine reports a start. Later progress and finish callbacks then arrive with no
            // thread waiting.
            request.removeFromEngine();
            lock.lock();
            delivery.dispatchStart(request);
            condition.signalAll();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public void cancel() {
        try {
            SinkLogger.info(TAG, "cancelDownload, url=" + request.getUrl());
            lock.lock();
            // Same signalling as pause, but the engine is told to cancel the URL.
            engine.cancel(request.getUrl());
            condition.signalAll();
        } catch (Throwable th) {
            SinkLogger.error(TAG, th.toString());
        } finally {
            lock.unlock();
        }
    }

    public void setStatus(int status) {
        request.setStatus(status);
    }

    @Override
    public void onError(int code, String message) {
        try {
            request.removeFromEngine();
            // The lock is taken only while run() may still be waiting, so the lock and unlock
            // calls in finally stay paired.
            if (waiting) {
                lock.lock();
            }
            deleteDestination();
            delivery.dispatchError(request, code, message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (waiting) {
                condition.signalAll();
                lock.unlock();
            }
        }
    }

    @Override
    public void onProgress(int progress, long downloadedBytes, long totalBytes) {
        // Progress neither locks nor signals, so it never releases the waiting thread.
        delivery.dispatchProgress(request, downloadedBytes, totalBytes, progress);
    }

    public void addListener(DownloadTaskListener listener) {
        // The listener goes straight into the task's own listener set.
        request.getListeners().add(listener);
    }

    @Override
    public int compareTo(DownloadTaskRunner another) {
        // Worked example: priorities 5 and 3 give 3 - 5 = -2, so priority 5 sorts first. With
        // equal priorities, ids 2 and 7 give -5, so id 2 sorts first.
        int left = this.request.getPriority();
        int right = another.request.getPriority();

        /**
         * High-priority requests are "lesser" so they are sorted to the front.
         * Equal priorities are sorted by sequence number to provide FIFO ordering.
         */
        return left == right ?
                this.request.getTaskId() - another.request.getTaskId() :
                right - left;
    }
}
