/*
 * Tracks app APK downloads by package name and drives each download from queueing through install.
 * startDownload hands a DownloadTask to the shared DownloadManager and registers this object as
 * its listener. The progress, completion, pause and error callbacks update one shared AppParams
 * per package in paramsByPackage, write it back into the task, persist it through the task
 * classes, post a system-bar message and fan the event out to registered AppReportCallbacks and
 * the AppReporter. A finished download can run an optional signature check before installing.
 * Package added or replaced broadcasts for a tracked package remove its record and APK.
 */
package com.tencent.liveassistant.appreport;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.data.entity.GameDetail;
import com.tencent.liveassistant.data.model.app.AppSign;
import com.tencent.liveassistant.notification.NoticeHandler;
import com.tencent.liveassistant.notify.NotifyParam;
import com.tencent.liveassistant.task.app.AppSignTask;
import com.tencent.liveassistant.task.app.DeleteDownloadAppTask;
import com.tencent.liveassistant.task.app.DownloadAppsTask;
import com.tencent.liveassistant.task.app.SaveDownloadAppTask;
import com.tencent.liveassistant.util.ApkFileHelper;
import com.tencent.liveassistant.util.AppEnvConstants;
import app.util.Md5Util;

import app.media.LiveLog;
import downloader.DownloadTaskListener;
import downloader.DownloadManager;
import downloader.DownloadTask;
import app.util.NetworkUtils;
import app.util.thread.BackgroundExecutor;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AppDownloadManager implements DownloadTaskListener<AppParams>, PackageChangeReceiver.PackageEventListener {
    private static final String TAG = "NoticeDownloader";
    private static final String apkDirectory = AppEnvConstants.APK_DIR;
    private static volatile AppDownloadManager instance;

    /**
     * Callbacks that receive every download, sign-check and package event; it is a synchronized
     * list and add/remove skip nulls and duplicates.
     */
    private List<AppReportCallback<AppParams>> listeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * One AppParams per package name. The callbacks look up this shared instance instead of the
     * task's own data, so each state change lands on the same object that getAppParamsByPackage
     * and getAllAppParams return.
     */
    private ConcurrentHashMap<String, AppParams> paramsByPackage = new ConcurrentHashMap<>();
    private AppReporter statsReporter = new AppReporter();
    /**
     * Bound to the main looper, so messages posted from notifySystemBar are handled on the main
     * thread whatever thread the caller is on.
     */
    private NoticeHandler handler = new NoticeHandler(Looper.getMainLooper());

    /**
     * Restores saved downloads and then registers for install, remove and replace broadcasts.
     * Because getInstance creates one instance, the receiver is registered once per process.
     */
    private AppDownloadManager() {
        loadDownloadsFromDb();

        PackageChangeReceiver packageChangeReceiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        // Package broadcasts carry a "package:" data URI, and an IntentFilter only matches intents
        // with data when it lists that scheme, so these actions would not be delivered without
        // this line.
        filter.addDataScheme("package");
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);//安装卸载广播
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        LiveAssistantApplication.getInstance().registerReceiver(packageChangeReceiver, filter);
        packageChangeReceiver.addListener(this);
    }

    /**
     * Double-checked locking on the volatile field means the constructor, with its database load
     * and receiver registration, runs at most once even when several threads race on the first
     * call.
     */
    public static AppDownloadManager getInstance() {
        if (null == instance) {
            synchronized (AppDownloadManager.class) {
                if (null == instance) {
                    instance = new AppDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null argument is only logged. The destination path is derived from appId and URL, so the
     * same pair always maps to the same file.
     */
    public void startDownload(AppParams appParams) {
        if (appParams != null) {
            LiveLog.info(TAG, "startDownload appParams:" + appParams);
            DownloadManager downloadManager = DownloadManager.getInstance(LiveAssistantApplication.getInstance().getApplicationContext());
            final String destinationPath = buildApkPath(appParams.mAppId, appParams.mUrl);
            // Codes 0 and 2 both queue a new task and differ only in which stats event is
            // reported. Code 1 stops an existing download. Any other code does nothing.
            switch (appParams.mActionCode) {
                case 0:
                case 2:
                    DownloadTask mTargetRequest = new DownloadTask<>(appParams.mUrl);
                    mTargetRequest.setData(appParams);
                    mTargetRequest.setDestinationPath(destinationPath);
                    mTargetRequest.addListener(this);
                    downloadManager.addRequest(mTargetRequest);
                    //新任务，保存起来
                    if (!TextUtils.isEmpty(appParams.mPackageName) && !paramsByPackage.containsKey(appParams.mPackageName)) {
                        paramsByPackage.put(appParams.mPackageName, appParams);
                        saveToDb(appParams);
                    }
                    notifySystemBar(2, appParams);
                    if (appParams.mActionCode == 0) {
                        statsReporter.reportClick(appParams);
                    } else if (appParams.mActionCode == 2) {
                        statsReporter.reportDownloadStart(appParams);
                    }
                    break;
                // If the manager still holds a task for the URL it is removed. Otherwise a
                // non-empty URL is cancelled directly.
                case 1:
                    DownloadTask downloadRequest = downloadManager.findRequest(appParams.mUrl);
                    if (downloadRequest != null) {
                        downloadManager.removeRequest(downloadRequest);
                    } else if (!TextUtils.isEmpty(appParams.mUrl)) {
                        downloadManager.cancelByUrl(appParams.mUrl);
                    }
                    break;
                default:
                    break;
            }
        } else {
            LiveLog.warn(TAG, "startDownload appParams is null");
        }
    }

    public void startDownloadFromDetail(GameDetail gameDetail, String via) {
        if (gameDetail != null) {
            AppParams appParams = new AppParams(gameDetail.downloadUrl, gameDetail.appid, gameDetail.pkgName);
            appParams.mAppName = gameDetail.name;
            appParams.mVia = via;
            appParams.mIconUrl = gameDetail.icon;
            startDownload(appParams);
        } else {
            LiveLog.warn(TAG, "startDownload by gameDetail error");
        }
    }

    /**
     * Cancels by URL first, then looks the task up again only to get its AppParams for the pause
     * notification. If no task is found, no notification is sent.
     */
    public void pauseDownload(final String url) {
        if (TextUtils.isEmpty(url)) {
            LiveLog.warn(TAG, "pauseDownload error url is null");
            return;
        }
        LiveLog.info(TAG, "pauseDownload url=" + url);
        DownloadManager.getInstance(LiveAssistantApplication.getInstance().getApplicationContext()).cancelByUrl(url);

        DownloadTask downloadRequest = DownloadManager.getInstance(LiveAssistantApplication.getInstance().getApplicationContext()).findRequest(url);
        if (downloadRequest != null && downloadRequest.getData() != null) {
            notifySystemBar(32, (AppParams) downloadRequest.getData());
        }
    }

    /**
     * Empty or null names return null without touching the map.
     */
    public AppParams getAppParamsByPackage(String packageName) {
        return !TextUtils.isEmpty(packageName) ? paramsByPackage.get(packageName) : null;
    }

    /**
     * Copies the current values into a new list, so callers can change the list without affecting
     * the map. ConcurrentHashMap iteration does not throw on concurrent changes.
     */
    public ArrayList<AppParams> getAllAppParams() {
        ArrayList<AppParams> params = new ArrayList<>();
        try {
            Set<String> packageNames = paramsByPackage.keySet();
            for (String item : packageNames) {
                params.add(paramsByPackage.get(item));
            }
        } catch (Exception e) {
            LiveLog.warn(TAG, "getAppParams exception:" + e.toString());
        }
        return params;
    }

    public void addListener(AppReportCallback<AppParams> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppReportCallback<AppParams> listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Does nothing unless flag 8 is set. It copies the display fields into a NotifyParam, posts it
     * under the key "notice_params" with the action code as message.what, and reports the same
     * action code to the stats reporter.
     */
    public void notifySystemBar(int action, AppParams appParams) {
        if (appParams != null && appParams.getFlagEnable(8)) {
            LiveLog.info(TAG, "notifySystemBar what=" + action + ",appId=" + appParams.mAppId);
            Context context = LiveAssistantApplication.getInstance().getApplicationContext();
            NotifyParam notifyParam = new NotifyParam();
            notifyParam.appName = appParams.mAppName;
            notifyParam.packageName = appParams.mPackageName;
            notifyParam.time = System.currentTimeMillis();
            notifyParam.appId = appParams.mAppId;
            notifyParam.title = context.getString(R.string.game_downloading);
            notifyParam.progress = appParams.mProgress;
            notifyParam.url = appParams.mUrl;
            notifyParam.apkPath = buildApkPath(appParams.mAppId, appParams.mUrl);
            // Flag 1 is the same flag that startAutoInstall checks, carried here as a byte: 1 when
            // set, 0 otherwise.
            notifyParam.autoInstall = (byte) (appParams.getFlagEnable(1) ? 1 : 0);

            Message message = handler.obtainMessage();
            message.what = action;
            Bundle bundle = new Bundle();
            bundle.putSerializable("notice_params", notifyParam);
            message.setData(bundle);
            handler.sendMessage(message);

            statsReporter.reportResult(action, appParams);
        }
    }

    /**
     * Runs only when flag 1 is set; otherwise it only logs. With flag 32 it first fetches an
     * AppSign for the app id and version. Both that fetch failing and flag 32 being off fall back
     * to a default AppSign, so checkAppSign runs in all three cases.
     */
    public void startAutoInstall(final AppParams appParams) {
        LiveLog.info(TAG, "autoInstallStart:" + appParams);
        if (appParams != null && appParams.getFlagEnable(1)) {
            if (appParams.getFlagEnable(32)) {
                AppSignTask appSignTask = new AppSignTask(appParams.mAppId, appParams.mVersionCode, appParams.mVersionName);
                appSignTask.execute().subscribe(new Consumer<AppSign>() {
                    @Override
                    public void accept(AppSign appSign) {
                        checkAppSign(appParams, appSign);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.warn(TAG, "getAppSign exception:" + throwable.toString());
                        checkAppSign(appParams, new AppSign());
                    }
                });
            } else {
                checkAppSign(appParams, new AppSign());
            }
        } else {
            LiveLog.warn(TAG, "autoInstallStart error appParams is null");
        }
    }

    /**
     * Example: appId "123" gives APK_DIR + "123_" + md5(url) + ".apk", and an empty appId drops
     * the "123_" prefix. An empty URL returns "", which deleteApkFile treats as no file.
     */
    public String buildApkPath(String appId, String url) {
        if (!TextUtils.isEmpty(url)) {
            String urlEncode = Md5Util.getStringMd5(url);
            if (TextUtils.isEmpty(appId)) {
                return apkDirectory + urlEncode + ".apk";
            } else {
                return apkDirectory + appId + "_" + urlEncode + ".apk";
            }
        }
        return "";
    }

    /**
     * Results are only logged; a failed save leaves the in-memory map unchanged.
     */
    private void saveToDb(AppParams appParams) {
        if (appParams != null) {
            SaveDownloadAppTask saveDownloadAppTask = new SaveDownloadAppTask(appParams);
            saveDownloadAppTask.execute().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) {
                    LiveLog.info(TAG, "saveDownloadToDb result:" + result);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    LiveLog.warn(TAG, "saveDownloadToDb exception:" + e.toString());
                }
            });
        }
    }

    /**
     * Runs from the constructor. Each record is put into paramsByPackage when the task emits,
     * overwriting any entry with the same package name.
     */
    private void loadDownloadsFromDb() {
        DownloadAppsTask downloadAppTask = new DownloadAppsTask();
        downloadAppTask.execute().subscribe(new Consumer<ArrayList<AppParams>>() {
            @Override
            public void accept(ArrayList<AppParams> appParamsList) {
                if (appParamsList != null) {
                    LiveLog.info(TAG, "loadDownloadApps from db size:" + appParamsList.size());
                    for (AppParams appParams : appParamsList) {
                        LiveLog.info(TAG, "loadDownloadApps from db:" + appParams);
                        // a download still marked as running is restored as paused, or as complete once fully loaded
                        if (appParams.downloadState == 0) {
                            // For example, a record in state 0 with progress 40 becomes 1, and one
                            // with progress 100 becomes 3.
                            appParams.downloadState = appParams.mProgress < 100 ? 1 : 3;
                        }
                        paramsByPackage.put(appParams.mPackageName, appParams);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                LiveLog.warn(TAG, "loadDownloadApps exception:" + e.toString());
            }
        });
    }

    /**
     * Both arguments must be non-null. The file check runs on the background scheduler and the
     * result is handled on the main thread, so the install call and listener callbacks happen
     * there.
     */
    private void checkAppSign(final AppParams appParams, final AppSign appSign) {
        LiveLog.info(TAG, "checkAppSign start:" + appSign);
        if (appParams != null && appSign != null) {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) {
                    String apkPath = buildApkPath(appParams.mAppId, appParams.mUrl);
                    int result = appSign.checkFileSign(apkPath);
                    LiveLog.info(TAG, "checkAppSign result=" + result);
                    emitter.onNext(result);

                    emitter.onComplete();
                }
            })
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer res) {
                            // A result of 0 installs the APK and keeps the record. Any other value
                            // is recorded in errCode and errMsg, reported as a cancel, and the
                            // database row, APK file and map entry are removed.
                            if (res == 0) {
                                ApkFileHelper.installApk(buildApkPath(appParams.mAppId, appParams.mUrl));
                                appParams.errCode = res;
                                statsReporter.reportStateChange(appParams);
                                LiveLog.info(TAG, "checkAppSign success");
                            } else {//检查失败，删除下载记录和apk文件
                                appParams.errCode = res;
                                appParams.errMsg = "checkAppSign error";
                                statsReporter.reportCancel(appParams);
                                LiveLog.warn(TAG, "checkAppSign fail result=" + res);
                                deleteDownloadFromDb(appParams.mPackageName);
                                deleteApkFile(appParams);
                                paramsByPackage.remove(appParams.mPackageName);
                            }

                            // Listeners get the raw check result in both branches, after the
                            // record has already been kept or removed.
                            for (AppReportCallback<AppParams> listener : listeners) {
                                listener.onReportAppParams(res, appParams);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            LiveLog.warn(TAG, "checkAppSign exception:" + throwable.toString());
                        }
                    });
        } else {
            LiveLog.warn(TAG, "checkAppSign params error");
        }
    }

    /**
     * Empty names are skipped; the deletion result is only logged.
     */
    private void deleteDownloadFromDb(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            DeleteDownloadAppTask deleteDownloadTask = new DeleteDownloadAppTask(packageName);
            deleteDownloadTask.execute().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) {
                    LiveLog.info(TAG, "deleteDownload result:" + result);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    LiveLog.warn(TAG, "deleteDownload exception:" + e.toString());
                }
            });
        }
    }

    /**
     * Handled as download completion: it marks the record as progress 100, state 3 with no error,
     * persists it, notifies listeners, then starts the optional auto-install.
     */
    @Override
    public void onStart(DownloadTask<AppParams> request) {
        if (request != null && request.getData() != null) {
            AppParams params = request.getData();
            String mPackageName = params.mPackageName;
            // Swaps in the stored instance for the package when there is one, so the changes below
            // update the shared record rather than a copy.
            if (mPackageName != null && paramsByPackage.get(mPackageName) != null) {
                params = paramsByPackage.get(mPackageName);
            }
            LiveLog.info(TAG, "onDownloadComplete appId=" + params.mAppId);
            // Posted before the fields below are set, so the notification carries the values held
            // before this update.
            notifySystemBar(8, params);
            params.errCode = 0;
            params.errMsg = "";
            params.mProgress = 100;
            params.downloadState = 3;
            //更新downloadRequest中数据
            request.setData(params);
            // A null package name skips the map; the record is still saved and sent to listeners.
            if (params.mPackageName != null) {
                paramsByPackage.put(params.mPackageName, params);
            }
            saveToDb(params);

            for (AppReportCallback<AppParams> listener : listeners) {
                listener.onStart(request);
            }
            // Runs after the record is saved and listeners are told, so a failed signature check
            // can then remove the already-saved record.
            startAutoInstall(params);

            statsReporter.onFinish(request);
        } else {
            LiveLog.warn(TAG, "onDownloadComplete error, request is null");
        }
    }

    /**
     * Handled as a pause: it sets state 1, clears the error, persists the record, tells listeners,
     * and reports a cancel with the updated data.
     */
    @Override
    public void onFinish(DownloadTask<AppParams> request) {
        if (request != null && request.getData() != null) {
            AppParams params = request.getData();
            String mPackageName = params.mPackageName;
            if (mPackageName != null && paramsByPackage.get(mPackageName) != null) {
                params = paramsByPackage.get(mPackageName);
            }
            LiveLog.info(TAG, "onDownloadPaused appId=" + params.mAppId);

            notifySystemBar(32, params);
            params.downloadState = 1;
            params.errCode = 0;
            params.errMsg = "";
            //更新downloadRequest中数据
            request.setData(params);
            if (params.mPackageName != null) {
                paramsByPackage.put(params.mPackageName, params);
            }
            saveToDb(params);

            for (AppReportCallback<AppParams> listener : listeners) {
                listener.onFinish(request);
            }

            statsReporter.reportCancel(request.getData());
        } else {
            LiveLog.warn(TAG, "onDownloadPaused error, request or app params is null");
        }
    }

    /**
     * The failure is logged with the task's own app id. State 6, the error code and the message
     * are stored on the shared record before it is saved and passed on.
     */
    @Override
    public void onError(DownloadTask<AppParams> request, int errorCode, String errorMessage) {
        if (request != null && request.getData() != null) {
            AppParams requestParams = request.getData();
            String mPackageName = requestParams.mPackageName;
            AppParams params = requestParams;
            if (mPackageName != null && paramsByPackage.get(mPackageName) != null) {
                params = paramsByPackage.get(mPackageName);
            }
            LiveLog.warn(TAG, "onDownloadFailed appId=" + requestParams.mAppId + ",errorCode=" + errorCode + ",errorMessage=" + errorMessage);

            notifySystemBar(16, params);
            params.downloadState = 6;
            params.errCode = errorCode;
            params.errMsg = errorMessage;
            //更新downloadRequest中数据
            request.setData(params);
            if (params.mPackageName != null) {
                paramsByPackage.put(params.mPackageName, params);
            }
            saveToDb(params);

            for (AppReportCallback<AppParams> listener : listeners) {
                listener.onError(request, errorCode, errorMessage);
            }
            statsReporter.onError(request, errorCode, errorMessage);
        } else {
            LiveLog.warn(TAG, "onDownloadFailed error, request or app params is null");
        }
    }

    /**
     * Runs on the background executor. It rebuilds the path from appId and URL and deletes the
     * file only when the path is non-empty and the file exists.
     */
    public void deleteApkFile(final AppParams appParams) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String absPath = buildApkPath(appParams.mAppId, appParams.mUrl);
                if (!TextUtils.isEmpty(absPath)) {
                    File file = new File(absPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }, 5, null, false);
    }

    /**
     * When flag 2 is set and Wi-Fi is not connected, the task is removed instead of being updated.
     */
    @Override
    public void onProgress(DownloadTask<AppParams> request, long totalSize, long downloadedSize, int progress) {
        if (request != null && request.getData() != null) {
            AppParams params = request.getData();
            String mPackageName = params.mPackageName;
            if (mPackageName != null && paramsByPackage.get(mPackageName) != null) {
                params = paramsByPackage.get(mPackageName);
            }
            LiveLog.info(TAG, "onProgress appId=" + params.mAppId + ",mTotalBytes=" + totalSize + ",progress=" + progress);
            Context context = LiveAssistantApplication.getInstance().getApplicationContext();
            if (params.getFlagEnable(2) && !NetworkUtils.isWifiConnected(context)) {//数据下载中使用流量，暂停下载
                LiveLog.info(TAG, "download request is paused because of app download require wifi");
                // Returns before the state is updated, saved or sent to listeners, so the stored
                // record keeps its previous progress and state.
                DownloadManager.getInstance(context).removeRequest(request);
                return;
            }

            notifySystemBar(4, params);
            // State 0 marks a running download; loadDownloadsFromDb turns it into 1 or 3 on the
            // next start.
            params.downloadState = 0;
            params.mProgress = progress;
            params.errCode = 0;
            params.errMsg = "";
            //更新downloadRequest中数据
            request.setData(params);
            if (params.mPackageName != null) {
                paramsByPackage.put(params.mPackageName, params);
            }
            saveToDb(params);

            for (AppReportCallback<AppParams> listener : listeners) {
                listener.onProgress(request, totalSize, downloadedSize, progress);
            }

            statsReporter.onProgress(request, totalSize, downloadedSize, progress);
        } else {
            LiveLog.warn(TAG, "onProgress error, request or app params is null");
        }
    }

    @Override
    public void onPackageChanged(int installType, String packageName) {
        LiveLog.info(TAG, "onInstall installType=" + installType + ",packageName=" + packageName);
        // Cleanup runs only for event types 6 (added) and 13 (replaced) and only for a package in
        // the map. Type 9 (removed) and untracked packages go only to the listeners below.
        if ((installType == 6 || installType == 13) && (!TextUtils.isEmpty(packageName) && paramsByPackage.containsKey(packageName))) {
            AppParams params = paramsByPackage.get(packageName);
            statsReporter.reportResult(installType, params);
            deleteDownloadFromDb(packageName);
            deleteApkFile(params);
            paramsByPackage.remove(packageName);
        }
        // Every event is forwarded, whether or not it matched a tracked package.
        for (AppReportCallback<AppParams> listener : listeners) {
            listener.onReportMessage(installType, packageName);
        }
    }
}
