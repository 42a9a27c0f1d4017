/*
 * Runs downloads on a fixed-size thread pool, treating the source URL as each download's identity.
 * execute accepts only DownloadTask instances, wraps each one in a DownloadTaskRunner and passes
 * it to dispatch while holding a lock. dispatch checks whether the same URL is already running or
 * still waiting in the priority queue; runningTasks tracks running URLs through the beforeExecute
 * and afterExecute hooks. For a running URL, the new request's listeners are attached to the
 * runner that is already working. For a queued URL, the queued runner is replaced by the new one,
 * which carries both sets of listeners. A URL that is neither running nor queued is submitted
 * unless its task is already paused or canceled.
 */
package downloader;

import android.text.TextUtils;

import app.util.SinkLogger;
import app.util.Preconditions;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class DownloadDispatcher extends BaseDownloadExecutor {
    private static final String TAG = "DownloadDispatcherPool";

    public static final int MIN_CORE_SIZE = 1;
    /**
     * Used as both the core and the maximum size, so the pool's size equals the processor count,
     * for example 8 threads on an 8-core device.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Maps each source URL to the runner currently on a worker thread. Two runners with the same
     * URL would share one entry, and the later put overwrites the earlier one.
     */
    private ConcurrentHashMap<String, DownloadTaskRunner> runningTasks = new ConcurrentHashMap<String, DownloadTaskRunner>();
    /**
     * Makes execute one caller at a time, so the running/queued check and the submit that follows
     * happen as one step for a URL.
     */
    private ReentrantLock dispatchLock = new ReentrantLock();

    public DownloadDispatcher(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        SinkLogger.d(TAG, "corePoolSize=" + corePoolSize + ", maximumPoolSize=" + maximumPoolSize);
    }

    /**
     * With core equal to max and an unbounded PriorityBlockingQueue, the pool never grows past
     * CPU_COUNT threads. The queue never fills, so tasks are not turned away for lack of room. No
     * comparator is given, so queued runners must be Comparable, and they are taken in their
     * natural order.
     */
    public DownloadDispatcher() {
        this(
                CPU_COUNT,
                CPU_COUNT,
                0L,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger threadNumber = new AtomicInteger(1);
                    private final ThreadGroup group = new ThreadGroup(TAG);

                    @Override
                    public Thread newThread(Runnable r) {
                        String threadName = "DownloadDispatcherThread-" + threadNumber.getAndIncrement();
                        // A stack size of 0 means the platform default. New threads inherit daemon
                        // status and priority from the creating thread, so both are reset below.
                        Thread t = new Thread(group, r, threadName, 0);
                        if (t.isDaemon()) {
                            t.setDaemon(false);
                        }
                        if (t.getPriority() != Thread.NORM_PRIORITY) {
                            t.setPriority(Thread.NORM_PRIORITY);
                        }
                        return t;
                    }
                });
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        // Runs on the worker thread just before run(). The instance check holds because execute
        // passes the runner itself to the pool, not a wrapped future.
        if (r instanceof DownloadTaskRunner) {
            DownloadTaskRunner downloadTask = (DownloadTaskRunner) r;
            runningTasks.put(downloadTask.getSourceUrl(), downloadTask);
            SinkLogger.d(TAG, "before excute downloadTask:" + downloadTask.getSourceUrl());
        }
        super.beforeExecute(t, r);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        // Runs after run() ends, even if run() threw, so the URL always leaves runningTasks.
        if (r instanceof DownloadTaskRunner) {
            DownloadTaskRunner downloadTask = (DownloadTaskRunner) r;
            runningTasks.remove(downloadTask.getSourceUrl());
            SinkLogger.d(TAG, "after excute downloadTask:" + downloadTask.getSourceUrl());
        }
        super.afterExecute(r, t);
    }

    @Override
    public void cancelAll() {
        // Waiting runners are dropped without running. Running ones are not interrupted; clearing
        // the map only stops dispatch from treating their URLs as in flight.
        getQueue().clear();
        runningTasks.clear();
    }

    @Override
    public void execute(Runnable command) {
        Preconditions.checkNotNull(command, "command = null");
        try {
            dispatchLock.lock();
            // Anything that is not a DownloadTask is dropped silently. Accepted tasks are wrapped
            // in a DownloadTaskRunner.
            if (!(command instanceof DownloadTask)) return;
            final DownloadTaskRunner downloadTask = new DownloadTaskRunner(context, (DownloadTask) command, callback, notifier);

            // The URL is the map key and the identity of a download, so a runner with an empty URL
            // is never dispatched.
            if (!TextUtils.isEmpty(downloadTask.getSourceUrl())) {
                dispatch(downloadTask, (DownloadTask) command);
            } else {
                SinkLogger.d(TAG, "downloadTask's task key= null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dispatchLock.unlock();
        }

    }

    /**
     * Takes no lock of its own; only calls that come through execute are serialized by
     * dispatchLock.
     */
    public void dispatch(final DownloadTaskRunner downloadTask, final DownloadTask task) {
        final String key = downloadTask.getSourceUrl();
        SinkLogger.d(TAG, "dispatchDownloadTask addTask task key = " + downloadTask.getSourceUrl());
        if (runningTasks.containsKey(key)) {
            SinkLogger.d(TAG, "dispatchDownloadTask inFlight task key = " + downloadTask.getSourceUrl());
            DownloadTaskRunner inFlight = runningTasks.get(key);
            if (task.isPaused()) {
                inFlight.cancel();
                task.removeFromEngine();
                return;
            } else if (task.isCanceled()) {
                inFlight.pause();
                return;
            }
            // The new runner is not started. Its non-null listeners are added to the running
            // runner, so the caller gets callbacks from the download already under way.
            for (DownloadTaskListener listener : downloadTask.getListeners()) {
                if (listener != null) {
                    inFlight.addListener(listener);
                }
            }
        } else if (getQueue().contains(downloadTask)) {
            SinkLogger.d(TAG, "dispatchDownloadTask inQueue task key = " + downloadTask.getSourceUrl());
            DownloadTaskRunner queueDownload = findQueuedTask(downloadTask);
            if (queueDownload != null) {
                if (task.isPaused()) {
                    super.remove(queueDownload);
                    task.removeFromEngine();
                    return;
                } else if (task.isCanceled()) {
                    super.remove(queueDownload);
                    return;
                }
                // Listeners are moved from the old queued runner to the new one before the old one
                // is removed. Example: old {A}, new {B} gives one queued runner holding {B, A}.
                for (DownloadTaskListener listener : queueDownload.getListeners()) {
                    if (listener != null) {
                        downloadTask.getListeners().add(listener);
                    }
                }
                super.remove(queueDownload);
            }
            // Reached even when findQueuedTask returned null, so the new runner is submitted
            // either way.
            super.execute(downloadTask);
        } else {
            if (task.isPaused() || task.isCanceled()) { // 已暂停或取消的任务不再执行下载
                SinkLogger.d(TAG, "dispatchDownloadTask pause or cancel before excute, task key = " + downloadTask.getSourceUrl());
                return;
            }
            SinkLogger.d(TAG, "dispatchDownloadTask excute task key = " + downloadTask.getSourceUrl());
            super.execute(downloadTask);
        }
    }

    /**
     * Scans the queue in order and returns the first runner equal to the argument. Returns null
     * when there is no match or the URL is empty. The cast holds because execute only submits
     * runners.
     */
    public DownloadTaskRunner findQueuedTask(DownloadTaskRunner downloadTask) {
        if (!TextUtils.isEmpty(downloadTask.getSourceUrl())) {
            Iterator<Runnable> iterator = getQueue().iterator();
            while (iterator.hasNext()) {
                Runnable command = iterator.next();
                if (command != null && ((Object) command).equals(downloadTask)) {
                    return (DownloadTaskRunner) command;
                }
            }
        }
        return null;
    }
}
