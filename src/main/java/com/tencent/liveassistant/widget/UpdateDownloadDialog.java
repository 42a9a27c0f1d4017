/*
 * Drives an in-app update dialog that downloads an APK and then offers to install it. create fills
 * the fields, and show2 builds a CustomDialog in either forced mode 1 (not cancelable, no negative
 * button) or suggested mode 2. The dialog is cached in dialogRef, so later calls reuse and reset
 * it instead of building another. The download button goes through checkNetworkAndDownload, which
 * starts at once on Wi-Fi or after a confirmation dialog on other networks. startDownloadTask then
 * registers this object with the DownloadManager, and the listener callbacks rewrite the cached
 * dialog's message, progress and button.
 */
package com.tencent.liveassistant.widget;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.util.ApkFileHelper;
import com.tencent.liveassistant.util.DialogUtil;

import java.io.File;
import java.lang.ref.WeakReference;

import app.media.LiveLog;
import app.util.network.NetworkStateHolder;
import app.util.NetworkUtils;
import downloader.DownloadTaskListener;
import downloader.DownloadManager;
import downloader.DownloadTask;

public class UpdateDownloadDialog implements DownloadTaskListener {

    private static final String TAG = "GrayDialog";
    /**
     * A weak reference does not keep the dialog or context alive, so every use checks for null;
     * dialogRef stays null until show2 first builds a dialog.
     */
    private WeakReference<CustomDialog> dialogRef;
    private WeakReference<Context> contextRef;

    /**
     * The download destination and the check for an already downloaded APK both derive their path
     * from this id through ApkFileHelper.getApkPath.
     */
    private int fileId;
    /**
     * 升级模式 1：强制升级 2：建议升级
     */
    private int mode;
    private String downloadUrl;
    private String savePath;
    private String title;
    private String message;
    private DialogInterface.OnClickListener cancelClickListener;
    /**
     * Created by the first show2 call and reused when a cached dialog is reset to its download
     * state.
     */
    private DialogInterface.OnClickListener downloadClickListener;

    public static UpdateDownloadDialog create(Context mContext, String url, String path, int mode, int fileId, String title, String message) {

        UpdateDownloadDialog downloadDialog = new UpdateDownloadDialog(mContext, mode);
        downloadDialog.setDownloadUrl(url);
        downloadDialog.setSavePath(path);
        downloadDialog.setTitle(title);
        downloadDialog.setMessage(message);
        downloadDialog.setFileId(fileId);
        return downloadDialog;
    }

    UpdateDownloadDialog(Context context,int mode) {
        this.downloadUrl = "";
        this.savePath = "";
        this.title = "";
        this.message = "";
        this.mode = mode;
        // A null context leaves contextRef null, and show2 then logs and shows nothing.
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }
    }

    /**
     * 开始下载
     */
    private void startDownloadTask() {
        // Needs the dialog built by show2, because the progress and the stop button are shown on
        // it.
        if (dialogRef == null || dialogRef.get() == null) {
            LiveLog.error(TAG, "onStartDownload error, dialog is null");
            return;
        }

        // The file goes to the id-derived APK path, while savePath is only handed to installApk
        // later.
        DownloadTask task = new DownloadTask<>(downloadUrl)
                .setDestinationPath(ApkFileHelper.getApkPath(fileId))
                .setPriority(2)
                .addListener(this);
        DownloadManager.getInstance(LiveAssistantApplication.getInstance()).addRequest(task);
        dialogRef.get().showProgress();
        dialogRef.get().setMessage("直播助手下载中.... ");
        // The positive button becomes a stop button that pauses the task by its URL. In mode 1 it
        // then restores the download button, hides progress and puts back the original message; in
        // mode 2 it dismisses the dialog if it is showing; any other mode only pauses.
        dialogRef.get().setPositiveButton(R.string.stop_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DownloadManager.getInstance(LiveAssistantApplication.getInstance()).pauseByUrl(downloadUrl);
                if (dialog instanceof CustomDialog) {
                    if (mode == 1) {
                        CustomDialog customDialog = (CustomDialog) dialog;
                        customDialog.setPositiveButton(R.string.download, downloadClickListener);
                        customDialog.hideProgress();
                        customDialog.setMessage(message);
                    } else if (mode == 2 && dialog != null && dialog instanceof CustomDialog && ((CustomDialog) dialog).isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    private void showForceDialog() {
        // Dialogs need a window tied to an Activity, so a cleared or Application context aborts
        // before anything is built.
        if (contextRef == null || contextRef.get() == null) {
            LiveLog.error(TAG, "showForceGrayDialog error because of context is null");
            return;
        }
        if (contextRef.get() instanceof Application) {
            LiveLog.error(TAG, "showForceGrayDialog error because of context is AppcalitionContext");
            return;
        }
        // Reuse path: if the APK file is absent, the cached dialog returns to its download state;
        // if the file is present, the dialog is left as it is.
        if (dialogRef != null && dialogRef.get() != null) {
            if (!new File(ApkFileHelper.getApkPath(fileId)).exists()) {
                if (dialogRef != null && dialogRef.get() != null) {
                    dialogRef.get().setMessage(message);
                    dialogRef.get().hideProgress();
                    dialogRef.get().setPositiveButton(R.string.download, downloadClickListener);
                }
            }
        } else {
            downloadClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkNetworkAndDownload();
                }
            };
            // In forced mode the cancel action does nothing, and the negative button is hidden
            // below.
            cancelClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            CustomDialog gameDialog = DialogUtil.createIntButtonDialog(contextRef.get(), title, message,
                    R.string.cancel, R.string.download, downloadClickListener, cancelClickListener);
            gameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
            // An APK already on disk skips the download step: the dialog opens in its finished
            // state with an install button.
            if (new File(ApkFileHelper.getApkPath(fileId)).exists()) {
                gameDialog.setMessage("下载完成");
                gameDialog.setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApkFileHelper.installApk(savePath, fileId);
                    }
                });
            }

            // Forced mode: back and outside touches do not close the dialog, and the negative
            // button is hidden.
            gameDialog.setCanceledOnTouchOutside(false);
            gameDialog.setCancelable(false);
            gameDialog.hideNegativeButton();
            gameDialog.showProgress();
            gameDialog.show();
            dialogRef = new WeakReference<>(gameDialog);
        }
        // Covers the reuse path, where a cached dialog may exist but not be showing.
        if (dialogRef != null && dialogRef.get() != null) {
            if (!dialogRef.get().isShowing()) {
                dialogRef.get().show();
            }
        }
    }

    private void showNormalDialog() {
        if (contextRef == null || contextRef.get() == null) {
            LiveLog.error(TAG, "showNormalGrayDialog error because of context is null");
            return;
        }
        if (contextRef.get() instanceof Application) {
            LiveLog.error(TAG, "showNormalGrayDialog error because of context is AppcalitionContext");
            return;
        }
        // Same reset as the forced path, except that the negative button is shown again.
        if (dialogRef != null && dialogRef.get() != null) {
            if (!new File(ApkFileHelper.getApkPath(fileId)).exists()) {
                dialogRef.get().setMessage(message);
                dialogRef.get().showNegativeButton();
                dialogRef.get().hideProgress();
                dialogRef.get().setPositiveButton(R.string.download, downloadClickListener);
            }
        } else {
            downloadClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkNetworkAndDownload();
                }
            };
            // In suggested mode, cancel logs the choice and closes the dialog itself.
            cancelClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LiveLog.info(TAG, "update cancel because of user cancel");
                    dialog.dismiss();
                }
            };
            CustomDialog gameDialog = DialogUtil.createIntButtonDialog(contextRef.get(), title, message,
                    R.string.cancel, R.string.download, downloadClickListener, cancelClickListener);
            if (new File(ApkFileHelper.getApkPath(fileId)).exists()) {
                gameDialog.setMessage("下载完成");
                gameDialog.setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApkFileHelper.installApk(savePath, fileId);
                    }
                });
                // Progress is shown only when the APK is already present; a fresh dialog starts
                // without it.
                gameDialog.showProgress();
            }
            gameDialog.applyDefaultStyle();
            gameDialog.setAutoDismiss(false);
            dialogRef = new WeakReference<>(gameDialog);
        }
        // Both branches leave dialogRef set by this point, so it is read without a null check.
        if (!dialogRef.get().isShowing()) {
            dialogRef.get().show();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Modes other than 1 and 2 show nothing.
     */
    public void show2() {
        if (mode == 1) {
            showForceDialog();
        } else if (mode == 2) {
            showNormalDialog();
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 检测网络，wifi直接下载，非wifi 重复确认
     */
    private void checkNetworkAndDownload() {
        // With no connection, a toast is shown and nothing starts.
        if (!NetworkUtils.isNetworkAvailable(LiveAssistantApplication.getInstance())) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "断网了，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (NetworkStateHolder.getInstance(LiveAssistantApplication.getInstance()).isWifi()) {
            LiveLog.info(TAG, "start download on wifi network");
            startDownloadTask();
        } else {
            // Starts the download after the user confirms. It fills the argument position that
            // downloadClickListener takes in the update dialogs, and the other listener only logs.
            DialogInterface.OnClickListener mCancelClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LiveLog.info(TAG, "user ensure download on not wifi network");
                    startDownloadTask();
                }
            };
            DialogInterface.OnClickListener mConfirmClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LiveLog.info(TAG, "user cancel download because current network isn't wifi");
                }
            };
            // Built on the Activity held in contextRef, which must still be alive at this point.
            CustomDialog mWifiNetworkDialog = DialogUtil.createIntButtonDialog(contextRef.get(), "确认下载", "确认使用数据流量进行下载吗？", R.string.cancel, R.string.download, mCancelClickListener, mConfirmClickListener);
            mWifiNetworkDialog.applyDefaultStyle();
            mWifiNetworkDialog.show();
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Replaces the dialog message with a paused notice when the download manager reports the task
     * finished.
     */
    @Override
    public void onFinish(DownloadTask downloadTask) {
        LiveLog.debug(TAG, "onDownloadPaused");
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().setMessage("下载暂停");
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only hides the dialog; dialogRef still refers to it, so a later show2 reuses and resets it.
     */
    public void dismiss2() {
        if (dialogRef != null && dialogRef.get() != null) {
            if (dialogRef.get().isShowing()) {
                dialogRef.get().dismiss();
            }
        }
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * When the download manager calls onStart, the dialog switches to its completed state: the
     * message changes, and the positive button installs the APK using savePath and fileId.
     */
    @Override
    public void onStart(DownloadTask downloadTask) {
        LiveLog.debug(TAG, "onDownloadComplete");
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().setMessage("下载完成");
            dialogRef.get().setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ApkFileHelper.installApk(savePath, fileId);
                }
            });
        }
    }

    @Override
    public void onError(DownloadTask downloadTask, int errorCode, String msg) {
        LiveLog.debug(TAG, "onDownloadFailed " + msg + " errorCode:" + errorCode);
        // Only the message changes on failure; the positive button is left as it was.
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().setMessage("下载失败");
        }
    }

    @Override
    public void onProgress(DownloadTask downloadTask, long curLength, long totalLength, int progress) {
        LiveLog.debug(TAG, "onProgress：" + progress);
        // The message and the progress bar take the same progress value, shown in the text with a
        // percent sign.
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().setMessage("直播助手下载中.... " + progress + "%");
            dialogRef.get().setProgress(progress);
        }
    }
}
