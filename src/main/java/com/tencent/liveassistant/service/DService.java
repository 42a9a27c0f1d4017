/*
 * Listens for status bar notifications but leaves both the posted and removed callbacks empty, so
 * every notification is ignored.
 */
package com.tencent.liveassistant.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class DService extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }
}
