/*
 * Runs on the looper it is given and turns each message into one NotificationCompat notification,
 * posted through NotificationHelper. Every message rebuilds the notification from scratch; the
 * shared app-based id is what makes it replace the earlier one.
 */
package com.tencent.liveassistant.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.notify.NotifyParam;
import com.tencent.liveassistant.util.ApkFileHelper;
import com.tencent.liveassistant.util.NotificationHelper;

import java.io.File;

/**
 * Shows the notification of an app download from the messages AppDownloadManager sends: what is
 * the action (2 started, 4 progress, 8 finished, 16 failed, 32 paused), the data's
 * "notice_params" the NotifyParam. One notification per app id, replaced as the download goes on;
 * a finished download's notification opens the installer for the package.
 */
public class NoticeHandler extends Handler {

    public NoticeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        NotifyParam param = (NotifyParam) msg.getData().getSerializable("notice_params");
        if (param == null) {
            return;
        }
        Context context = LiveAssistantApplication.getInstance();
        // The same app id always yields the same id, so each new state replaces the last. The id
        // also serves as the request code of the install PendingIntent.
        int id = ("download:" + param.appId).hashCode();
        String name = param.appName == null ? "" : param.appName;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setWhen(param.time)
                .setContentTitle(name);
        switch (msg.what) {
            case 2:
            case 4:
                // Progress is out of 100 and the notification stays ongoing, so it cannot be
                // swiped away mid-download.
                builder.setContentText(param.title).setProgress(100, param.progress, false).setOngoing(true);
                break;
            case 8:
                builder.setContentText(name).setAutoCancel(true);
                // The tap action is added only if the APK file still exists; otherwise the
                // finished notification has no tap action.
                if (param.apkPath != null && new File(param.apkPath).exists()) {
                    // NEW_TASK is needed to start an activity from the application context, and
                    // the read grant lets the installer open the file URI.
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(ApkFileHelper.getInstallUri(new File(param.apkPath)), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    builder.setContentIntent(PendingIntent.getActivity(context, id, install,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }
                break;
            case 16:
            case 32:
                builder.setContentText(param.title).setAutoCancel(true);
                break;
            // Any other action code posts nothing.
            default:
                return;
        }
        Notification notification = builder.build();
        NotificationHelper.getInstance().showNotification(id, notification);
    }
}
