/*
 * Ticks once a second on the main thread while running, handing the listener the milliseconds
 * since a start time on SystemClock.uptimeMillis and that time formatted. start posts the tick at
 * once, and the tick then reposts itself every INTERVAL_MS. pause and stop remove the tick and
 * clear running, which also makes getDuration return 0.
 */
package com.tencent.liveassistant.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * 每秒把从startTime起的时长（HH:mm:ss）交给listener
 */
public class DurationTimer {
    private static final long INTERVAL_MS = 1000;

    public interface DurationListener {
        void updateNotificationText(long durationMs, String text);
    }

    private final DurationListener listener;
    private String format = "HH:mm:ss";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private boolean running;

    /**
     * Checks running first, so a tick already queued when the timer stops does nothing and does
     * not repost.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long duration = getDuration();
            listener.updateNotificationText(duration, format(duration, format));
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public DurationTimer(DurationListener listener) {
        this.listener = listener;
    }

    /** format: "HH:mm:ss", or "mm:ss" (minutes then count on past 59). */
    public DurationTimer(DurationListener listener, String format) {
        this(listener);
        this.format = format;
    }

    /** Starts ticking from the start time set, or from now when none is set. */
    public void start() {
        // A start time of 0 counts as none set.
        start(startTime != 0 ? startTime : SystemClock.uptimeMillis());
    }

    /** Counts from this start time (SystemClock.uptimeMillis()) on. */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Stops ticking; resume() goes on from the same start time. */
    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        start();
    }

    public void release() {
        stop();
    }

    /**
     * Whole seconds, rounded down; 0 while not running.
     */
    public long getSecondCount() {
        return getDuration() / 1000;
    }

    /**
     * @param startTime SystemClock.uptimeMillis()下的开始时间
     */
    public void start(long startTime) {
        this.startTime = startTime;
        running = true;
        // Removing before posting keeps a single tick chain, so calling start twice does not tick
        // twice a second.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public long getDuration() {
        return running ? SystemClock.uptimeMillis() - startTime : 0;
    }

    /**
     * A format without "HH" gives minutes:seconds, else hours:minutes:seconds; e.g. 3725000 ms is
     * 62:05 or 01:02:05.
     */
    private static String format(long durationMs, String format) {
        long secs = durationMs / 1000;
        if (!format.contains("HH")) {
            return String.format(Locale.US, "%02d:%02d", secs / 60, secs % 60);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }
}
