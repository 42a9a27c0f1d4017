/*
 * Polls for the app packages currently in the foreground and hands each poll's list to a listener.
 * schedule starts an RxJava interval on the work scheduler, and each tick runs
 * detectForegroundProcesses. That method takes the package reported by
 * ForgroundProcessDetectService when this app's accessibility service is really enabled, and
 * otherwise scans the running app processes. The subscription field is the only running state:
 * null or disposed means stopped, so stop2 has to run before schedule can start a new period.
 * Names in whiteList are left out of every result.
 */
package com.tencent.liveassistant.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import app.util.rx.SchedulerProvider;
import app.media.LiveLog;

import org.jetbrains.annotations.NotNull;

import com.tencent.liveassistant.service.ForgroundProcessDetectService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import app.util.EmptyUtil;

/**
 * 定时轮询检测当前的活动进程名
 */
public class ForegroundProcDetector {
    private static final String TAG = "ForegroundProcDetector";

    /**
     * Floor in seconds for the polling period, unless a caller passes allowExpend=true; then the
     * floor drops to 1 second.
     */
    private static final int MIN_INTERVAL = 30;

    /**
     * Non-null and not disposed exactly while polling; isRunning reads only this field.
     */
    private Disposable subscription;
    private Context context;
    /**
     * Period in seconds. It holds the clamped value once scheduled, but setInterval2 on a stopped
     * detector stores the raw value, which start2 clamps later.
     */
    private int interval;
    private ForegroundProcessListener listener;
    /**
     * Names to exclude from results; null or empty means nothing is excluded.
     */
    private Set<String> whiteList;

    public ForegroundProcDetector(Context context, ForegroundProcessListener listener) {
        this(context, listener, null);
    }

    public ForegroundProcDetector(Context context, ForegroundProcessListener listener, Set<String> whiteList) {
        this.context = context;
        this.listener = listener;
        this.whiteList = whiteList;
        LiveLog.debug(TAG, "Foreground process detect white list=" + whiteList);
    }

    /**
     * Runs on the work scheduler thread on every tick and builds a list that may be empty but is
     * never null.
     */
    private void detectForegroundProcesses() {
        List<String> foregroundProcs = new ArrayList<>();

        // The accessibility route yields at most one name. It is used only when the service is
        // enabled and has reported a non-empty package; otherwise the process scan below runs.
        if (SettingUtil.isAccessibilitySettingsReallyOn(context)
                && !EmptyUtil.isNullOrNullString(ForgroundProcessDetectService.getCurrentPackage())) {
            String currentPkg = ForgroundProcessDetectService.getCurrentPackage();
            LiveLog.debug(TAG, "get forground process name from accessibility service=", currentPkg);
            if (EmptyUtil.isEmptyCollection(whiteList) || !whiteList.contains(currentPkg)) {
                foregroundProcs.add(currentPkg);
            }
        } else {
            AndroidProcesses.setLoggingEnabled(false);
            List<AndroidAppProcess> runningProcs = AndroidProcesses.getRunningAppProcesses();
            if (!EmptyUtil.isEmptyCollection(runningProcs)) {
                PackageManager pm = context.getPackageManager();
                for (AndroidAppProcess procInfo : runningProcs) {
                    String procName = procInfo.name;
                    // foreground, not a ":" sub-process, not white-listed, and has a launch UI
                    if (procInfo.foreground && !procName.contains(":")
                            && (EmptyUtil.isEmptyCollection(whiteList) || !whiteList.contains(procName))
                            && pm.getLaunchIntentForPackage(procInfo.getPackageName()) != null) {
                        foregroundProcs.add(procName);
                    }
                }
            }
        }

        // Without a listener the computed list is dropped and only a hint is logged.
        if (listener != null) {
            LiveLog.debug(TAG, "detected: " + foregroundProcs.size() + " processes");
            listener.onForegroundProcesses(foregroundProcs);
        } else {
            LiveLog.debug(TAG, "Please set a listener to get the results");
        }
    }

    // 启动轮训检测进程
    public void start2() {
        // Applies the 30-second floor to the stored interval, e.g. after setInterval2(true, 5)
        // while stopped, start2 polls every 30 seconds; it has no effect while already running.
        schedule(false, interval);
    }

    // 取消轮训检测进程
    public void stop2() {
        if (isRunning()) {
            subscription.dispose();
            subscription = null;
            LiveLog.debug(TAG, "stop() called");
        }
    }

    /**
     * While running, allowExpend=true always restarts with the new period (floor 1 s). Otherwise
     * the change is accepted only if it differs from the current period and is at least 30, e.g.
     * 20 is refused and the old period kept.
     */
    public void setInterval2(boolean allowExpend, int interval) {
        if (isRunning()) {
            boolean ok;
            if (allowExpend) {
                ok = true;
            } else {
                ok = interval != this.interval && interval >= MIN_INTERVAL;
            }
            if (ok) {
                LiveLog.debug(TAG, "setInterval() called with: interval = [" + interval + "]");
                // stop2 must come first, because schedule does nothing while the subscription is
                // live.
                stop2();
                schedule(allowExpend, interval);
            } else {
                LiveLog.debug(TAG, "Current interval=" + this.interval + ", not need changed to " + interval);
            }
        } else {
            // Stored unclamped; the floor is applied when schedule runs.
            this.interval = interval;
        }
    }

    /**
     * Starts polling only when stopped; calling it while running keeps the old period even if
     * interval differs.
     */
    public void schedule(boolean allowExpend, int interval) {
        if (!isRunning()) {
            if (allowExpend) {
                // E.g. 0 or a negative value becomes 1.
                this.interval = interval < 1 ? 1 : interval;
            } else {
                // E.g. 10 becomes 30, while 45 stays 45.
                this.interval = interval <= MIN_INTERVAL ? MIN_INTERVAL : interval;
            }
            // Observable.interval waits one full period before its first tick, so the first result
            // arrives after this.interval seconds, not at once.
            subscription = Observable.interval(this.interval, TimeUnit.SECONDS, SchedulerProvider.getWorkScheduler())
                    .subscribeWith(new DisposableObserver<Long>() {
                @Override
                public void onNext(Long aLong) {
                    LiveLog.debug(TAG, "onNext() called with: aLong = [" + aLong + "]");
                    detectForegroundProcesses();
                }

                @Override
                public void onError(Throwable e) {
                    LiveLog.debug(TAG, "onError() called with: e = [" + e + "]");
                }

                @Override
                public void onComplete() {
                    LiveLog.debug(TAG, "onComplete() called");
                }
            });
            LiveLog.debug(TAG, "start() called with: interval = [" + this.interval + "]");
        }
    }

    public boolean isRunning() {
        return subscription != null && !subscription.isDisposed();
    }

    /**
     * Receives each poll's result on the work scheduler thread, so UI work in an implementation
     * needs its own switch to the main thread.
     */
    public interface ForegroundProcessListener {
        void onForegroundProcesses(@NotNull List<String> foregroundProcesses);
    }

}
