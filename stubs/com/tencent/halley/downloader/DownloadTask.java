// Stand-in for the Halley SDK's download task (com.tencent.halley.downloader.DownloadTask): one URL fetched with
// OkHttp into dir/fileName (through a ".tmp" file renamed when complete), reporting to its DownloadListener.
package com.tencent.halley.downloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    public static final int ERROR_NONE = 0;
    /** Network or file failure; HTTP failures report the status code instead. */
    public static final int ERROR_IO = -1;

    private final String url;
    private final File dir;
    private final String fileName;
    private final DownloadListener listener;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private volatile long downloadedSize;
    private volatile long totalSize = -1;
    private volatile int errorCode = ERROR_NONE;
    private volatile String errorMsg;
    private volatile boolean paused;
    private volatile boolean canceled;
    private volatile Call call;

    DownloadTask(String url, String dir, String fileName, DownloadListener listener) {
        this.url = url;
        this.dir = new File(dir);
        this.fileName = fileName;
        this.listener = listener;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void pause() {
        paused = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    void cancel(boolean deleteTempFile) {
        canceled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        if (deleteTempFile) {
            tempFile().delete();
        }
    }

    public String getUrl() {
        return url;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    private File tempFile() {
        return new File(dir, fileName + ".tmp");
    }

    void download(OkHttpClient client) {
        if (canceled) {
            return;
        }
        listener.onTaskStarted(this);
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        File temp = tempFile();
        try {
            call = client.newCall(builder.build());
            if (paused || canceled) {
                call.cancel();
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    fail(response.code(), "HTTP " + response.code() + " " + response.message());
                    return;
                }
                ResponseBody body = response.body();
                totalSize = body.contentLength();
                downloadedSize = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream();
                     OutputStream out = new java.io.FileOutputStream(temp)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        downloadedSize += read;
                        listener.onTaskProgress(this);
                    }
                }
            }
            File target = new File(dir, fileName);
            if (!temp.renameTo(target)) {
                fail(ERROR_IO, "cannot move " + temp + " to " + target);
                return;
            }
            listener.onTaskCompleted(this);
        } catch (IOException e) {
            if (canceled) {
                listener.onTaskDeleted(this);
            } else if (paused) {
                listener.onTaskPaused(this);
            } else {
                fail(ERROR_IO, e.toString());
            }
        }
    }

    private void fail(int code, String msg) {
        errorCode = code;
        errorMsg = msg;
        listener.onTaskFailed(this);
    }
}
