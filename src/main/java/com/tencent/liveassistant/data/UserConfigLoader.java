/*
 * Keeps one shared user config in memory, backed by a local database table and refreshed from the
 * network. loadUserConfig first delivers the cached or stored copy and then a fresh server copy,
 * both to the listener on the main thread. After each successful fetch, writeBackUserConfig
 * replaces the stored row on a background thread. mConfig and mIsUserConfigUpdated are the shared
 * state: once both are set, later loads answer at once without the database or network, and reset
 * clears them so the next load starts over.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetUserConfig;
import com.tencent.qgame.component.db.EntityManager;

import app.util.thread.BackgroundExecutor;
import app.util.rx.SchedulerProvider;
import app.media.LiveLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.util.EmptyUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public enum UserConfigLoader {

    INSTANCE;

    private static final String TAG = "UserConfigLoader";

    private final EntityManager mEntityManager;

    /**
     * Last config from the database or network; volatile because the database and network threads
     * write it while the loader's callers read it.
     */
    private volatile UserConfig mConfig;

    /**
     * Set after one successful network fetch; until reset, it stops further fetches and lets loads
     * answer straight from mConfig.
     */
    private boolean mIsUserConfigUpdated;

    /**
     * Runs once, when the enum constant is first used, so the application instance must already be
     * available then.
     */
    UserConfigLoader() {
        mEntityManager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
    }

    /**
     * Runs off the caller's thread. Deleting all rows before persisting leaves the table with just
     * this config, which is why the load path reads only the first row. A null argument is
     * ignored.
     */
    private void writeBackUserConfig(final UserConfig userConfig) {
        if (userConfig != null) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mEntityManager.deleteAll(UserConfig.class);
                    mEntityManager.persist(userConfig);
                    LiveLog.info(TAG, "Write back user config to DB");
                }
            });
        }
    }

    /**
     * Per load the listener may be called twice: first with the local copy, if there is one, then
     * with the network copy. A network failure calls onError even after a local copy was
     * delivered.
     */
    public void loadUserConfig(final ConfigLoadListener listener) {
        if (mConfig != null && mIsUserConfigUpdated) {
            if (listener != null) {
                listener.onLoaded(mConfig);
            }
            return;
        }
        // Held weakly so a pending load does not keep the listener alive; if it has been
        // collected, results are only logged.
        final WeakReference<ConfigLoadListener> listenerRef = new WeakReference<>(listener);
        // 先从缓存或者DB读数据，立即回调给上层，再读网络数据
        Observable.concat(Observable.create(new ObservableOnSubscribe<UserConfig>() {
            @Override
            public void subscribe(ObservableEmitter<UserConfig> emitter) {
                UserConfig userConfig = null;
                // Memory is checked before the database, and a database hit is kept in mConfig. If
                // neither has a config, this step completes empty and concat moves straight on to
                // the network step.
                if (mConfig != null) {
                    userConfig = mConfig;
                    LiveLog.info(TAG, "Load user config from cache");
                } else {
                    // 从DB读
                    List<UserConfig> userConfigList = mEntityManager.query(UserConfig.class, true, null, null, null, null, null,
                            "1");
                    if (!EmptyUtil.isEmptyCollection(userConfigList)) {
                        userConfig = mConfig = userConfigList.get(0);
                        LiveLog.info(TAG, "Load user config from DB");
                    }
                }
                if (userConfig != null) {
                    emitter.onNext(userConfig);
                }
                emitter.onComplete();
            }
        }).subscribeOn(SchedulerProvider.dbScheduler()), Observable.create(new ObservableOnSubscribe<UserConfig>() {
            @Override
            public void subscribe(final ObservableEmitter<UserConfig> subscriber) {
                if (mIsUserConfigUpdated) {
                    subscriber.onComplete();
                    return;
                }
                // 从网络拉
                new GetUserConfig().execute()
                                   .subscribe(new Consumer<UserConfig>() {
                                       @Override
                                       public void accept(UserConfig userConfig) {
                                           LiveLog.debug(TAG, "GetUserConfig, success, userConfig=" + userConfig);
                                           mIsUserConfigUpdated = true;
                                           // A server config replaces the cache and is stored. A
                                           // null response with nothing cached falls back to an
                                           // unstored default UserConfig. A null response with a
                                           // cached config re-emits the cached one.
                                           if (userConfig == null && mConfig == null) {
                                               LiveLog.error(TAG, "GetUserConfig, success, but userConfig null, use default config");
                                               mConfig = new UserConfig();
                                           } else if (userConfig != null) {
                                               mConfig = userConfig;
                                               // 写到DB中
                                               writeBackUserConfig(mConfig);
                                           }
                                           subscriber.onNext(mConfig);
                                           subscriber.onComplete();
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) {
                                           LiveLog.warn(TAG, "GetUserConfig, failed, errorMsg="
                                                   + ErrorCodeUtil.getWnsResponseErrorInfo(throwable).errorMsg, throwable);
                                           // mIsUserConfigUpdated stays false here, so the next
                                           // load tries the network again.
                                           subscriber.onError(throwable);
                                       }
                                   });
            }
        }).subscribeOn(SchedulerProvider.networkScheduler())).subscribeOn(SchedulerProvider.networkScheduler())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<UserConfig>() {
                                        @Override
                                        public void accept(UserConfig userConfig) {
                                            // Each inner source keeps its own subscribeOn, so the
                                            // read runs on the database scheduler and the fetch on
                                            // the network scheduler; observeOn moves both results
                                            // to the main thread.
                                            ConfigLoadListener listener = listenerRef.get();
                                            if (listener != null) {
                                                listener.onLoaded(userConfig);
                                            } else {
                                                LiveLog.info(TAG, "UserConfig listener was null!");
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            ConfigLoadListener listener = listenerRef.get();
                                            if (listener != null) {
                                                listener.onError(ErrorCodeUtil.getWnsResponseErrorInfo(throwable).errorMsg);
                                            }
                                        }
                                    });
    }

    /**
     * The stored database row is kept, so the next load still serves it first before fetching
     * again.
     */
    public void reset() {
        mConfig = null;
        mIsUserConfigUpdated = false;
    }

    /**
     * Called on the main thread, except for the immediate cached answer, which runs on the thread
     * that called loadUserConfig.
     */
    public interface ConfigLoadListener {

        void onLoaded(UserConfig userConfig);

        void onError(String errorMsg);
    }
}
