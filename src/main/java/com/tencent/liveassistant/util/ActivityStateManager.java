/*
 * Logs statistic events with the channel set by init, and times duration events: startDuration
 * stores a start time per event name, and endDuration removes it and logs the elapsed milliseconds
 * as the "duration" property. Activity resume and pause feed this timing, using the activity's
 * class name as the event. One shared instance holds the start times.
 */
package com.tencent.liveassistant.util;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import app.media.LiveLog;

/**
 * 统计事件：自定义事件（事件名和属性）、时长事件、页面的可见时长。每条记录写入日志，带渠道号。
 */
public class ActivityStateManager {

    private static final String TAG = "ActivityStateManager";
    private static final ActivityStateManager INSTANCE = new ActivityStateManager();

    /**
     * Static and shared by every report; it stays empty until init, and a null channel is also
     * stored as empty.
     */
    private static String channel = "";
    /**
     * Maps an event name to elapsedRealtime at its start, guarded by locking on the map itself; a
     * second start of the same event overwrites the first.
     */
    private final Map<String, Long> durationStarts = new HashMap<>();

    public static ActivityStateManager getInstance() {
        return INSTANCE;
    }

    public static void init(String appChannel) {
        channel = appChannel == null ? "" : appChannel;
    }

    public void report(String event, Properties properties) {
        LiveLog.info(TAG, "event=" + event + ", channel=" + channel + ", properties=" + properties);
    }

    /**
     * 只带一个属性的事件，key 为空时不带属性
     */
    public void report(String event, String key, Object value) {
        Properties properties = new Properties();
        if (key != null && value != null) {
            properties.setProperty(key, String.valueOf(value));
        }
        report(event, properties);
    }

    public void startDuration(String event, Properties properties) {
        synchronized (durationStarts) {
            durationStarts.put(event, SystemClock.elapsedRealtime());
        }
    }

    /**
     * 上报从 startDuration 起的时长（毫秒），没有开始过则不上报
     */
    public void endDuration(String event, Properties properties) {
        Long start;
        synchronized (durationStarts) {
            start = durationStarts.remove(event);
        }
        if (start != null) {
            Properties all = properties == null ? new Properties() : properties;
            // This is written into the caller's Properties object when one is given; e.g. a start
            // at 10000 ms and an end at 12500 ms log duration=2500.
            all.setProperty("duration", String.valueOf(SystemClock.elapsedRealtime() - start));
            report(event, all);
        }
    }

    public void onActivityResume(Activity activity) {
        startDuration(activity.getClass().getName(), null);
    }

    public void onActivityPause(Activity activity) {
        endDuration(activity.getClass().getName(), null);
    }
}
