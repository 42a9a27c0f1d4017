/*
 * Loads the device model configuration in two steps and hands each result to a listener on the
 * Android main thread. A database read runs first; it emits the stored row if there is one and
 * caches it in mConfig. Only after that read completes does a network request run, sending the
 * cached version (or 0) with the system version and screen sizes. A non-null network result is
 * written back to the database so later loads start from it. The listener can receive onLoaded up
 * to twice, once per source, or onError.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetModelConfigInfo;
import app.util.EmptyUtil;
import com.tencent.qgame.component.db.EntityManager;

import app.media.LiveLog;
import app.util.DeviceUtils;
import app.util.thread.BackgroundExecutor;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A single-constant enum, so every caller shares one loader, one EntityManager and one cached
 * mConfig.
 */
public enum ModelConfigLoader {

    INSTANCE;

    private static final String TAG = "ModelConfigLoader";

    /**
     * Created when INSTANCE is first touched, which requires
     * LiveAssistantApplication.getInstance() to already return the running application.
     */
    private final EntityManager mEntityManager = LiveAssistantApplication.getInstance().getEntityManagerFactory()
            .createEntityManager();

    private ModelConfigInfo mConfig = null;
    private boolean mIsModelConfigUpdated;

    /**
     * Runs drop and persistOrReplace on BackgroundExecutor instead of in the network callback that
     * calls this method; a null argument schedules nothing.
     */
    private void writeBackModelConfig(final ModelConfigInfo modelConfigInfo) {
        if (modelConfigInfo != null) {
            BackgroundExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    mEntityManager.drop(ModelConfigInfo.class);
                    mEntityManager.persistOrReplace(modelConfigInfo);
                    LiveLog.info(TAG, "Write back model config to DB");
                }
            });
        }
    }

    /**
     * 加载机型配置
     *
     * @param listener 加载成功或者失败后的回调监听
     */
    public void loadModelConfig(final ConfigLoadListener listener) {
        // The listener is held through a weak reference, so a pending load does not keep it alive;
        // results that arrive after it is collected are logged and dropped.
        final WeakReference<ConfigLoadListener> listenerRef = new WeakReference<>(listener);
        Observable<ModelConfigInfo> modelConfigFromDB = Observable.create(new ObservableOnSubscribe<ModelConfigInfo>() {

            @Override
            public void subscribe(ObservableEmitter<ModelConfigInfo> emitter) {
                List<ModelConfigInfo> rows = mEntityManager.query(ModelConfigInfo.class, true,
                        null, null, null, null, null, "1");
                ModelConfigInfo modelConfigInfo = null;
                // Only the first returned row is used. With no rows, mConfig is reset to null, so
                // the network step sends version 0.
                if (!EmptyUtil.isEmptyCollection(rows)) {
                    modelConfigInfo = rows.get(0);
                    mConfig = modelConfigInfo;
                    modelConfigInfo.initialListAfterDBLoad();
                    LiveLog.info(TAG, "Load model config from DB modelConfigInfo = " + modelConfigInfo);
                } else {
                    mConfig = null;
                }

                if (modelConfigInfo != null) {
                    emitter.onNext(modelConfigInfo);
                }
                // Completing even when nothing was emitted is what lets concat move on to the
                // network source.
                emitter.onComplete();
            }
        }).subscribeOn(SchedulerProvider.dbScheduler());

        Observable<ModelConfigInfo> modelConfigFromNetwork = Observable.create(new ObservableOnSubscribe<ModelConfigInfo>() {

            @Override
            public void subscribe(final ObservableEmitter<ModelConfigInfo> subscriber) {
                // 从网络拉取新的机型配置
                int system = DeviceUtils.getSystemVersion(LiveAssistantApplication.getInstance());
                int minSize = LiveAssistantApplication.getInstance().getMinScreenSize();
                int maxSize = LiveAssistantApplication.getInstance().getMaxScreenSize();
                // concat subscribes to this source only after the database source completes, so
                // mConfig here already reflects the row just read: a stored version 7 is sent as
                // 7, and an empty table sends 0.
                int version = mConfig != null ? mConfig.version : 0;
                GetModelConfigInfo getModelConfigInfo = new GetModelConfigInfo(version, system, minSize, maxSize);
                getModelConfigInfo.execute().subscribe(new Consumer<ModelConfigInfo>() {

                    @Override
                    public void accept(ModelConfigInfo modelConfigInfo) {
                        LiveLog.debug(TAG, "Load model config from network, modelConfigInfo=" + modelConfigInfo);
                        if (modelConfigInfo != null) {
                            writeBackModelConfig(modelConfigInfo);
                        } else {
                            // A null network result is replaced by a default ModelConfigInfo,
                            // which is passed on but not written back, so the stored row survives.
                            modelConfigInfo = new ModelConfigInfo();
                        }
                        subscriber.onNext(modelConfigInfo);
                        subscriber.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.error(TAG, "GetModelConfigInfo, failed, throwable=" + throwable, throwable);
                        // Forwarding the error ends the concat stream. If a database row was
                        // already delivered, the listener then sees onLoaded followed by onError.
                        subscriber.onError(throwable);
                    }
                });
            }
        }).subscribeOn(SchedulerProvider.networkScheduler());
        // Database results come strictly before network results, and observeOn moves both listener
        // callbacks onto the main thread.
        Observable.concat(modelConfigFromDB, modelConfigFromNetwork)
                .subscribeOn(SchedulerProvider.networkScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelConfigInfo>() {

            @Override
            public void accept(ModelConfigInfo modelConfigInfo) {
                ConfigLoadListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onLoaded(modelConfigInfo);
                } else {
                    LiveLog.info(TAG, "Model config listener was null!");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ErrorCodeUtil.ErrorInfo errorInfo = ErrorCodeUtil.getWnsResponseErrorInfo(throwable);
                LiveLog.error(TAG, "loadModelConfig, concat, failed, errorMsg=" + errorInfo.errorMsg, throwable);
                ConfigLoadListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onError(errorInfo.errorMsg);
                }
            }
        });
    }

    public interface ConfigLoadListener {

        void onLoaded(ModelConfigInfo modelConfigInfo);

        void onError(String error);
    }
}
