package com.tencent.liveassistant.util;

import java.util.Properties;

import app.media.LiveLog;

/**
 * Custom statistics events of the camera screen (zoom, the PK guest stream): written to the app's
 * log under the tag "StatReporter", one line an event, as "name key=value ...".
 */
public class StatReporter {
    private static final String TAG = "StatReporter";
    private static final StatReporter INSTANCE = new StatReporter();

    public static StatReporter getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String category, String action, Object value) {
        LiveLog.info(TAG, category + " " + action + "=" + value);
    }

    public void reportProperties(String name, Properties properties) {
        LiveLog.info(TAG, name + " " + properties);
    }
}
