/*
 * Posts notifications through the system notification manager, creating the high-importance
 * channel CHANNEL_ID on Android 8 and later before each use. show builds a push message's
 * notification whose tap opens JumpActivity with the message's url as data and the message id,
 * param and jump mode as extras, and posts it with the message id as tag; cancel(String) removes
 * it by that tag. showNotification and cancel(int) work on plain numeric ids instead.
 */
package com.tencent.liveassistant.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.JumpActivity;
import com.tencent.liveassistant.notify.NotifyParam;

import app.media.LiveLog;

/**
 * Shows and cancels the app's notifications. A push message's notification is keyed by its message id and
 * opens JumpActivity with its target url, the key and the param.
 */
public class NotificationHelper {
    private static final String TAG = "NotificationHelper";
    public static final String CHANNEL_ID = "channel_id_hight";
    /**
     * Every tagged notification uses this id, so the tag alone tells them apart; a plain
     * notification with id 0 is separate since it has no tag.
     */
    private static final int KEYED_ID = 0;

    /**
     * Created lazily with double-checked locking; volatile makes the new instance visible to other
     * threads.
     */
    private static volatile NotificationHelper instance;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    private NotificationManager manager() {
        Context context = LiveAssistantApplication.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created only when missing, so later calls cost one lookup; before Android
        // 8 there are no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        return manager;
    }

    /** Shows a push message's notification, replacing one with the same message id. */
    public void show(NotifyParam param) {
        Context context = LiveAssistantApplication.getInstance();
        Intent intent = new Intent(context, JumpActivity.class);
        if (!TextUtils.isEmpty(param.target)) {
            intent.setData(Uri.parse(param.target));
        }
        intent.putExtra(JumpActivity.EXTRA_NOTIFY_KEY, param.msgId);
        intent.putExtra(JumpActivity.EXTRA_NOTIFY_PARAM, param);
        intent.putExtra(JumpActivity.EXTRA_JUMP_TYPE, JumpActivity.JUMP_MODE_FROM_NOTIFY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null message id becomes the empty key, which every message without an id shares.
        String key = param.msgId == null ? "" : param.msgId;
        // Using the key's hash as request code gives each message its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras when the same message is shown again.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager();
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(param.title)
                .setContentText(param.content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon)
                .setWhen(param.timestamp)
                .setAutoCancel(true)
                .build();
        LiveLog.info(TAG, "show notification key=" + key);
        manager().notify(key, KEYED_ID, notification);
    }

    public void showNotification(int id, Notification notification) {
        manager().notify(id, notification);
    }

    public void cancel(int id) {
        manager().cancel(id);
    }

    /** Cancels the notification of the message with this id. */
    public void cancel(String key) {
        manager().cancel(key, KEYED_ID);
    }
}
