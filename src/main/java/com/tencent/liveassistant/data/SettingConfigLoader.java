/*
 * Single enum instance that delivers a SettingConfig to a listener from two sources in order.
 * First comes the in-memory copy or, failing that, the first database row. Then comes a network
 * fetch through GetSettingConfig, skipped once a fetch has succeeded in this process. A listener
 * can therefore get onLoaded twice, first the stored config and then the fresh one. A fresh config
 * replaces the in-memory copy and is written back to the database on a background thread. Results
 * reach the listener on the main thread through a weak reference.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetSettingConfig;
import app.util.EmptyUtil;
import com.tencent.qgame.component.db.EntityManager;

import app.util.rx.SchedulerProvider;
import app.util.thread.BackgroundExecutor;
import app.media.LiveLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public enum SettingConfigLoader {
    INSTANCE;

    /**
     * onLoaded can fire up to twice per load; onError can follow an earlier onLoaded when the
     * network step fails.
     */
    public interface ConfigLoadListener {
	    void onLoaded(SettingConfig config);
        void onError(String error);
    }

    private static final String TAG = "SettingConfigLoader";

    /**
     * Created when the enum is first used, so the application's entity factory must exist by then.
     */
    private final com.tencent.qgame.component.db.EntityManager mEntityManager =
            LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();

    /**
     * Written from background threads and read by later calls, hence volatile.
     */
    private volatile SettingConfig mConfig;
    /**
     * Becomes true once a network result has arrived, including an empty one; from then on loads
     * use the fast path or skip the network.
     */
    private boolean mIsConfigUpdated;

    /**
     * Delete-then-insert keeps the table at one row; a null config is not written.
     */
    private void writeBackSettingConfig(final SettingConfig config) {
        if (config != null) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mEntityManager.deleteAll(SettingConfig.class);
                    mEntityManager.insert(config);
                    LiveLog.i(TAG, "Write back setting config to DB");
                }
            });
        }
    }

    public void loadSettingConfig(final ConfigLoadListener listener) {
        // Fast path: the listener is called at once on the caller's thread, with no database or
        // network access.
        if (mConfig != null && mIsConfigUpdated) {
            if (listener != null) {
                listener.onLoaded(mConfig);
            }
            return;
        }

        // Held weakly so a pending load does not keep the listener alive; if it has been
        // collected, results are only logged.
        final WeakReference<ConfigLoadListener> listenerRef = new WeakReference<>(listener);
        // concat subscribes to the network source only after the cache source completes, so a
        // stored config always arrives before a fresh one.
        Observable.concat(
                Observable.create(new ObservableOnSubscribe<SettingConfig>() {
                    @Override
                    public void subscribe(ObservableEmitter<SettingConfig> subscriber) {
                        SettingConfig cachedConfig = null;
                        if (mConfig != null) {
                            cachedConfig = mConfig;
                            LiveLog.i(TAG, "Load setting config from cache");
                        } else {
                            List configList = mEntityManager.query(SettingConfig.class, true, null,
                                    null, null, null, null, "1");
                            if (!EmptyUtil.isEmptyCollection(configList)) {
                                mConfig = (SettingConfig) configList.get(0);
                                cachedConfig = mConfig;
                                LiveLog.i(TAG, "Load setting config from DB");
                            }
                        }
                        // Emitting nothing when neither memory nor database has a config lets
                        // concat move straight on to the network source.
                        if (cachedConfig != null) {
                            subscriber.onNext(cachedConfig);
                        }
                        subscriber.onComplete();
                    }
                }).subscribeOn(SchedulerProvider.io()),
                Observable.create(new ObservableOnSubscribe<SettingConfig>() {
                    @Override
                    public void subscribe(final ObservableEmitter<SettingConfig> subscriber) {

                        // Another load may have finished the fetch after this call passed the fast
                        // path, so the network is not asked again.
                        if (mIsConfigUpdated) {
                            subscriber.onComplete();
                            return;
                        }

                        new GetSettingConfig().execute()
                                .subscribe(new Consumer<SettingConfig>() {
                                    @Override
                                    public void accept(SettingConfig newConfig) {
                                        LiveLog.d(TAG, "GetSettingConfig, newConfig=" + newConfig);
                                        // A null response still counts as updated and yields an
                                        // empty SettingConfig with null fields, which is not
                                        // written to the database.
                                        mIsConfigUpdated = true;
                                        if (newConfig != null) {
                                            mConfig = newConfig;
                                            writeBackSettingConfig(newConfig);
                                        } else {
                                            mConfig = new SettingConfig();
                                        }
                                        subscriber.onNext(mConfig);
                                        subscriber.onComplete();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        LiveLog.w(TAG, "GetSettingConfig, failed, throwable=" + throwable, throwable);
                                        // The error ends the whole concat; a stored config may
                                        // already have reached the listener before onError.
                                        subscriber.onError(throwable);
                                    }
                                });
                    }
                }).subscribeOn(SchedulerProvider.background()))
                .subscribeOn(SchedulerProvider.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SettingConfig>() {
                    @Override
                    public void accept(SettingConfig config) {
                        ConfigLoadListener listener = listenerRef.get();
                        if (listener != null) {
                            listener.onLoaded(config);
                        } else {
                            LiveLog.e(TAG, "listener is null!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The throwable is turned into a message through ErrorCodeUtil before it
                        // is logged and passed on.
                        ErrorCodeUtil.ErrorInfo errorInfo = ErrorCodeUtil.getWnsResponseErrorInfo(throwable);
                        LiveLog.w(TAG, "loadSettingConfig, concat, failed, errorMsg=" + errorInfo.errorMsg, throwable);
                        ConfigLoadListener listener = listenerRef.get();
                        if (listener != null) {
                            listener.onError(errorInfo.errorMsg);
                        }
                    }
                });
    }
}
