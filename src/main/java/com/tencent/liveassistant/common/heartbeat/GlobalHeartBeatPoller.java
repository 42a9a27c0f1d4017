/*
 * Drives a repeating heartbeat request. A data provider supplies each request,
 * ReportGlobalHeartBeat sends it, and each reply sets the next delay and the handshake values
 * echoed in the following request. The heartbeat manager drives it through BeatSubscribeDelegate
 * callbacks: a new provider triggers an immediate beat, onBeatStop restarts the timed loop,
 * onReportStart cancels the pending beat, and onReportStop tears everything down. Every
 * requestBeat call disposes the previous subscription, and each success or failure schedules the
 * next beat after reportInterval seconds. Events carried in a reply are posted on the EventBus as
 * a BeatEventMessage.
 */
package com.tencent.liveassistant.common.heartbeat;

import com.tencent.liveassistant.beat.event.BeatEventMessage;
import com.tencent.liveassistant.common.DebugFlags;
import com.tencent.liveassistant.data.model.heartbeat.GlobalBeatRspData;
import com.tencent.liveassistant.data.model.heartbeat.GlobalHeartBeatReqData;
import com.tencent.liveassistant.network.ReportGlobalHeartBeat;

import app.heartbeat.BeatSubscribeDelegate;
import app.heartbeat.GlobalHeartBeatManager;
import app.heartbeat.HeartBeatDataProvider;
import app.media.LiveLog;
import app.util.EmptyUtil;
import app.util.EventBus;
import app.util.SinkLogger;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 直播心跳管理器
 */
public class GlobalHeartBeatPoller implements BeatSubscribeDelegate {

    private static final String TAG = "PollGlobalHeartBeat";

    /**
     * Seconds to wait before the next beat when the server sends no interval, and the base value
     * that failure backoff adds to.
     */
    private static final int DEFAULT_REPORT_INTERVAL = 10;
    /**
     * Upper bound applied to reportInterval when onBeatStop restarts the loop, so a long backoff
     * does not delay the restart.
     */
    private static final int DEFAULT_BACK_INTERVAL = 10;

    private GlobalHeartBeatManager session;
    private ReportGlobalHeartBeat reportRequest;
    private Disposable beatDisposable;
    private HeartBeatDataProvider beatSubscribeDelegate;

    private int reportInterval = DEFAULT_REPORT_INTERVAL;
    /**
     * Consecutive failed beats; it is passed to computeBackoffDelay before being incremented and
     * is reset to 0 by any success.
     */
    private int failureCount = 0;
    /**
     * Handshake state copied from the last reply that carried handshake info and sent back in the
     * next request.
     */
    private long timeStamp;
    private long seq;
    private Map<String, Long> seqList;
    private long autoIncreaseSeq;

    public GlobalHeartBeatPoller(GlobalHeartBeatManager session) {
        this.session = session;
        reportRequest = new ReportGlobalHeartBeat();
    }

    @Override
    public void onBeatStart() {

    }

    @Override
    public void onBeatStop() {
        SinkLogger.info(TAG, "tryResumeGlobalBeatCall");
        // Example: after backoff has raised the interval to 25, the restart waits only 10 seconds.
        if (reportInterval > DEFAULT_BACK_INTERVAL) {
            reportInterval = DEFAULT_BACK_INTERVAL;
        }
        scheduleNextBeat();
    }

    @Override
    public void onReportStart() {
        SinkLogger.info(TAG, "tryPendingGlobalBeatCall");
        // Only cancels the pending beat; the fields stay set, so a later onBeatStop or provider
        // update can start the loop again.
        if (beatDisposable != null) {
            beatDisposable.dispose();
        }

    }

    @Override
    public void onReportStop() {
        if (beatDisposable != null) {
            beatDisposable.dispose();
        }
        // Clearing session makes any later requestBeat return at once, so the loop cannot restart
        // after this.
        beatDisposable = null;
        beatSubscribeDelegate = null;
        reportRequest = null;
        session = null;
    }

    @Override
    public int getReportInterval() {
        return reportInterval;
    }

    @Override
    public void onDelegateUpdated(HeartBeatDataProvider delegate) {
        // Only a different, non-null provider triggers an immediate beat; passing the current one
        // again does nothing.
        if (delegate != null && beatSubscribeDelegate != delegate) {
            beatSubscribeDelegate = delegate;
            beatImmediately();
        }
    }

    @Override
    public void onDelegateReleased(HeartBeatDataProvider delegate) {
        SinkLogger.warn(TAG, "tryReleaseBeatSubscribeDelegate");
        synchronized (GlobalHeartBeatPoller.class) {
            // Clears the field only if the released provider is the current one, so releasing an
            // older provider does not drop a newer one.
            if (beatSubscribeDelegate == delegate) {
                beatSubscribeDelegate = null;
            }
        }
    }

    private void requestBeat(final boolean immediately) {
        // Skips the beat entirely, with nothing scheduled, when torn down, when the manager
        // reports no need to report, or when the network is unsupported.
        if (session == null || !session.needReport() || !session.isNetworkSupport()) {
            return;
        }
        if (beatDisposable != null) {
            beatDisposable.dispose();
        }
        // The interval and the provider are read when the chain runs, not when it is built, so
        // changes made before the timer fires are picked up.
        beatDisposable = Observable.just(immediately).subscribeOn(SchedulerProvider.scheduler())
                .flatMap(ignore -> {
                    SinkLogger.debug(TAG,
                            "immediately=" + immediately + ",timer=" + reportInterval + ",mBeatSubscribeDelegate isnull=" + (beatSubscribeDelegate == null));
                    if (immediately) {
                        return Observable.just(0L);
                    } else {
                        return Observable.timer(reportInterval, TimeUnit.SECONDS, SchedulerProvider.scheduler());
                    }
                }).map(ignore -> beatSubscribeDelegate)
                .filter(new Predicate<HeartBeatDataProvider>() {
                    @Override
                    public boolean test(HeartBeatDataProvider heartBeatDataProvider) {
                        // With no provider the chain completes without calling either subscribe
                        // consumer, so nothing schedules another beat until a provider is set or
                        // onBeatStop runs.
                        return heartBeatDataProvider != null;
                    }
                })
                .flatMap(beatSubscribeDelegate -> {
                    GlobalHeartBeatReqData globalHeartBeatReqData = beatSubscribeDelegate.getHeartBeatReq();
                    Pair pair = beatSubscribeDelegate.getSessionPair();
                    // The session value is added as beat_report only when the pair's first element
                    // is positive and its second is a non-empty string.
                    if (pair != null && (Long) pair.getFirst() > 0 && !((String) pair.getSecond()).isEmpty()) {
                        ((HashMap) globalHeartBeatReqData.globalBeatParams).put("beat_report", pair.getSecond());
                    }

                    // Echoes the handshake values from the previous reply; on the first beat they
                    // are still the field defaults.
                    if (globalHeartBeatReqData.globalBeatHandShakeInfo != null) {
                        globalHeartBeatReqData.globalBeatHandShakeInfo.timeStamp = timeStamp;
                        globalHeartBeatReqData.globalBeatHandShakeInfo.seq = seq;
                        globalHeartBeatReqData.globalBeatHandShakeInfo.seqList = seqList;
                        globalHeartBeatReqData.globalBeatHandShakeInfo.autoIncreaseSeq = autoIncreaseSeq;
                    }
                    return reportRequest.setParams(globalHeartBeatReqData).execute();
                })
                .observeOn(SchedulerProvider.scheduler())
                .subscribe((Consumer<GlobalBeatRspData>) globalBeatRspDataBaseResp -> {
                    if (DebugFlags.detailedLogging) {
                        LiveLog.debug(TAG, "reportHeartBeat mReportInterval = " + reportInterval);
                    }
                    // Success resets the backoff: the interval becomes the server's non-zero
                    // value, or 10 when the value is 0 or the reply is null.
                    reportInterval = DEFAULT_REPORT_INTERVAL;
                    failureCount = 0;
                    if (globalBeatRspDataBaseResp != null) {
                        reportInterval = globalBeatRspDataBaseResp.interval != 0
                                ? globalBeatRspDataBaseResp.interval : DEFAULT_REPORT_INTERVAL;
                        if (globalBeatRspDataBaseResp.globalBeatHandShakeInfo != null) {
                            timeStamp = globalBeatRspDataBaseResp.globalBeatHandShakeInfo.timeStamp;
                            seq = globalBeatRspDataBaseResp.globalBeatHandShakeInfo.seq;
                            seqList = globalBeatRspDataBaseResp.globalBeatHandShakeInfo.seqList;
                            autoIncreaseSeq = globalBeatRspDataBaseResp.globalBeatHandShakeInfo.autoIncreaseSeq;

                            if (DebugFlags.detailedLogging) {
                                SinkLogger.debug(TAG, "GlobalHeartBeat coming ---> " + !EmptyUtil.isEmpty(globalBeatRspDataBaseResp.globalBeatEvents));
                            }

                            // Handshake values and events are taken only when the reply carries
                            // handshake info; events also need a non-empty list.
                            if (!EmptyUtil.isEmpty(globalBeatRspDataBaseResp.globalBeatEvents)) {
                                BeatEventMessage beatEventMessage = new BeatEventMessage(globalBeatRspDataBaseResp.globalBeatEvents,
                                        globalBeatRspDataBaseResp.globalBeatHandShakeInfo.context);
                                EventBus.getInstance().post(beatEventMessage);
                                if (DebugFlags.detailedLogging) {
                                    SinkLogger.debug(TAG, beatEventMessage.toString());
                                }
                            }
                        }
                    }
                    scheduleNextBeat();
                }, (Consumer<Throwable>) throwable -> {
                    SinkLogger.error(TAG, throwable.getMessage());
                    // Backoff accumulates on top of the current interval. From 10, failures add 0,
                    // 1, 2, 4, 8, 16, giving 10, 11, 13, 17, 25, 41; the seventh adds 0.
                    if (reportInterval <= 0) {
                        reportInterval = DEFAULT_REPORT_INTERVAL;
                    }
                    reportInterval += computeBackoffDelay(failureCount++);
                    scheduleNextBeat();
                });
    }

    private void scheduleNextBeat() {
        requestBeat(false);
    }

    private void beatImmediately() {
        requestBeat(true);
    }

    // 失败次数1~5时延迟依次翻倍（1、2、4、8、16），超过5次后为0
    private int computeBackoffDelay(int failCount) {
        // Each loop step after the first doubles delay until step 5; from step 6 on it is set to
        // 0. For example, failCount 3 runs 1, 2, 4 and returns 4, and 0 returns 0.
        int delay = 0;
        for (int i = 1; i <= failCount; i++) {
            if (i == 1) {
                delay = 1;
            } else if (i > 5) {
                delay = 0;
            } else {
                delay += delay;
            }
        }
        return delay;
    }
}
