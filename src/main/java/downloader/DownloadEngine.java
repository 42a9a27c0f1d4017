package downloader;

import android.content.Context;

import java.util.Map;

public interface DownloadEngine {
    /**
     * Returning true makes DownloadTaskRunner block until a callback signals. false skips the wait.
     */
    boolean start(Context context, String url, String savePath, Map<String , String> headers, DownloadTaskCallback callback) throws app.common.AppException;

    void pause(String sourceUrl);

    void cancel(String sourceUrl);
}
