/*
 * Reports the current connection info to a server at a fixed period and lets the server's reply
 * set the next period. startWithInterval schedules an RxJava timer on a background scheduler. Each
 * tick reads LiveMonitor's connectInfo, skips the tick when it is null, and runs
 * ReportConnectInfoTask. Each integer the task emits goes to setInterval, which restarts the timer
 * for a new value of at least 2 seconds, stops it for a negative value, and otherwise keeps the
 * current period. The disposable field is the only running state: it must be cleared before a
 * restart, because startWithInterval returns early while a timer is live.
 */
package app.media;

import com.tencent.jaltalor.live.protocol.JaltaLorQosFiveGSpeed.SReportConnectInfoReq;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.live.request.ReportConnectInfoTask;
import app.util.rx.SchedulerProvider;

import java.util.concurrent.TimeUnit;

public class Qos5GReporter {

    public static String TAG = "Qos5GReporter";

    /**
     * Seconds between reports; while stopped it holds whatever setInterval last stored, and
     * startWithInterval clamps it when the timer starts.
     */
    private int interval;

    private static final int MIN_INTERVAL = 2;

    private Disposable disposable;

    public boolean isRunning() {
        return disposable != null && !disposable.isDisposed();
    }

    public void start() {
        startWithInterval(interval);
    }

    public void stop() {
        if (isRunning()) {
            disposable.dispose();
            disposable = null;
            LiveLog.info(TAG, "stop() called");
        }
    }

    public void setInterval(int interval) {
        if (!isRunning()) {
            this.interval = interval;
        } else {
            // Example while running at 5: a reply of 10 restarts at 10, a reply of 1 or 5 keeps 5,
            // and -1 falls to the else branch and stops the timer. stop() must come first because
            // startWithInterval ignores calls while running.
            if (interval != this.interval && interval >= MIN_INTERVAL) {
                LiveLog.info(TAG, "setInterval() called with: interval = [" + interval + "]");
                stop();
                startWithInterval(interval);
            } else {
                LiveLog.info(TAG, "Current interval=" + this.interval + ", not need changed to " + interval);
                if (interval < 0) {
                    stop();
                }
            }
        }
    }

    public void startWithInterval(int interval) {
        if (isRunning()) {
            return;
        }

        // Clamps to at least MIN_INTERVAL, so a stored 0 or 1 becomes 2; Observable.interval then
        // emits its first tick only after one full period.
        this.interval = interval > MIN_INTERVAL ? interval : MIN_INTERVAL;

        disposable = Observable.interval(this.interval, TimeUnit.SECONDS, SchedulerProvider.background())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onComplete() {
                        LiveLog.info(TAG, "onComplete() called");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LiveLog.info(TAG, "onError() called with: e = [" + e + "]");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LiveLog.info(TAG, "onNext() called with: aLong = [" + aLong + "]");
                        SReportConnectInfoReq req = LiveMonitor.getInstance().connectInfo;
                        if (null == req) {
                            LiveLog.info(TAG, "null == LiveMonitor.getInstance().mSReportConnectInfoReq");
                            return;
                        }

                        LiveLog.info(TAG, String.format("Qos5GRequest server[%s:%d] client[%s:%d]",
                                req.connect_ip, req.connect_port, req.private_ip, req.private_port));

                        // This subscription is not held in disposable, so stop() cancels only the
                        // timer; a report already sent can still deliver a value, and setInterval
                        // then only stores it because the reporter is no longer running.
                        new ReportConnectInfoTask(req).execute()
                                .subscribe(new DisposableObserver<Integer>() {
                                    @Override
                                    public void onNext(Integer integer) {
                                        Qos5GReporter.this.setInterval(integer);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (null != e) {
                                            LiveLog.warn(TAG, "report...error=", e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        LiveLog.info(TAG, "report...onCompleted");
                                    }
                                });
                    }
                });
        LiveLog.info(TAG, "start() called with: interval = [" + this.interval + "]");
    }
}
