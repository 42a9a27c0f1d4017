package com.tencent.liveassistant.webview.adapter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.appreport.AppDownloadManager;
import com.tencent.liveassistant.appreport.AppReportCallback;
import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.util.AppEnvConstants;

import downloader.DownloadManager;
import downloader.DownloadTask;
import app.util.Md5Util;
import app.media.LiveLog;
import web.bridge.WebHost;
import web.download.DownloadInfo;
import web.download.WebDownloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide adapter that passes AppDownloadManager events on to every registered
 * WebDownloadListener.
 */
public class WebViewDownloader implements web.bridge.DownloadManager {

    private static final String TAG = "WebViewDownloader";

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile WebViewDownloader instance;

    /**
     * Keyed by each listener's hashCode, so two listeners with equal hash codes share one slot.
     */
    private SparseArray<WebDownloadListener> listeners = new SparseArray<>();

    /**
     * Prepended to file names in buildApkFileName with no separator added in between.
     */
    private static final String apkDirPrefix = AppEnvConstants.APK_DIR;

    private AppReportCallback<AppParams> downloadCallback = new AppReportCallback<AppParams>() {

        @Override
        public void onReportMessage(int msgType, String msg) {
            // Only message types 6, 9 and 13 are forwarded, as status codes 4, 7 and 8 with the
            // message text; any other type is dropped. Unlike the other callbacks, this one
            // touches no AppParams and builds no DownloadInfo.
            switch (msgType) {
                case 6:
                    // The size is read once and entries are walked by index over their keys,
                    // skipping null values; every fan-out loop in this callback works the same
                    // way.
                    final int failSize = listeners.size();
                    for (int i = 0; i < failSize; i++) {
                        final int key = listeners.keyAt(i);
                        final WebDownloadListener listener = listeners.get(key);
                        if (listener == null) {
                            continue;
                        }
                        listener.onStatusChanged(4, msg);
                    }
                    break;
                case 9:
                    final int succeedSize = listeners.size();
                    for (int i = 0; i < succeedSize; i++) {
                        final int key = listeners.keyAt(i);
                        final WebDownloadListener listener = listeners.get(key);
                        if (listener == null) {
                            continue;
                        }
                        listener.onStatusChanged(7, msg);
                    }
                    break;
                case 13:
                    final int otherSize = listeners.size();
                    for (int i = 0; i < otherSize; i++) {
                        final int key = listeners.keyAt(i);
                        final WebDownloadListener listener = listeners.get(key);
                        if (listener == null) {
                            continue;
                        }
                        listener.onStatusChanged(8, msg);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFinish(DownloadTask<AppParams> downloadRequest) {
            AppParams params = downloadRequest.getData();
            if (params != null) {
                // The state code is written into the task's own AppParams object, so it stays
                // there after this call until another callback overwrites it.
                params.downloadState = 1;
                DownloadInfo info = toDownloadInfo(params);
                if (info != null) {
                    final int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        final int key = listeners.keyAt(i);
                        final WebDownloadListener listener = listeners.get(key);
                        if (listener == null) {
                            continue;
                        }
                        listener.onInfoUpdated(info);
                    }
                }
            } else {
                // A task without AppParams is only logged, and no listener hears about it.
                LiveLog.error(TAG, "onDownloadPaused downloadRequest appParams empty");
            }
        }

        @Override
        public void onReportAppParams(int errCode, AppParams appParams) {
            if (appParams != null) {
                // State 12 carries the reported errCode, which stays on the params until onStart
                // or onProgress resets it to 0.
                appParams.downloadState = 12;
                appParams.errCode = errCode;
                DownloadInfo info = toDownloadInfo(appParams);
                if (info != null) {
                    final int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        final int key = listeners.keyAt(i);
                        final WebDownloadListener listener = listeners.get(key);
                        if (listener == null) {
                            continue;
                        }
                        listener.onInfoUpdated(info);
                    }
                }
            } else {
                LiveLog.error(TAG, "onAppVerify error appParams is empty");
            }
        }

        @Override
        public void onStart(DownloadTask<AppParams> downloadRequest) {
            AppParams params = downloadRequest.getData();
            if (params != null) {
                // Starting clears any earlier errCode but leaves errMsg as it was; only onProgress
                // empties the message.
                params.downloadState = 3;
                params.errCode = 0;
                DownloadInfo info = toDownloadInfo(params);
                if (info != null) {
                    final int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        final int key = listeners.keyAt(i);
                        final WebDownloadListener listener = listeners.get(key);
                        if (listener == null) {
                            continue;
                        }
                        listener.onInfoUpdated(info);
                    }
                }
            } else {
                LiveLog.error(TAG, "onDownloadComplete downloadRequest appParams empty");
            }
        }

        @Override
        public void onError(DownloadTask<AppParams> downloadRequest, int errCode, String errMsg) {
            AppParams params = downloadRequest.getData();
            if (params != null) {
                // Both the code and the message are copied into the DownloadInfo that listeners
                // receive.
                params.downloadState = 6;
                params.errCode = errCode;
                params.errMsg = errMsg;
                DownloadInfo info = toDownloadInfo(params);
                if (info != null) {
                    final int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        final int key = listeners.keyAt(i);
                        final WebDownloadListener listener = listeners.get(key);
                        if (listener == null) {
                            continue;
                        }
                        listener.onInfoUpdated(info);
                    }
                }
            } else {
                LiveLog.error(TAG, "onDownloadFailed downloadRequest appParams empty");
            }
        }

        @Override
        public void onProgress(DownloadTask<AppParams> downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            AppParams params = downloadRequest.getData();
            if (params != null) {
                // Each progress tick overwrites the progress and byte counts and clears both error
                // fields. An error set earlier by onError or onReportAppParams is therefore gone
                // after the next tick.
                params.downloadState = 0;
                params.mProgress = progress;
                params.mTotalBytes = totalBytes;
                params.mDownloadedBytes = downloadedBytes;
                params.errCode = 0;
                params.errMsg = "";
                DownloadInfo info = toDownloadInfo(params);
                if (info != null) {
                    final int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        final int key = listeners.keyAt(i);
                        final WebDownloadListener listener = listeners.get(key);
                        if (listener == null) {
                            continue;
                        }
                        listener.onInfoUpdated(info);
                    }
                }
            } else {
                LiveLog.error(TAG, "onProgress downloadRequest appParams empty");
            }
        }
    };

    private WebViewDownloader() {
        // Registration happens once, when the singleton is built, and nothing in this class
        // unregisters the callback.
        AppDownloadManager.getInstance().addListener(downloadCallback);
    }

    public static WebViewDownloader getInstance() {
        // The check outside the lock skips locking once the instance exists. The second check
        // inside the lock stops two racing threads from each building an instance and registering
        // the callback twice.
        if (instance == null) {
            synchronized (WebViewDownloader.class) {
                if (instance == null) {
                    instance = new WebViewDownloader();
                }
            }
        }

        return instance;
    }

    @Override
    public int getDownloadStatus(DownloadInfo info) {
        // Returns 0 when DownloadManager holds any request for the URL, whatever its progress.
        // Returns -1 for a null info or when no request exists; no other value is produced.
        if (info == null) {
            return -1;
        }
        DownloadManager downloadManager = DownloadManager.getInstance(LiveAssistantApplication.getInstance().getApplicationContext());
        DownloadTask downloadRequest = downloadManager.findRequest(info.url);
        if (downloadRequest != null) {
            return 0;
        }


        return -1;
    }

    @Override
    public void addDownload(DownloadInfo info) {
        LiveLog.info(TAG, "restartDownload:" + info);
        DownloadManager downloadManager = DownloadManager.getInstance(LiveAssistantApplication.getInstance().getApplicationContext());
        // A URL that already has a request is left alone, so repeated calls for the same file
        // start at most one download.
        DownloadTask downloadRequest = downloadManager.findRequest(info.url);
        if (downloadRequest == null) {
            AppDownloadManager.getInstance().startDownload(new AppParams(info));
        }
        return;
    }

    @Override
    public ArrayList<DownloadInfo> getDownloadList() {
        ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
        List<AppParams> allAppParams = AppDownloadManager.getInstance().getAllAppParams();
        // Every stored params object is converted. The list is new on each call and empty when
        // nothing is stored.
        for(AppParams params:allAppParams) {
            DownloadInfo downloadInfo = toDownloadInfo(params);
            if(downloadInfo!=null) {
                downloadInfos.add(downloadInfo);
            }
        }

        return downloadInfos;
    }

    @Override
    public void removeDownload(DownloadInfo info) {
        // The DownloadInfo is wrapped in AppParams here only to read its URL; an empty URL is
        // logged and the call returns.
        AppParams appParams = new AppParams(info);
        LiveLog.debug(TAG, "removeDownload:" + appParams);
        if (TextUtils.isEmpty(appParams.mUrl)) {
            LiveLog.error(TAG, "removeDownload wrong, url is empty");
            return;
        }

        DownloadManager downloadManager = DownloadManager.getInstance(LiveAssistantApplication.getInstance().getApplicationContext());
        DownloadTask downloadRequest = downloadManager.findRequest(appParams.mUrl);
        if (downloadRequest != null) {
            // Cancelling goes straight to DownloadManager, and this method itself sends no event
            // to listeners.
            downloadManager.cancelRequest(downloadRequest);
        }
        return;
    }

    @Override
    public void startDownload(WebHost host, String url, String userAgent, String mimetype, String contentDisposition, long contentLength) {
        // Only logs; the WebView download request and its arguments go no further here.
        LiveLog.info(TAG, "onWebViewDownload");
    }

    @Override
    public void addDownloadListener(WebDownloadListener listener) {
        LiveLog.info(TAG, "registerWebDownloadListener listener=" + listener);
        if (listener == null) {
            LiveLog.error(TAG, "registerWebDownloadListener params error");
            return;
        }
        // A listener whose hash code is already present is not stored, even if it is a different
        // object.
        final int key = listener.hashCode();
        final WebDownloadListener webDownloadListener = listeners.get(key);
        if (webDownloadListener == null) {
            listeners.put(key, listener);
        }
    }

    @Override
    public void removeDownloadListener(WebDownloadListener listener) {
        LiveLog.info(TAG,"unregisterWebDownloadListener listener=" + listener);
        if (listener == null) {
            return;
        }
        final int key = listener.hashCode();
        // Removes by hash code, so it clears whatever listener holds that key.
        listeners.remove(key);
    }

    private DownloadInfo toDownloadInfo(AppParams data) {
        if(data!=null) {
            // Copies each field across one to one, so the state, error and progress reflect the
            // AppParams at this moment; a null input yields null.
            DownloadInfo info = new DownloadInfo(data.mUrl, data.mAppId, data.mPackageName);
            info.actionCode = data.mActionCode;
            info.appName = data.mAppName;
            info.iconUrl = data.mIconUrl;
            info.appChannel = data.mAppChannel;
            info.versionName = data.mVersionName;
            info.versionCode = data.mVersionCode;
            info.fromUrl = data.mFromUrl;
            info.fromType = data.mFromType;
            info.via = data.mVia;
            info.flags = data.mFlags;
            info.startTime = data.mStartTime;
            info.expiredTime = data.mExpiredTime;
            info.extData = data.mExtData;
            info.adTag = data.mAdTag;
            info.state = data.downloadState;
            info.errCode = data.errCode;
            info.errMsg = data.errMsg;
            info.progress = data.mProgress;
            info.totalBytes  = data.mTotalBytes;
            info.downloadedBytes = data.mDownloadedBytes;
            return info;
        } else {
            return null;
        }
    }


    public static String buildApkFileName(final String appName, final String url) {
        // Builds APK_DIR, then an optional "appName_", then the MD5 of the URL, then ".apk". For
        // appName "demo" and url U the result is APK_DIR + "demo_" + md5(U) + ".apk", and without
        // an app name it is APK_DIR + md5(U) + ".apk". An empty url gives an empty string.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        final String md5 = Md5Util.getStringMd5(url);
        if (TextUtils.isEmpty(appName)) {
            return apkDirPrefix + md5 + ".apk";
        }
        return apkDirPrefix + appName + "_" + md5 + ".apk";
    }
}
