package com.tencent.wns.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.core.wns.config.AppConfig;

/**
 * The Android service the WNS client binds to: its binder is the NetworkService. While it runs, the
 * servant of the current account sends a heartbeat each period ("HeartbeatInterval", 180 s unless
 * the server's config says otherwise).
 */
public class WnsMain extends Service {
    private static final long DEFAULT_HEARTBEAT_MS = 180000L;
    private static final Handler timer = new Handler(Looper.getMainLooper());
    private static volatile WnsMain running;

    private static final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            NetworkService service = NetworkService.instance;
            AbstractBizServant servant = service == null ? null : service.getBizServant();
            if (servant != null) {
                servant.sendHeartbeat((byte) 3);
            }
            resetHeartbeatTimer();
        }
    };

    /** Starts the heartbeat period again from now. */
    public static void resetHeartbeatTimer() {
        timer.removeCallbacks(heartbeat);
        if (running != null) {
            timer.postDelayed(heartbeat, AppConfig.getInstance().getLong("HeartbeatInterval", DEFAULT_HEARTBEAT_MS));
        }
    }

    /** Stops the running service and its heartbeats. */
    public static void stopService() {
        timer.removeCallbacks(heartbeat);
        WnsMain service = running;
        if (service != null) {
            service.stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
        NetworkService.getInstance().setStartSource(0);
        resetHeartbeatTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            NetworkService.getInstance().setStartSource(intent.getIntExtra("start_source", 0));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return NetworkService.getInstance();
    }

    @Override
    public void onDestroy() {
        timer.removeCallbacks(heartbeat);
        running = null;
        super.onDestroy();
    }
}
