/*
 * Polls the fans guardian online rank and passes each response to registered listeners. startLoad
 * sets isLoading and sends the first request. Every answer or failure goes to handleGetGuardRank,
 * which keeps the response and the server's refresh interval, notifies the listeners, and starts a
 * timer that calls getGuardRank after mGapDelay seconds on the main thread. getGuardRank sends
 * nothing once isLoading is false. stopLoad clears the flag, disposes the pending request and
 * timer, and drops mLastRsp. One shared instance comes from getInstance.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.network.GetGuardRank;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankRsp;

import app.media.LiveLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuardRankLoader {

    private static final String TAG = "GuardRankLoader";

    /**
     * Seconds before the next request, used until the first response replaces it with
     * refresh_interval.
     */
    private static final int GAP_DELAY = 5;

    public SFansGuardianOnlineRankRsp mLastRsp;
    private List<GuardRankLoaderListener> mListeners = new ArrayList<>();
    long mGapDelay = GAP_DELAY;
    boolean isLoading = false;
    private Disposable mRequestDisposable;
    private Disposable mPollDisposable;

    private static GuardRankLoader sInstance;

    /**
     * Each timer tick comes through here, so clearing isLoading ends polling at the next tick even
     * if the timer was not disposed.
     */
    private void getGuardRank() {
        synchronized (this) {
            if (!isLoading) {
                LiveLog.debug(TAG, "getGuardRank return");
                return;
            }
        }
        request();
    }

    /** One request; its answer (or failure) goes to the handler, which polls again after the gap. */
    void request() {
        mRequestDisposable = new GetGuardRank().execute().subscribe(new Consumer<SFansGuardianOnlineRankRsp>() {
            @Override
            public void accept(SFansGuardianOnlineRankRsp sFansGuardianOnlineRankRsp) {
                handleGetGuardRank(sFansGuardianOnlineRankRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.warn(TAG, "getGuardRank failed, exception", throwable);
                handleGetGuardRank(null);
            }
        });
    }

    public synchronized static GuardRankLoader getInstance() {
        if (sInstance == null) {
            sInstance = new GuardRankLoader();
        }
        return sInstance;
    }


    private void handleGetGuardRank(SFansGuardianOnlineRankRsp sFansGuardianOnlineRankRsp) {
        if (sFansGuardianOnlineRankRsp == null) {
            LiveLog.debug(TAG, "handleGetGuardRank rsp == null");
        } else {
            // A failed request keeps the previous gap. A refresh_interval of 10 makes the next
            // request 10 seconds later. A value of 0 or less stops polling while isLoading stays
            // true, so startLoad returns false until stopLoad is called.
            mGapDelay = sFansGuardianOnlineRankRsp.refresh_interval;
            mLastRsp = sFansGuardianOnlineRankRsp;
            synchronized (mListeners) {
                for (GuardRankLoaderListener callback : mListeners) {
                    callback.onGuardRankLoaded(sFansGuardianOnlineRankRsp);
                }
            }
        }

        // 按服务端下发的间隔继续轮询
        pollAgain();
    }

    /** The next request after the gap; none while the gap is 0 or below. */
    void pollAgain() {
        if (mGapDelay > 0) {
            // The timer runs on RxJava's computation scheduler and observeOn moves the tick to the
            // main thread, so each later request starts there.
            mPollDisposable = Observable.timer(mGapDelay, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    getGuardRank();
                }
            });
        }
    }

    public void addGuardRankLoaderListener(GuardRankLoaderListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mListeners) {
            // A listener that is already present is not added twice, so it is notified once per
            // response.
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void removeGuardRankLoaderListener(GuardRankLoaderListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    /**
     * Returns false without sending a request when loading has already started.
     */
    public boolean startLoad() {
        LiveLog.debug(TAG, "startLoad");
        synchronized (this) {
            if (isLoading) {
                LiveLog.warn(TAG, "has startLoad");
                return false;
            }
            isLoading = true;
        }
        getGuardRank();
        return true;
    }

    public void stopLoad() {
        synchronized (this) {
            isLoading = false;
            if (mRequestDisposable != null) {
                mRequestDisposable.dispose();
            }
            if (mPollDisposable != null) {
                mPollDisposable.dispose();
            }
        }
        mLastRsp = null;
    }

    public interface GuardRankLoaderListener {
        void onGuardRankLoaded(SFansGuardianOnlineRankRsp danmakuGuardRankBean);
    }

}
