/*
 * Describes one download request: the URL and optional payload, request headers, save path,
 * priority, retry and resume settings, listeners, and pause and cancel flags that the dispatcher
 * reads before scheduling it. Equality is by URL alone, so two separately built tasks for the same
 * URL count as the same request. Public setters return the task for chaining. The package-private
 * setters for id, status and engine are reserved for the engine.
 */
package downloader;

import android.text.TextUtils;

import app.util.Preconditions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DownloadTask<T> implements Runnable {

    private int taskId;

    private String url;

    private T data;

    private int priority = 2;

    private DownloadRequestQueue engine;

    private androidx.collection.ArrayMap<String, String> headers;//header

    private String destinationPath;//文件保存路径

    /**
     * Wrapped so that add and remove calls from different threads are serialized. Iterating over
     * the set still requires synchronizing on it by hand.
     */
    private Set<DownloadTaskListener<T>> listeners = Collections.synchronizedSet(new HashSet<DownloadTaskListener<T>>());

    private boolean paused = false;

    private boolean canceled = false;

    private int retryCount = -1;

    private boolean resumable = true;

    private int status;

    private DownloadResponseHandler<T> responseHandler;

    public DownloadTask(String downloadUrl) {
        // A null or empty URL is rejected when the task is constructed.
        Preconditions.checkArgument(!TextUtils.isEmpty(downloadUrl), "downloadUrl cannot be null");
        this.headers = new androidx.collection.ArrayMap<>();
        // The starting status is 1, which is outside the DownloadState codes that begin at 1001.
        this.status = 1;
        this.url = downloadUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public DownloadTask<T> setData(T data) {
        this.data = data;
        return this;
    }

    public DownloadTask<T> setUrl(String downloadUrl) {
        this.url = downloadUrl;
        return this;
    }

    public DownloadTask<T> setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTask<T> setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    final int getTaskId() {
        return taskId;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals also treats two null URLs as equal. Compared with anything that is not
        // a task, equality falls back to identity.
        if (o instanceof DownloadTask) {
            DownloadTask request = (DownloadTask) o;
            return TextUtils.equals(getUrl(), request.getUrl());
        }
        return super.equals(o);
    }

    Set<DownloadTaskListener<T>> getListeners() {
        return listeners;
    }

    public T getData() {
        return data;
    }

    int getStatus() {
        return status;
    }

    @Override
    public void run() {

    }

    public int getPriority() {
        return priority;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isResumable() {
        return resumable;
    }

    public void cancel() {
        canceled = true;
    }

    public void resume() {
        paused = false;
    }

    public void clearCancel() {
        canceled = false;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with URL-based equals, because equal tasks always share
        // a hash. It also puts every task into the same bucket of a hash-based set.
        return 0;
    }

    @Override
    public String toString() {
        return "downloadUrl=" + url + "," +
                "destinationPath=" + destinationPath + "," +
                "downloadStatus=" + status;
    }

    public DownloadTask<T> addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public void removeListener(DownloadTaskListener<T> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    androidx.collection.ArrayMap<String, String> getHeaders() {
        return headers;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public DownloadTask<T> setResponseHandler(DownloadResponseHandler<T> responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public DownloadTask<T> setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    void removeFromEngine() {
        // Requires setEngine to have been called; with no engine this throws NullPointerException.
        engine.removeRequest(this);
    }

    public DownloadTask<T> setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
        return this;
    }

    public DownloadTask<T> addListener(DownloadTaskListener<T> listener) {
        // A null listener is stored as given; the dispatcher skips null entries when it copies
        // listeners.
        listeners.add(listener);
        return this;
    }

    final void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    void setEngine(DownloadRequestQueue engine) {
        this.engine = engine;
    }

    public void pause() {
        paused = true;
    }
}
