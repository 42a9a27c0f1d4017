/*
 * Keeps the set of queued DownloadTasks and hands each one to a BaseDownloadExecutor. Listener
 * events go through an inner dispatcher that posts them to the main looper. addRequest, the cancel
 * and pause methods and the status lookups all lock on the shared requests set. Each of them finds
 * a task by equals or by URL. The cancel and pause methods change the matched tasks and submit
 * them to the executor again. executeTask builds a DownloadTaskRunner from this queue's context,
 * dispatcher and engine, and runs it on a new thread.
 */
package downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.SinkLogger;
import app.util.Preconditions;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequestQueue {
    private static final String TAG = "downloader.DownloadRequestQueue";
    /**
     * Tasks are matched by DownloadTask.equals. Writers synchronize on this set itself.
     * getRequests hands out the live set, and findRequest reads it without taking the lock.
     */
    private Set<DownloadTask> requests = new HashSet<>();
    /**
     * The counter starts at 0, so the first addRequest gets sequence number 1.
     */
    private AtomicInteger sequence = new AtomicInteger();

    private Context context;

    /**
     * Each dispatch method first sets the task's status on the calling thread and then posts the
     * listener loop. A status read right after a dispatch already shows the new value, even before
     * any listener has run.
     */
    class CallbackDispatcher {
        private final Executor executor;

        public CallbackDispatcher(Handler handler) {
            // Every command is posted to the handler. Both constructors pass a handler on the main
            // looper, so listener callbacks run on the main thread.
            executor = new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            };
        }

        public <T> void dispatchStart(final DownloadTask<T> task) {
            // A start event records STATE_CONNECTING, not STATE_STARTED.
            task.setStatus(DownloadQueue.STATE_CONNECTING);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getListeners() != null) {
                        for (DownloadTaskListener<T> request : task.getListeners()) {
                            request.onStart(task);
                        }
                    }
                }
            });
        }

        public <T> void dispatchFinish(final DownloadTask<T> task) {
            // A finish records STATE_CANCELLED. DownloadQueue has no completed state, so getStatus
            // reports this bit after a finish.
            task.setStatus(DownloadQueue.STATE_CANCELLED);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getListeners() != null) {
                        for (DownloadTaskListener<T> request : task.getListeners()) {
                            request.onFinish(task);
                        }
                    }
                }
            });
        }

        public <T> void dispatchError(final DownloadTask<T> task, final int errorCode,
                                      final String message) {
            task.setStatus(DownloadQueue.STATE_FAILED);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getListeners() != null) {
                        for (DownloadTaskListener<T> request : task.getListeners()) {
                            request.onError(task, errorCode, message);
                        }
                    }
                }
            });
        }

        public <T> void dispatchProgress(final DownloadTask<T> task, final long current,
                                         final long total, final int percent) {
            // Each progress event sets STATE_STARTED again.
            task.setStatus(DownloadQueue.STATE_STARTED);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getListeners() != null) {
                        for (DownloadTaskListener<T> request : task.getListeners()) {
                            request.onProgress(task, current, total, percent);
                        }
                    }
                }
            });
        }
    }

    private CallbackDispatcher delivery;
    private DownloadEngine engine;
    private BaseDownloadExecutor executor;

    public DownloadRequestQueue(Context context) {
        this.context = context;
        this.delivery = new CallbackDispatcher(new Handler(Looper.getMainLooper()));
        this.engine = new HalleyDownloader(context);
        // The default executor is a DownloadDispatcher given the same context, dispatcher and
        // engine that this queue keeps.
        this.executor =
                new DownloadDispatcher().setContext(context).setCallback(delivery).setNotifier(
                        engine);
    }

    public DownloadRequestQueue(Context context, BaseDownloadExecutor executor) {
        // A null executor is rejected through Preconditions before any field is assigned.
        Preconditions.checkArgument(executor != null, "mThreadPoolExecutor = null");
        this.context = context;
        this.delivery = new CallbackDispatcher(new Handler(Looper.getMainLooper()));
        this.engine = new HalleyDownloader(context);
        this.executor = executor;
        executor.setContext(context).setCallback(delivery).setNotifier(engine);
    }

    <T> int addRequest(DownloadTask<T> request) {
        SinkLogger.info(TAG, "addRequest, request=" + request.toString());
        DownloadTask newRequest;
        // The sequence number is taken before the lock. AtomicInteger still keeps numbers unique
        // across concurrent callers.
        int sequenceNumber = nextSequence();
        // The incoming task is bound to this queue, resumed and un-cancelled before the set is
        // searched.
        request.setEngine(this);
        request.resume();
        request.clearCancel();
        synchronized (requests) {
            newRequest = request;
            // If an equal task is already queued, that instance is the one submitted. It is
            // resumed and un-cancelled unless it is paused, which keeps a paused task paused.
            for (DownloadTask requested : requests) {
                if (requested.equals(request)) {
                    SinkLogger.info(TAG, "addRequest, has same Request, downloadStatus=" +
                            requested.getStatus());
                    if (requested.getStatus() != DownloadQueue.STATE_PAUSED) {
                        requested.resume();
                        requested.clearCancel();
                    }
                    newRequest = requested;
                }
            }
            System.out.println("newRequest=" + newRequest.hashCode());
            // When an equal task was found, this add leaves the set unchanged.
            requests.add(newRequest);
        }

        // The id goes on the incoming request even when a queued instance is submitted. For
        // example, if queued task A equals new task B, B gets id 5 and A runs with its old id, and
        // compareTo orders runners by that id.
        request.setTaskId(sequenceNumber);
        // Submission happens outside the lock, so the executor never runs while the set is held.
        executor.execute(newRequest);

        return sequenceNumber;
    }

    private int nextSequence() {
        return sequence.incrementAndGet();
    }

    public Set<DownloadTask> getRequests() {
        return requests;
    }

    <T> void cancelRequest(DownloadTask<T> downloadRequest) {
        // Every queued task equal to the argument has pause() called on it and is submitted again.
        // It stays in the set.
        SinkLogger.info(TAG, "cancel downloadRequest, downloadRequest=" + downloadRequest.toString());
        synchronized (requests) {
            for (DownloadTask<T> request : requests) {
                if (request.equals(downloadRequest)) {
                    request.pause();
                    executor.execute(request);
                }
            }
        }
    }

    <T> void removeRequest(DownloadTask<T> downloadRequest) {
        if (requests != null) {
            synchronized (requests) {
                requests.remove(downloadRequest);
            }
        }
    }

    /**
     * TextUtils.equals is used here, so a null url matches tasks whose URL is null.
     */
    void cancelByUrl(String url) {
        synchronized (requests) {
            for (DownloadTask downloadRequest : requests) {
                if (TextUtils.equals(downloadRequest.getUrl(), url)) {
                    SinkLogger.info(TAG, "cancel downloadRequest, downloadRequest=" +
                            downloadRequest.toString());
                    downloadRequest.pause();
                    executor.execute(downloadRequest);
                }
            }
        }
    }

    /**
     * Each task is paused and submitted again before the set is cleared and the executor's
     * cancelAll runs, all under the set lock.
     */
    void cancelAll() {
        SinkLogger.info(TAG, "cancel all");
        synchronized (requests) {
            for (DownloadTask downloadRequest : requests) {
                downloadRequest.pause();
                executor.execute(downloadRequest);
            }
            requests.clear();
            executor.cancelAll();
        }
    }

    /**
     * Tasks matched by URL have cancel() called on them, not pause(), and are submitted again
     * without leaving the set.
     */
    void pauseByUrl(String url) {
        synchronized (requests) {
            for (DownloadTask downloadRequest : requests) {
                if (TextUtils.equals(downloadRequest.getUrl(), url)) {
                    SinkLogger.info(TAG, "pause downloadRequest, downloadRequest=" +
                            downloadRequest.toString());
                    downloadRequest.cancel();
                    executor.execute(downloadRequest);
                }
            }
        }
    }

    int getStatusByUrl(String url) {
        synchronized (requests) {
            for (DownloadTask downloadRequest : requests) {
                // Matching is by exact string. The first match in the set's iteration order wins,
                // and STATE_NOT_FOUND is returned when nothing matches.
                if (downloadRequest.getUrl().equals(url)) {
                    return downloadRequest.getStatus();
                }
            }
            return DownloadQueue.STATE_NOT_FOUND;
        }
    }

    <T> int getStatus(DownloadTask<T> downloadRequest) {
        synchronized (requests) {
            for (DownloadTask<T> queuedTask : requests) {
                if (queuedTask.equals(downloadRequest)) {
                    return queuedTask.getStatus();
                }
            }
            return DownloadQueue.STATE_NOT_FOUND;
        }
    }

    <T> void executeTask(DownloadTask<T> downloadRequest) {
        // A new DownloadTaskRunner is built on every call, sharing this queue's dispatcher and engine.
        DownloadTaskRunner task = new DownloadTaskRunner(context, downloadRequest, delivery, engine);
        // A runner blocks its thread while it waits for an engine callback, so each task gets its
        // own unpooled thread.
        new Thread(task).start();
    }

    <T> void pauseRequest(DownloadTask<T> downloadRequest) {
        SinkLogger.info(TAG, "pause downloadRequest, downloadRequest=" + downloadRequest.toString());
        synchronized (requests) {
            for (DownloadTask<T> queuedTask : requests) {
                if (queuedTask.equals(downloadRequest)) {
                    // As in pauseByUrl, pausing here calls the task's cancel() and submits it
                    // again.
                    queuedTask.cancel();
                    executor.execute(queuedTask);
                }
            }
        }
    }

    /**
     * Reads without the lock. It returns the first task whose URL equals url, or null when the set
     * is empty or nothing matches.
     */
    public <T> DownloadTask<T> findRequest(String url) {
        if (requests != null && requests.size() > 0) {
            for (DownloadTask downloadRequest : requests) {
                if (downloadRequest.getUrl().equals(url)) {
                    return downloadRequest;
                }
            }
        }
        return null;
    }

    /**
     * Every task is cancelled and submitted again, then the set is cleared and the executor's
     * cancelAll runs.
     */
    void pauseAll() {
        synchronized (requests) {
            for (DownloadTask downloadRequest : requests) {
                downloadRequest.cancel();
                executor.execute(downloadRequest);
            }
            requests.clear();
            executor.cancelAll();
        }
    }
}
