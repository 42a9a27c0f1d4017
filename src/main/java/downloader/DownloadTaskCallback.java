/*
 * Contract an engine calls back through during a download. It extends Runnable so an
 * implementation can run as a thread.
 */
package downloader;

public interface DownloadTaskCallback extends Runnable {

    int getSerial();

    void onFinish();

    void onProgress(int progress, long downloadedBytes, long totalBytes);

    /**
     * @param errorCode 1001 no network
     */
    void onError(int errorCode, String errorMsg);

    String getFilePath();

    String getUrl();

    void onStart();
}
