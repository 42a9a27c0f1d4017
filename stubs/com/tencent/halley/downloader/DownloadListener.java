// Stand-in for the Halley SDK's download callbacks (com.tencent.halley.downloader.DownloadListener), the ones
// HalleyDownloader listens for. The stand-in's Downloader calls them from its worker thread.
package com.tencent.halley.downloader;

public interface DownloadListener {
    void onTaskStarted(DownloadTask task);

    void onTaskWaiting(DownloadTask task);

    void onTaskPrepared(DownloadTask task);

    void onTaskResumed(DownloadTask task);

    void onTaskProgress(DownloadTask task);

    void onTaskSpeedChanged(DownloadTask task);

    void onTaskPaused(DownloadTask task);

    void onTaskReset(DownloadTask task);

    void onTaskDeleted(DownloadTask task);

    void onTaskFailed(DownloadTask task);

    void onTaskRetry(DownloadTask task);

    void onTaskCompleted(DownloadTask task);

    void onTaskUrlChanged(DownloadTask task);
}
