/*
 * Listener contract with start, error, progress and finish hooks for a DownloadTask, plus int
 * state constants numbered zero through four.
 */
package downloader;

public interface DownloadResponseHandler<T> {
    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    int STATE_ERROR = 2;
    int STATE_PROGRESS = 3;
    int STATE_DONE = 4;

    void onStart(DownloadTask<T> task);

    /**
     * @param errorCode 错误码如网络错误
     */
    void onError(DownloadTask<T> task, int errorCode, String errorMsg);

    void onProgress(DownloadTask<T> task, long currentBytes, long totalBytes, int progress);

    void onFinish(DownloadTask<T> task);
}
