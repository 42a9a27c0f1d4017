/*
 * Turns package added, replaced and removed broadcasts into event codes 6, 13 and 9 and passes
 * them, with the package name, to registered PackageEventListeners. Each action is handled on the
 * background executor rather than in onReceive, and intents whose data string is empty or does not
 * split into two parts are only logged.
 */
package com.tencent.liveassistant.appreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.media.LiveLog;
import app.util.thread.BackgroundExecutor;

import java.util.ArrayList;

public class PackageChangeReceiver extends BroadcastReceiver {
    protected final String TAG = PackageChangeReceiver.class.getName();
    /**
     * A plain ArrayList; add and remove skip nulls and duplicates.
     */
    private ArrayList<PackageEventListener> listeners = new ArrayList<>();

    public interface PackageEventListener {
        void onPackageChanged(int eventType, String packageName);
    }

    /**
     * Each recognised action schedules one background task that calls every listener in order.
     * Unrecognised actions are ignored.
     */
    @Override
    public void onReceive(Context context, final Intent intent) {
        LiveLog.info(TAG, "onReceive >> " + intent.getAction());
        final String dataString = intent.getDataString();
        if (TextUtils.isEmpty(dataString)) {
            LiveLog.warn(TAG, "onReceive intentPkgNameString == null ");
            return;
        }
        // A data string such as "package:com.example.app" splits into exactly two parts, and the
        // second part is taken as the package name.
        final String[] pkg = dataString.split(":");
        if (2 == pkg.length) {
            final String packageName = pkg[1];
            // Comparing against getAction() will throw if the action is null. Registration in
            // AppDownloadManager only lists the three package actions.
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        LiveLog.info(TAG, "ACTION_PACKAGE_REMOVED >> " + dataString);
                        if (listeners != null && listeners.size() > 0) {
                            for (PackageEventListener listener : listeners) {
                                listener.onPackageChanged(9, packageName);
                            }
                        }
                    }
                }, 5, null, true);

            } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        LiveLog.info(TAG, "ACTION_PACKAGE_REPLACED >> " + dataString);
                        if (listeners != null && listeners.size() > 0) {
                            for (PackageEventListener listener : listeners) {
                                listener.onPackageChanged(13, packageName);
                            }
                        }
                    }
                }, 5, null, true);

            } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        LiveLog.info(TAG, "ACTION_PACKAGE_ADDED >> " + dataString);
                        if (listeners != null && listeners.size() > 0) {
                            for (PackageEventListener listener : listeners) {
                                listener.onPackageChanged(6, packageName);
                            }
                        }
                    }
                }, 5, null, true);
            }
        } else {
            LiveLog.warn(TAG, "onReceive packageName == null " + intent.getDataString());
        }
    }

    /**
     * Listeners registered after a broadcast arrives still see it if they are added before its
     * background task runs, because the list is read when the task runs.
     */
    public void addListener(PackageEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PackageEventListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
