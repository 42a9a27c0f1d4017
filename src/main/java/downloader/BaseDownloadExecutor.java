/*
 * Thread pool base for download work that also carries the Android context, the engine notifier
 * and the callback dispatcher that a subclass hands to each task it wraps. The setters return this
 * so they can be chained after construction. The fields stay null until set, and subclasses read
 * them when tasks are submitted, so set them before the first submission.
 */
package downloader;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseDownloadExecutor extends ThreadPoolExecutor {
    protected Context context;
    protected DownloadEngine notifier;
    protected DownloadRequestQueue.CallbackDispatcher callback;

    public BaseDownloadExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public BaseDownloadExecutor setContext(Context context) {
        this.context = context;
        return this;
    }

    public BaseDownloadExecutor setNotifier(DownloadEngine notifier) {
        this.notifier = notifier;
        return this;
    }

    public BaseDownloadExecutor setCallback(DownloadRequestQueue.CallbackDispatcher callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Subclasses discard their waiting and tracked work here.
     */
    protected abstract void cancelAll();

}
