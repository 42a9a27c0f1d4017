/*
 * Successes and failures both end in handleRadarMeter, which drops any answer that arrives once
 * loading has stopped and otherwise asks mPolling to poll again. Each request passes the ts of the
 * newest point held, so the heartbeat list only grows by the points after it. stopLoad clears the
 * response, the points, that ts and the gap, so the next startLoad begins from empty state.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.network.GetAnchorRadarMeter;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Rsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SHeartbeatItem;

import app.media.LiveLog;
import live.push.machine.LiveManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton that polls the anchor's radar meter of the current live while loading,
 * keeps the heartbeat points received so far and pushes each response to the registered listeners.
 * The polling (start, stop, the next request after the gap) is GuardRankLoader's loop.
 */
public class AnchorRadarMeterLoader {

    private static final String TAG = "AnchorRadarMeterLoader";

    /**
     * Seconds between polls, used until a response supplies gap.
     */
    private static final int GAP_DELAY = 30;

    public SGetAnchorIndicatorV2Rsp mLastRsp;
    /**
     * Trimmed from the front: holding 58 points, receiving 5 with max_heartbeat_num 60 gives 63,
     * and the 3 oldest are removed.
     */
    public List<SHeartbeatItem> heartbeatItems = new ArrayList<>();
    private List<AnchorRadarMeterLoadListener> mListeners = new ArrayList<>();
    /**
     * The ts of the last item of the latest non-empty list. It is sent with the next request and
     * is reset to 0 by stopLoad.
     */
    private long mLastHeartbeatTs = 0;

    private final GuardRankLoader mPolling = new GuardRankLoader() {
        @Override
        void request() {
            getRadarMeter();
        }
    };

    {
        // Runs at construction, so the first poll already has a gap.
        mPolling.mGapDelay = GAP_DELAY;
    }

    private static AnchorRadarMeterLoader sInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static AnchorRadarMeterLoader getInstance() {
        if (sInstance == null) {
            sInstance = new AnchorRadarMeterLoader();
        }
        return sInstance;
    }

    private void getRadarMeter() {
        // Only the heartbeat points after the last one received are asked for.
        new GetAnchorRadarMeter(LiveManager.getInstance().getRoomId(), mLastHeartbeatTs).execute().subscribe(new Consumer<SGetAnchorIndicatorV2Rsp>() {
            @Override
            public void accept(SGetAnchorIndicatorV2Rsp rsp) {
                handleRadarMeter(rsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.warn(TAG, "getRadarMeter failed, exception", throwable);
                // A failure still goes through handleRadarMeter, so polling goes on.
                handleRadarMeter(null);
            }
        });
    }

    private void handleRadarMeter(SGetAnchorIndicatorV2Rsp rsp) {
        // isLoading is read under mPolling's lock, and a late answer after stopLoad schedules no
        // further poll.
        synchronized (mPolling) {
            if (!mPolling.isLoading) {
                return;
            }
        }
        if (rsp == null) {
            LiveLog.debug(TAG, "handleRadarMeter rsp == null");
        } else {
            // A gap of 0 or less keeps the current delay.
            if (rsp.gap > 0) {
                mPolling.mGapDelay = rsp.gap;
            }
            if (rsp.heartbeat_list != null && !rsp.heartbeat_list.isEmpty()) {
                heartbeatItems.addAll(rsp.heartbeat_list);
                mLastHeartbeatTs = rsp.heartbeat_list.get(rsp.heartbeat_list.size() - 1).ts;
                // the chart shows at most max_heartbeat_num points, the newest ones
                while (rsp.max_heartbeat_num > 0 && heartbeatItems.size() > rsp.max_heartbeat_num) {
                    heartbeatItems.remove(0);
                }
            }
            mLastRsp = rsp;
            synchronized (mListeners) {
                // Iterating a copy avoids ConcurrentModificationException when a listener adds or
                // removes listeners from within its callback.
                for (AnchorRadarMeterLoadListener listener : new ArrayList<>(mListeners)) {
                    listener.onRadarMeterLoaded(rsp);
                }
            }
        }
        // Reached both for a failed request and for a response.
        mPolling.pollAgain();
    }

    public void addRadarMeterLoadListener(AnchorRadarMeterLoadListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mListeners) {
            // A listener added twice is kept once.
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void removeRadarMeterLoadListener(AnchorRadarMeterLoadListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public boolean startLoad() {
        return mPolling.startLoad();
    }

    public void stopLoad() {
        mPolling.stopLoad();
        mLastRsp = null;
        heartbeatItems.clear();
        mLastHeartbeatTs = 0;
        // A gap set by a server response does not carry over into the next load.
        mPolling.mGapDelay = GAP_DELAY;
    }

    public interface AnchorRadarMeterLoadListener {
        void onRadarMeterLoaded(SGetAnchorIndicatorV2Rsp rsp);
    }
}
