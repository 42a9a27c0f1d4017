package downloader;

import java.util.Set;

public interface DownloadQueue {
    /**
     * Each state is a distinct bit, so states can be combined into masks. STATE_PENDING equals
     * DownloadTaskRunner.STATE_INITIAL.
     */
    int STATE_PENDING = 1;

    int STATE_STARTED = 1 << 1;

    int STATE_PAUSED = 1 << 2;

    int STATE_CONNECTING = 1 << 3;


    int STATE_FAILED = 1 << 4;

    int STATE_CANCELLED = 1 << 5;

    /**
     * An request's state is STATE_NOT_FOUND while it is not found in the request queue.
     */
    int STATE_NOT_FOUND = 1 << 6;

    Set<DownloadTask> getRequests();

    <T> int addRequest(DownloadTask<T> request);

    void cancelAll();

    void cancelByUrl(String url);

    <T> int getStatus(DownloadTask<T> request);

    int getStatusByUrl(String url);

    void pauseAll();

    <T> void removeRequest(DownloadTask<T> downloadRequest);

    void pauseByUrl(String url);

    <T> DownloadTask<T> findRequest(String destPath);

    <T> void pauseRequest(DownloadTask<T> downloadRequest);

    <T> void cancelRequest(DownloadTask<T> downloadRequest);
}
