/*
 * Singleton hub for operational announcements. register subscribes it to CommonManager's uid
 * changes; on each change it fetches the list for that uid from the server, then tells every
 * observer the new uid so each can requery. onReceiveAnnounce saves an incoming announcement and
 * offers the stored entry to matching observers; updateAnnounce saves an edited one. All saves and
 * loads are asynchronous, and their results arrive in subscribe callbacks.
 */
package app.common.announce;

import com.tencent.qgame.component.common.data.Entity.Announce;

import app.common.CommonManager;
import app.cache.request.announce.AnnounceListTask;
import app.cache.request.announce.AnnounceSaveTask;
import app.data.repository.AnnounceRepositoryImpl;
import app.util.EmptyUtil;
import app.util.SinkLogger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营消息管理类
 */

public class AnnounceManager implements CommonManager.UidListener {
    private static final String TAG = "AnnounceManager";
    /**
     * Add and remove are guarded by lock; addObserver keeps each observer only once, by equals.
     */
    public List<AnnounceObserver> observers = new ArrayList<>();
    private final Object lock = new Object();
    private long uid = 0;
    /**
     * Set by either callback of an updateAnnounce save and never cleared, so it becomes true once
     * any save has finished, whether that save succeeded or failed.
     */
    private boolean updated = false;

    private AnnounceManager() {

    }

    // region singleton
    private static class InstanceHolder {
        private static final AnnounceManager INSTANCE = new AnnounceManager();
    }

    public static AnnounceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    // endregion

    public void removeObserver(AnnounceObserver observer) {
        synchronized (lock) {
            if (observer != null) {
                observers.remove(observer);
            }
        }
    }

    public void addObserver(AnnounceObserver observer) {
        synchronized (lock) {
            if (observer != null) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            }
        }
    }

    /**
     * Package-private. The returned flag reflects earlier saves, not this one, because the save is
     * only started here.
     */
    boolean updateAnnounce(Announce update) {
        if (update == null) {
            SinkLogger.warn(TAG, "updateAnnounce announce is null");
            return false;
        }
        SinkLogger.info(TAG, "updateAnnounce:" + update.toString());
        ArrayList<Announce> announces = new ArrayList<>();
        announces.add(update);
        AnnounceSaveTask saveTask = new AnnounceSaveTask(new AnnounceRepositoryImpl(CommonManager.getInstance().getApplication()), announces);
        saveTask.execute().subscribe(new Consumer<ArrayList<Announce>>() {
            @Override
            public void accept(ArrayList<Announce> data) {
                updated = true;
                SinkLogger.info(TAG, "updateAnnounce success:" + (data == null ? 0 : data.size()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                updated = true;
                SinkLogger.error(TAG, "updateAnnounce error:" + throwable.getMessage());
            }
        });
        // 保存是异步的，这里返回的是当前标记的值
        return updated;
    }

    public void register() {
        // Called from CommonManager's first init, so later uid changes reach onUidChanged.
        CommonManager.getInstance().addUidListener(this);
    }

    @Override
    public void onUidChanged(long uid) {
        SinkLogger.info(TAG, "onUidChange old:" + this.uid + " new:" + uid);
        // Stored before loading so that loadFromServer and its callbacks use the new id.
        this.uid = uid;
        loadFromServer();
    }

    private void loadFromServer() {
        AnnounceListTask task = new AnnounceListTask(new AnnounceRepositoryImpl(CommonManager.getInstance().getApplication()), uid);
        task.execute().subscribe(new Consumer<ArrayList<Announce>>() {
            @Override
            public void accept(ArrayList<Announce> data) {
                SinkLogger.info(TAG, "getDataFromServer success, count=" + (data == null ? 0 : data.size()));
                // The fetched list only appears in the logged count; observers receive just the
                // uid and run their own queries against the saved data.
                if (!EmptyUtil.isEmpty(observers)) {
                    for (AnnounceObserver observer : observers) {
                        observer.onUidChanged(uid);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                SinkLogger.error(TAG, "getDataFromServer error:" + throwable.getMessage());
            }
        });
    }

    public void onReceiveAnnounce(Announce target) {
        if (target == null) {
            SinkLogger.warn(TAG, "onReceive null announce");
            return;
        }
        SinkLogger.info(TAG, "onReceiveAnnounce:" + target.toString());
        ArrayList<Announce> announces = new ArrayList<>();
        announces.add(target);
        AnnounceSaveTask saveTask = new AnnounceSaveTask(new AnnounceRepositoryImpl(CommonManager.getInstance().getApplication()), announces);
        // Saved first, so observers get the entry returned by the save rather than the raw pushed
        // object.
        saveTask.execute().subscribe(new Consumer<ArrayList<Announce>>() {
            @Override
            public void accept(ArrayList<Announce> data) {
                SinkLogger.info(TAG, "SaveAnnouncesToDb success, count=" + data.size());
                if (!EmptyUtil.isEmpty(data)) {
                    if (!EmptyUtil.isEmpty(observers)) {
                        Announce target = data.get(0);
                        for (AnnounceObserver observer : observers) {
                            // An observer handles the announcement only if matches passes. The
                            // first handleAnnounce that returns true stops the loop, so later
                            // observers never see it. AnnounceFilter subclasses return whatever
                            // shouldNotify returns, and AnnounceHelper's always returns false, so
                            // every matching helper receives it.
                            if (observer.matches(target)) {
                                if (observer.handleAnnounce(target)) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                SinkLogger.error(TAG, "onReceiveAnnounce error:" + throwable.getMessage());
            }
        });
    }
}
