/*
 * Public entry point that forwards each call to a single DownloadRequestQueue built on the
 * application context. getInstance creates one shared instance lazily, using double-checked
 * locking on a volatile field. Only the Context from the first call is used; later calls return
 * the same instance whatever they pass. The public constructors build separate engines that share
 * no state with that instance.
 */
package downloader;

import android.content.Context;

import app.util.Preconditions;

import java.util.Set;

public class DownloadManager implements DownloadQueue {

    private static volatile DownloadManager instance;

    private DownloadRequestQueue engine;

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    public DownloadManager(Context context) {
        // Using the application context means the engine does not hold on to an Activity or other
        // short-lived context.
        engine = new DownloadRequestQueue(context.getApplicationContext());
    }

    /**
     * Lets the caller supply its own pool, for example a DownloadDispatcher with a custom size or
     * queue.
     */
    public DownloadManager(Context context, BaseDownloadExecutor executor) {
        engine = new DownloadRequestQueue(context.getApplicationContext(), executor);
    }

    @Override
    public <T> void pauseRequest(final DownloadTask<T> request) {
        // A null request fails here, before it reaches the engine.
        Preconditions.checkArgument(request != null);
        engine.pauseRequest(request);
    }

    @Override
    public <T> void cancelRequest(final DownloadTask<T> request) {
        engine.cancelRequest(request);
    }

    @Override
    public <T> void removeRequest(final DownloadTask<T> request) {
        engine.pauseRequest(request);
    }

    @Override
    public Set<DownloadTask> getRequests() {
        return engine.getRequests();
    }

    @Override
    public void cancelAll() {
        engine.cancelAll();
    }

    @Override
    public void pauseAll() {
        engine.pauseAll();
    }

    @Override
    public <T> int addRequest(final DownloadTask<T> request) {
        // A null request is rejected before it reaches the engine.
        Preconditions.checkArgument(request != null);
        return engine.addRequest(request);
    }

    @Override
    public <T> DownloadTask<T> findRequest(String downloadUrl) {
        return engine.findRequest(downloadUrl);
    }

    @Override
    public int getStatusByUrl(String downloadUrl) {
        return engine.getStatusByUrl(downloadUrl);
    }

    @Override
    public <T> int getStatus(DownloadTask<T> task) {
        return engine.getStatus(task);
    }

    @Override
    public void cancelByUrl(String downloadUrl) {
        engine.pauseByUrl(downloadUrl);
    }

    @Override
    public void pauseByUrl(String downloadUrl) {
        engine.cancelByUrl(downloadUrl);
    }
}
