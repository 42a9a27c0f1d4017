/*
 * Polls the danmaku endpoint for one program in a loop and hands each result to registered
 * listeners. startLoad resets state, subscribes a mapping on mLastTimeSubject that turns each
 * pushed time into one HTTP request, then pushes 0. A successful response goes to the success
 * handler, which notifies listeners and calls getLatedstestDanmakus with the returned
 * lastTimestamp and playPeriod; failures go to the fail handler, which reuses the last good
 * values. getLatedstestDanmakus pushes the next time after the delay only while mLoading is true,
 * so stopLoad ends the loop and also drops all listeners.
 */
package com.tencent.liveassistant.data;

import com.a.a.k;
import com.android.volley.aa;
import com.android.volley.ab;
import com.android.volley.ag;
import com.tencent.liveassistant.network.HttpRequestQueue;
import com.tencent.liveassistant.network.JsonRequestEx;
import com.tencent.liveassistant.util.ApiEndpoints;
import app.media.LiveLog;
import app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.bq;
import rx.dj;
import rx.dn;
import rx.fg;
import rx.j.e;
import rx.k.c;
import rx.schedulers.Schedulers;

public enum DanmakuListLoader {

    INSTANCE;

    private static final String TAG = "DanmakuListLoader";

    /**
     * Applied to every request stream built in startLoad to set its schedulers, one of them
     * Schedulers.io().
     */
    static final dn<DanmakuListDetail, DanmakuListDetail> schedulersTransformer =
            new dn<DanmakuListDetail, DanmakuListDetail>() {
                @Override
                public bq<DanmakuListDetail> call(bq<DanmakuListDetail> originObservable) {
                    return originObservable.d(Schedulers.io()).a(rx.a.b.a.a());
                }
            };

    /**
     * Read without the lock by getLatedstestDanmakus from callback threads; once false, no further
     * poll is scheduled.
     */
    private volatile boolean mLoading;

    /**
     * Iterated directly during dispatch, so a listener must not add or remove listeners from
     * inside onDanmakuLoaded.
     */
    List<DanmakuListLoader.DanmakuLoadListener> mListeners = new ArrayList<>();

    /**
     * Holds the startLoad subscription and every pending delay subscription; stopLoad calls c() on
     * it.
     */
    private c mCompositeSubscription = new c();

    /**
     * Each value pushed here becomes the last_tm of the next request.
     */
    e<Long> mLastTimeSubject = e.H();

    /**
     * Time of the request being built; 0 marks the first request of this session, whose result is
     * followed without waiting.
     */
    long mLastTime;

    String mProgramId;

    /**
     * Last successful detail, whose lastTimestamp and playPeriod the fail handler reuses; null
     * after startLoad and stopLoad.
     */
    DanmakuListDetail mLastDanmakuDetail;

    /**
     * Null and duplicate listeners are ignored.
     */
    public void addDanmakuLoadListener(DanmakuListLoader.DanmakuLoadListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDanmakuLoadListener(DanmakuListLoader.DanmakuLoadListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Notifies listeners before storing the detail and scheduling the next poll at
     * detail.lastTimestamp. Example: the first request (lastTime 0) returns lastTimestamp 1000 and
     * playPeriod 5, so the request for 1000 goes out at once; its own response then waits 5
     * seconds.
     */
    private rx.d.c<DanmakuListDetail> handleGetVideoLatestDanmakusSuccess =
            new rx.d.c<DanmakuListDetail>() {
                @Override
                public void call(DanmakuListDetail detail) {
                    LiveLog.debug(TAG, "startLoad, subscribe, detail=" + detail);
                    for (DanmakuListLoader.DanmakuLoadListener listener : mListeners) {
                        listener.onDanmakuLoaded(mProgramId, detail);
                    }
                    mLastDanmakuDetail = detail;
                    long period = detail.playPeriod;

                    // 只有第一次不需要等待，马上进行第二次请求
                    if (mLastTime == 0) {
                        period = 0;
                    }

                    getLatedstestDanmakus(detail.lastTimestamp, period);
                }
            };

    /** 最新的弹幕获取失败
     * <p>
     *     以上一次获取时的lastTime为新的lastTime去获取, 如果没有调用成功过，lastTime从0开始
     * </p>
     */
    private rx.d.c<Throwable> handleGetVideoLatestDanmakusFail = new rx.d.c<Throwable>() {
        @Override
        public void call(Throwable error) {
            LiveLog.error(TAG, "startLoad, subscribe, error", error);
            // Used both as the subscription's error callback and called directly from the request
            // callbacks, which then complete the request stream instead of failing it, so the
            // subscription from startLoad keeps receiving later times.
            long period = 0;
            long lastTime = 0;

            if (mLastDanmakuDetail != null) {
                lastTime = mLastDanmakuDetail.lastTimestamp;
                period = mLastDanmakuDetail.playPeriod;
            }

            // While mLastTime is still 0 a failure is retried without delay; e.g. a failing first
            // request pushes 0 again at once.
            if (mLastTime == 0) {
                period = 0;
            }

            getLatedstestDanmakus(lastTime, period);
        }
    };

    /**
     * Synchronized with stopLoad; mLoading must be true before the final getLatedstestDanmakus(0,
     * 0), which does nothing otherwise.
     */
    synchronized public void startLoad(String programId) {

        LiveLog.debug(TAG, "startLoad, programId=" + programId);
        mLoading = true;
        this.mProgramId = programId;
        // Clearing both makes the next response count as the first one.
        mLastTime = 0;
        mLastDanmakuDetail = null;

        // 新建网络请求队列，依赖 lastTime 的更新
        mCompositeSubscription.a(mLastTimeSubject.A(
                new rx.d.aa<Long, bq<DanmakuListDetail>>() {
                    @Override
                    public bq<DanmakuListDetail> call(final Long lastTime) {
                        LiveLog.debug(TAG, "startLoad, switchMap, lastTime=" + lastTime);
                        // Stored before the request is built, so the params and the handlers'
                        // first-request check see this poll's time.
                        mLastTime = lastTime;
                        // The request is only enqueued here; its result reaches subscriber later
                        // through the response or error callback.
                        return bq.a(new dj<DanmakuListDetail>() {
                            @Override
                            public void call(final fg<? super DanmakuListDetail> subscriber) {
                                LiveLog.debug(TAG, "startLoad, loadDanmaku, programId=" + mProgramId + ", lastTime=" + mLastTime);

                                HashMap<String, String> params = new HashMap<>();
                                // 组装参数
                                String cgi = "{\"key\":{\"param\":{\"vid\":\"%s\",\"last_tm\":%d},\"module\":\"pgg_live_barrage_svr\",\"method\":\"get_barrage\"}}";
                                // Single form parameter param holding JSON in which vid is
                                // mProgramId and last_tm is mLastTime.
                                params.put(
                                        "param", String.format(cgi, mProgramId, mLastTime));

                                JsonRequestEx request = new JsonRequestEx(
                                    ApiEndpoints.getServerUrl(), null, params,
                                    new ab<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            LiveLog.debug(TAG, "loadDanmaku, execute, response=" + response);
                                            try {
                                                // Expected shape is data.key.retCode, with the
                                                // payload in data.key.retBody.data when retCode is
                                                // 0; a missing key throws JSONException into the
                                                // catch below.
                                                JSONObject dataObj = response.getJSONObject("data");
                                                JSONObject keyObj = dataObj.getJSONObject("key");
                                                LiveLog.debug(TAG, "loadDanmaku, execute, obj=" + keyObj);
                                                int retCode = keyObj.getInt("retCode");
                                                if (retCode == 0) {
                                                    JSONObject bodyObj = keyObj.getJSONObject("retBody");
                                                    JSONObject dataDanmakuObj = bodyObj
                                                            .getJSONObject("data");
                                                    k gson = new k();
                                                    DanmakuListDetail detail = gson.a(
                                                            dataDanmakuObj.toString(),
                                                            DanmakuListDetail.class);
                                                    if (detail != null) {
                                                        // Gift messages get their color from the current
                                                        // configs of GiftDanmakuConfigLoader before sorting.
                                                        if (!EmptyUtil.isEmpty(detail.msgList)) {
                                                            List<GiftDanmakuConfig.GiftDanmakuColorConfig> colorConfigs =
                                                                    GiftDanmakuConfigLoader.INSTANCE.getDanmakuColorConfigs();
                                                            for (DanmakuInfo ownerItem : detail.msgList) {
                                                                if (ownerItem.type == DanmakuInfo.TYPE_GIFT) {
                                                                    ownerItem.resolveGiftColor(colorConfigs);
                                                                }
                                                            }
                                                            // Sorts by tm ascending, e.g. 30, 10, 20 becomes 10,
                                                            // 20, 30; comparing instead of subtracting keeps
                                                            // long differences from overflowing an int.
                                                            Collections.sort(detail.msgList, new Comparator<DanmakuInfo>() {
                                                                @Override
                                                                public int compare(DanmakuInfo lhs, DanmakuInfo rhs) {
                                                                    return lhs.tm > rhs.tm ? 1 : (
                                                                            lhs.tm < rhs.tm ? -1 : 0);
                                                                }
                                                            });
                                                        }
                                                        // A non-positive count is logged and replaced by 1,
                                                        // e.g. 0 becomes 1.
                                                        if (detail.onlineCount <= 0) {
                                                            LiveLog.error(TAG, "loadDanmaku, unexpect onlineCount=" + detail.onlineCount);
                                                            detail.onlineCount = 1;
                                                        }
                                                    }
                                                    // onNext routes the detail to
                                                    // handleGetVideoLatestDanmakusSuccess through the
                                                    // subscription from startLoad.
                                                    subscriber.onNext(detail);
                                                    subscriber.onCompleted();
                                                } else {
                                                    LiveLog.error(TAG, "loadDanmaku, error, retCode=" + retCode);
                                                    // A non-zero retCode never reaches the success
                                                    // handler; the fail handler gets null as the error
                                                    // and schedules the retry itself.
                                                    handleGetVideoLatestDanmakusFail.call(null);
                                                    subscriber.onCompleted();
                                                }
                                            } catch (Exception e) {
                                                LiveLog.error(TAG, "loadDanmaku, exception", e);
                                                handleGetVideoLatestDanmakusFail.call(e);
                                                subscriber.onCompleted();
                                            }
                                        }
                                    },
                                    new aa() {
                                        @Override
                                        public void onErrorResponse(ag error) {
                                            Throwable throwable = null;
                                            // Either the error or its cause can be null; null is
                                            // logged and passed on as is.
                                            if (error != null) {
                                                throwable = error.getCause();
                                            }
                                            LiveLog.error(TAG, "loadDanmaku, volley error", throwable);
                                            handleGetVideoLatestDanmakusFail.call(throwable);
                                            subscriber.onCompleted();
                                        }
                                    });
                                HttpRequestQueue.INSTANCE.addRequest(request);
                            }
                        }).a(schedulersTransformer);
                    }
                }
        ).b(
                handleGetVideoLatestDanmakusSuccess,
                handleGetVideoLatestDanmakusFail)
        );
        // 由于使用request内部根据服务器返回参数控制请求频率，因此可以直接传入0
        getLatedstestDanmakus(0, 0);
    }

    /**
     * 控制弹幕拉取频率
     *
     * @param lastTime
     *            弹幕拉取的url对应的最大时间值（该时间戳之前的弹幕已经拉取完毕）
     * @param playPeriod
     *            拉取最新弹幕的间隔时间,单位为秒，即2次拉取时间相差已经大于playPeriod
     */
    public void getLatedstestDanmakus(final long lastTime, long playPeriod) {
        LiveLog.debug(TAG, "getLatedstestDanmakus, lastTime=" + lastTime
                + ", playPeroid=" + playPeriod
                + ", now=" + System.currentTimeMillis()
                + ", mLoading=" + mLoading);
        // The loop ends here once stopLoad has set mLoading false, or before startLoad has set it.
        if (mLoading) {
            // After playPeriod seconds lastTime is pushed into mLastTimeSubject, which starts the
            // next request; a period of 0 pushes without waiting. The pending wait is added to
            // mCompositeSubscription so stopLoad can end it.
            mCompositeSubscription.a(bq.b(playPeriod, TimeUnit.SECONDS).c(new rx.d.c<Long>() {
                @Override
                public void call(Long aLong) {
                    LiveLog.debug(TAG, "getLatedstestDanmakus, onNext, lastTime=" + lastTime + ", now=" + System.currentTimeMillis());
                    mLastTimeSubject.onNext(lastTime);
                }
            }).B());
        }
    }

    synchronized public void stopLoad() {
        // Listeners are cleared too, so they must be added again after the next startLoad;
        // mProgramId keeps its value.
        LiveLog.debug(TAG, "stopLoad");
        mLastDanmakuDetail = null;
        mLoading = false;
        mCompositeSubscription.c();
        mListeners.clear();
    }

    /**
     * Called with the program id of the current session and each successfully parsed detail.
     */
    public interface DanmakuLoadListener {
        
        void onDanmakuLoaded(String programId, DanmakuListDetail detail);
    }
}
