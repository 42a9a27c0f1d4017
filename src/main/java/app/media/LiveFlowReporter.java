/*
 * Sends periodic push-flow reports to the server and lets each response reschedule the timer. On
 * every tick of the RxJava interval armed by start, reportFlow packages the shared LiveMonitor
 * flowReport, its reportCount and the current uid into a ReportPushFlowTask. The integer the task
 * emits goes to setInterval, which restarts the timer at a new period or stops it. reportLiveState
 * sends a one-off report after stamping live info and a state into the same shared report. The
 * only state held here is the subscription and the last period.
 */
package app.media;

import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport.SPushFlowReportItem;

import app.util.rx.SchedulerProvider;
import live.push.machine.LiveManager;
import app.live.request.ReportPushFlowTask;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

/**
 * 流媒体x秒上报服务器一次数据
 */

public class LiveFlowReporter {

    public static String TAG = "LiveFlowReporter";

    /**
     * Floor for the period in seconds. start raises anything below it to it, and setInterval
     * ignores running-time values of 0 and 1.
     */
    private static final int MIN_INTERVAL_SECONDS = 2;

    private Disposable disposable;

    /**
     * Last period in seconds. start() with no argument reuses it, and setInterval compares against
     * it to skip a restart at an unchanged period.
     */
    private int interval;

    /**
     * Running means a subscription is held and it is not disposed.
     */
    public boolean isRunning() {
        return null != disposable && !disposable.isDisposed();
    }

    /**
     * Returns null, not an empty observable, when LiveMonitor holds no flow report, so every
     * caller must check before subscribing. Otherwise it captures the report, count and uid at
     * call time in a new task, logs each field, and returns the task's observable.
     */
    public Observable<Integer> reportFlow() {
        if (LiveMonitor.getInstance().flowReport == null) {
            LiveLog.info(TAG, "null == LiveMonitor.getInstance().mSPushFlowReportItem");
            return null;
        }
        SPushFlowReportItem flowReport = LiveMonitor.getInstance().flowReport;
        int reportCount = LiveMonitor.getInstance().reportCount;
        long uid = LiveManager.getCurrentUid();
        ReportPushFlowTask reportPushFlowTask = new ReportPushFlowTask(flowReport, reportCount, uid);
        LiveLog.info(TAG, "ui:", flowReport.ui, ", count:", reportCount, ", uid:", uid,
                ", adjust_strategy:", flowReport.adjust_strategy,
                ", speed:", flowReport.speed,
                ", ibr:", flowReport.ibr,
                ", current_bitrate:", flowReport.current_bitrate,
                ", init_resolution:", flowReport.init_resolution,
                ", current_resolution:", flowReport.current_resolution,
                ", video_rate:", flowReport.video_rate,
                ", audio_rate:", flowReport.audio_rate,
                ", fps:", flowReport.fps,
                ", que:", flowReport.que,
                ", jit:", flowReport.jit,
                ", drp:", flowReport.drp,
                ", server_ip:", flowReport.server_ip,
                ", maxbr:", flowReport.maxbr,
                ", minbr:", flowReport.minbr,
                ", av:", flowReport.av,
                ", md:", flowReport.md,
                ", cn:", flowReport.cn,
                ", pid:", flowReport.pid,
                ", sid:", flowReport.sid,
                ", sr:", flowReport.sr,
                ", egame_id:", flowReport.egame_id,
                ", app_cpu:", flowReport.app_cpu,
                ", sys_cpu:", flowReport.sys_cpu,
                ", pss:", flowReport.pss,
                ", memory:", flowReport.memory,
                ", temperature:", flowReport.temperature,
                ", push_url:", flowReport.push_url,
                ", sdk:", flowReport.sdk,
                ", init_fps:", flowReport.init_fps,
                ", rich_json:", flowReport.rich_json
        );
        return reportPushFlowTask.execute();
    }

    /**
     * Restarts at the stored period. Before any period is set the field is 0, which start(int)
     * raises to the two-second floor.
     */
    public void start() {
        start(interval);
    }

    public void stop() {
        if (isRunning()) {
            disposable.dispose();
            disposable = null;
            LiveLog.info(TAG, "stop() called");
        }
    }

    /**
     * One-off report that does nothing without a flow report. Otherwise it copies pid, sid and
     * push URL when LiveManager has live info, sets streamSource to 1 in record mode and 0
     * otherwise, and writes the state into rich_json. Example: liveState 2 gives {"live_state":2}.
     * The emitted code is dropped, so unlike timer reports it never changes the period, and errors
     * are only logged.
     */
    void reportLiveState(int liveState) {
        if (LiveMonitor.getInstance().flowReport != null) {
            LiveApplyRspInfo liveInfo = LiveManager.getInstance().getLiveInfo();
            if (liveInfo != null) {
                LiveMonitor.getInstance().flowReport.pid = liveInfo.pid;
                LiveMonitor.getInstance().flowReport.sid = liveInfo.sid;
                LiveMonitor.getInstance().flowReport.push_url = liveInfo.pushUrl;
            }
            LiveMonitor.getInstance().flowReport.streamSource = LiveManager.getInstance().isRecordMode() ? 1 : 0;
            LiveMonitor.getInstance().flowReport.rich_json = "{\"live_state\":" + liveState + "}";
            // Incremented before reportFlow reads it, so this report carries the new count.
            LiveMonitor.getInstance().reportCount++;
            reportFlow().subscribe(new io.reactivex.functions.Consumer<Integer>() {
                @Override
                public void accept(Integer integer) {
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LiveLog.info(TAG, "reportOnce throwable:" + throwable);
                }
            });
        }
    }

    public void start(int interval) {
        // A second start while running is ignored, even with a different period, so setInterval is
        // the way to change it. Example of the clamp below: 0, 1 and 2 all become 2, while 5 stays
        // 5.
        if (!isRunning()) {
            if (interval <= MIN_INTERVAL_SECONDS) {
                interval = MIN_INTERVAL_SECONDS;
            }

            this.interval = interval;

            // Observable.interval first fires after one full period, not immediately, on the
            // scheduler from SchedulerProvider.
            disposable = Observable.interval(interval, TimeUnit.SECONDS, SchedulerProvider.getScheduler())
                    .subscribeWith(new DisposableObserver<Long>() {

                        @Override
                        public void onComplete() {
                            LiveLog.info(TAG, "start onComplete() called");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LiveLog.info(TAG, "start onError() called with: e = [" + e + "]");
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Each emitted value sends one report, when the monitor has one, and feeds
                            // the returned code into setInterval, so the response can retune or end the schedule.
                            Observable<Integer> report = reportFlow();
                            if (report == null) {
                                return;
                            }
                            report.subscribe(new DisposableObserver<Integer>() {

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    LiveLog.info(TAG, "report onError() called with: e = [" + e + "]");
                                }

                                @Override
                                public void onNext(Integer code) {
                                    setInterval(code);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * While running, a value that differs from the current period and is at least 2 restarts the
     * timer at that period, and a negative value stops it. An equal value, 0 or 1 changes nothing.
     * Example with period 2: 10 restarts at 10 s, 1 keeps 2 s, and -1 stops. While stopped, the
     * value is only stored for start(), which clamps it.
     */
    public void setInterval(int interval) {
        if (isRunning()) {
            if (interval != this.interval && interval >= MIN_INTERVAL_SECONDS) {
                LiveLog.info(TAG, "setInterval() called with: interval = [" + interval + "]");
                stop();
                start(interval);
            } else if (interval < 0) {
                stop();
            }
        } else {
            this.interval = interval;
        }
    }
}
