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
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long duration = getDuration();
            listener.updateNotificationText(duration, format(duration));
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public DurationTimer(DurationListener listener) {
        this.listener = listener;
    }

    /**
     * @param startTime SystemClock.uptimeMillis()下的开始时间
     */
    public void start(long startTime) {
        this.startTime = startTime;
        running = true;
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

    private static String format(long durationMs) {
        long secs = durationMs / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }
}
