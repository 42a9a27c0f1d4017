/*
 * Callbacks a caller registers on a DownloadTask to follow its start, progress, error and finish.
 * Each callback receives the task itself.
 */
package downloader;

public interface DownloadTaskListener<T> {

    public void onStart(DownloadTask<T> request);

    public void onProgress(DownloadTask<T> request, long contentLength, long downloadBytes, int progress);

    public void onError(DownloadTask<T> request, int erroCode, String msg);

    public void onFinish(DownloadTask<T> request);
}
