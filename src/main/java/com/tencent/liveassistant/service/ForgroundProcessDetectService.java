/*
 * Tracks the package of the app whose window most recently changed state, using accessibility
 * events, in a static field that getCurrentPackage exposes to other code without a service
 * reference.
 */
package com.tencent.liveassistant.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import app.util.EmptyUtil;

import app.media.LiveLog;

public class ForgroundProcessDetectService extends AccessibilityService {
    public static final String TAG = "ForgroundProcessDetectService";
    /**
     * Null until the first usable window event; only ever overwritten, never cleared.
     */
    private static String currentPackage;

    public static String getCurrentPackage() {
        return currentPackage;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return;
        }
        int eventType = event.getEventType();
        switch (eventType) {
            case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
                CharSequence packageName = event.getPackageName();
                // String.valueOf turns a null package name into the string "null" rather than
                // throwing.
                if (!EmptyUtil.isNullOrNullString(String.valueOf(packageName))) {
                     currentPackage = packageName.toString();
                    LiveLog.i(TAG, "current forground package=", currentPackage);
                } else {
                    LiveLog.error(TAG, "current forground package is null");
                }
                break;
        }
    }

    @Override
    public void onInterrupt() {

    }
}
