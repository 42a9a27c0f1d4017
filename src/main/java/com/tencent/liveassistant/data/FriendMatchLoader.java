/*
 * Polls the server for the anchor's friend-match game state and pushes each result to registered
 * listeners. It runs as a single shared instance. startLoad sets isLoading and fires the first
 * request. Each reply or handled error goes through handleGetFriendMatch, which stores it in
 * mLastRsp, notifies listeners, and schedules the next poll on the main thread after mGapDelay
 * seconds. Polling ends when isLoading is cleared or when a reply carries a gap of zero or less.
 * stopLoad cancels the pending timer and drops the cached result.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.network.GetFriendMatch;
import com.tencent.jaltalor.component.wns.exception.WnsRequestException;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.protocol.JaltaLorAbgMng.SAbgAnchorQueryStatRsp;

import app.media.LiveLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 起点好友匹配游戏加载
 */

public class FriendMatchLoader {
    private static final String TAG = "FriendMatchLoader";
    private static FriendMatchLoader sInstance;
    //延时间隔 单位:秒
    private static final int GAP_DELAY = 10;
    /**
     * Seconds until the next poll. It starts at 10, and every non-null result replaces it with
     * that result's timeGap.
     */
    private long mGapDelay = GAP_DELAY;
    private List<FriendMatchLoaderListener> mListeners = new ArrayList<>();
    /**
     * Set only from a non-null result and cleared by stopLoad, so it stays null until the first
     * reply arrives.
     */
    public FriendMatchRsp mLastRsp;//最近一次的好友匹配结果
    /**
     * Guards against parallel polling chains: startLoad refuses while it is true, and each poll
     * gives up once it is false.
     */
    private boolean isLoading = false;
    /**
     * Handle of the pending delay before the next poll, kept so stopLoad can cancel it.
     */
    private Disposable mTimerDisposable;

    /**
     * Lazily creates the shared instance; the method is synchronized so two threads cannot each
     * construct one.
     */
    public synchronized static FriendMatchLoader getInstance() {
        if (sInstance == null) {
            sInstance = new FriendMatchLoader();
        }
        return sInstance;
    }

    /**
     * One poll. It is skipped when isLoading is false.
     */
    private void getFriendMatch() {
        if (!isLoading) {
            LiveLog.debug(TAG, "getFriendMatch return");
            return;
        }
        // The request uses the uid of the current account at the moment of each poll, not a value
        // captured when loading started.
        new GetFriendMatch(AccountUtil.getUid())
                .execute()
                .subscribe(new Consumer<SAbgAnchorQueryStatRsp>() {
                    @Override
                    public void accept(SAbgAnchorQueryStatRsp rsp) throws Exception {
                        FriendMatchRsp friendMatchRsp = new FriendMatchRsp();
                        friendMatchRsp.isOpen = true;
                        friendMatchRsp.msg = rsp.stat_msg;
                        friendMatchRsp.packageName = rsp.package_name;
                        friendMatchRsp.timeGap = rsp.time_gap;
                        // A stat_type of zero passes stat_value through as the status. Any other
                        // type shifts it by ERROR_GAP, so stat_type 1 with stat_value 5 gives
                        // status 1005.
                        if (rsp.stat_type == 0) {
                            friendMatchRsp.status = rsp.stat_value;
                        } else {
                            friendMatchRsp.status = rsp.stat_value + FriendMatchRsp.ERROR_GAP;
                        }
                        handleGetFriendMatch(friendMatchRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LiveLog.error(TAG, "getFriendMatch failed, exception", throwable);
                        if (throwable instanceof WnsException) {
                            WnsException wnsException = (WnsException) throwable;
                            int errorCode = wnsException.getErrorCode();
                            // This branch builds a closed result whose timeGap stays 0.
                            // handleGetFriendMatch then sets mGapDelay to 0, notifies listeners
                            // with isOpen false, and polling stops.
                            if (errorCode == 405104 || throwable instanceof WnsRequestException) {
                                FriendMatchRsp rsp = new FriendMatchRsp();
                                rsp.isOpen = false;
                                rsp.errorCode = errorCode;
                                rsp.errorMsg = wnsException.getErrorMsg();
                                handleGetFriendMatch(rsp);
                            } else {
                                // Other WNS errors end polling quietly: no listener is notified
                                // and no timer is scheduled.
                                isLoading = false;
                            }
                        } else {
                            // Any non-WNS failure keeps the previous mGapDelay and retries. On a
                            // first poll that fails this way, the next try runs 10 seconds later.
                            handleGetFriendMatch(null);
                        }
                    }
                });
    }

    /**
     * Common sink for replies and handled errors. A null result skips caching and notification but
     * still decides whether to reschedule.
     */
    private void handleGetFriendMatch(FriendMatchRsp rsp) {
        if (rsp == null) {
            LiveLog.debug(TAG, "handleGetFriendMatch rsp == null");
        } else {
            // The server controls the polling rate; a timeGap of 0 here stops polling at the check
            // below.
            mGapDelay = rsp.timeGap;//设置轮询间隔
            mLastRsp = rsp;
            LiveLog.debug(TAG, "handleGetFriendMatch rsp == " + rsp);
            // Listeners are called while holding the list lock, the same lock that add and remove
            // take.
            synchronized (mListeners) {
                for (FriendMatchLoaderListener l : mListeners) {
                    l.onFriendMatchLoaded(rsp);
                }
            }
        }
        // Each scheduled tick calls getFriendMatch, which checks isLoading again, so a stop that
        // lands during the delay is still honoured.
        if (mGapDelay > 0) {
            mTimerDisposable = Observable.timer(mGapDelay, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            getFriendMatch();
                        }
                    });
        } else {
            // Clearing the flag lets a later startLoad begin a new polling chain.
            isLoading = false;
        }
    }

    /**
     * Null listeners are ignored, and a listener that is already registered is not added again.
     */
    public void addFriendMatchLoaderListener(FriendMatchLoaderListener l) {
        if (l == null) {
            return;
        }
        synchronized (mListeners) {
            if (!mListeners.contains(l)) {
                mListeners.add(l);
            }
        }
    }

    public void removeFriendMatchLoaderListener(FriendMatchLoaderListener l) {
        synchronized (mListeners) {
            mListeners.remove(l);
        }
    }

    /**
     * Returns true only when this call started polling; it returns false if a chain is already
     * running.
     */
    public synchronized boolean startLoad() {
        LiveLog.debug(TAG, "startLoad");
        if (isLoading) {
            LiveLog.warn(TAG, "has startLoad");
            return false;
        }
        isLoading = true;
        getFriendMatch();
        return true;
    }

    /**
     * Called for each non-null result, including the isOpen false result produced from a WNS
     * request error.
     */
    public interface FriendMatchLoaderListener {
        void onFriendMatchLoaded(FriendMatchRsp rsp);
    }

    /**
     * Clears the cached result and cancels the pending timer. A request
     * already in flight may still set mLastRsp and notify listeners.
     */
    public synchronized void stopLoad() {
        isLoading = false;
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
        mLastRsp = null;
    }
}
