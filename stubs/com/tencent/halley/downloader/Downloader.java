// Stand-in for the Halley SDK's downloader (com.tencent.halley.downloader.Downloader): creates tasks and runs each
// on a worker thread that fetches it with OkHttp (to the http.server setting's server while it is set).
package com.tencent.halley.downloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Downloader {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(app.util.network.ServerSetting.INSTANCE)
            .build();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "HalleyDownload");
        thread.setDaemon(true);
        return thread;
    });

    public DownloadTask createTask(String url, String dir, String fileName, DownloadListener listener) {
        return new DownloadTask(url, dir, fileName, listener);
    }

    public void startTask(final DownloadTask task) {
        workers.execute(() -> task.download(client));
    }

    public void cancelTask(DownloadTask task, boolean deleteFile) {
        task.cancel(deleteFile);
    }
}
