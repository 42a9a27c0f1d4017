package com.tencent.liveassistant.data.repository;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.data.model.app.AppSign;
import com.tencent.liveassistant.n.c.AppDownloadRepository;
import com.tencent.qgame.component.db.EntityManager;

import app.media.LiveLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded apps kept in the app's database (one AppParams row per package name), and the
 * app sign asked before an automatic install.
 */
public class AppRepositoryImpl implements AppDownloadRepository {
    public static final String TAG = "AppRepositoryImpl";
    private volatile static AppRepositoryImpl mInstance;

    public static AppRepositoryImpl getInstance() {
        if (mInstance == null) {
            synchronized (AppRepositoryImpl.class) {
                if (mInstance == null) {
                    mInstance = new AppRepositoryImpl();
                }
            }
        }
        return mInstance;
    }

    private EntityManager entityManager() {
        return LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
    }

    @Override
    public Observable<ArrayList<AppParams>> getDownloadApps() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<AppParams>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<AppParams>> e) {
                List objects = entityManager().findAll(AppParams.class);
                ArrayList<AppParams> result = new ArrayList<>();
                if (objects != null) {
                    for (Object item : objects) {
                        if (item instanceof AppParams) {
                            result.add((AppParams) item);
                        }
                    }
                }
                e.onNext(result);
                e.onComplete();
            }
        });
    }

    /**
     * No server command for the sign is known to the app, so the request fails; the download
     * manager then checks the file with an empty AppSign (no sign needed).
     */
    @Override
    public Observable<AppSign> getAppSign(String appId, int signType, String signKey) {
        LiveLog.warn(TAG, "getAppSign appId=" + appId + ": no app sign service");
        return Observable.error(new IllegalStateException("no app sign service for " + appId));
    }

    @Override
    public Observable<Boolean> saveDownloadApp(final AppParams app) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                // the table's unique column is mPackageName: a saved package replaces its old row
                e.onNext(app != null && entityManager().persistOrReplace(app));
                e.onComplete();
            }
        });
    }

    /**
     * The callers pass the package name (the table's unique column).
     */
    @Override
    public Observable<Boolean> delDownloadApp(final String packageName) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                e.onNext(entityManager().remove(new AppParams(), "mPackageName=?", new String[]{packageName}));
                e.onComplete();
            }
        });
    }
}
