/*
 * Keeps a per-screen list of announcements and hands it to a weakly held listener. init registers
 * an AnnounceFilter with AnnounceManager and runs a database query; the filter reloads the list
 * when the manager reports a new uid, and merges each matching pushed announcement into the list
 * through updateInner. updateAnnounce merges a local edit and asks the manager to save it without
 * notifying the listener. release disposes pending queries, unregisters the filter and drops the
 * list, after which the instance cannot be reused.
 */
package app.common.announce;

import android.content.Context;

import com.tencent.qgame.component.common.data.Entity.Announce;

import app.common.CommonManager;
import app.cache.request.announce.AnnounceQueryTask;
import app.data.repository.AnnounceRepositoryImpl;
import app.util.Checks;
import app.util.EmptyUtil;
import app.util.SinkLogger;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AnnounceHelper {
    private static final String TAG = "AnnounceHelper";
    public CompositeDisposable disposables = new CompositeDisposable();
    private int type = AnnounceConstants.TYPE_NORMAL;
    private long uid = 0;
    private int showType = AnnounceConstants.TYPE_NORMAL;
    private String version = "";
    private AnnounceFilter filter;
    private ArrayList<Announce> announces = new ArrayList<>();
    private WeakReference<AnnounceListener> listener;

    /**
     * The context is only null-checked and not kept; data access uses the Application from
     * CommonManager.
     */
    public AnnounceHelper(Context context) {
        Checks.checkNotNull(context);
    }

    /**
     * Replaces an equal entry in place through copy, or appends a new one, then passes the
     * helper's own list to the listener. It always returns false, so AnnounceManager keeps
     * offering the same announcement to later matching observers.
     */
    private boolean updateInner(Announce announce) {
        SinkLogger.info(TAG, "updateAnnounceInner announce:" + announce.toString());
        if (announces != null) {
            int index = announces.indexOf(announce);
            if (index == -1) {
                announces.add(announce);
            } else {
                Announce oldAnnounce = announces.get(index);
                oldAnnounce.copy(announce);
            }
            if (listener != null && listener.get() != null && !EmptyUtil.isEmpty(announces)) {
                listener.get().onAnnouncesUpdated(announces);
            }
        }
        return false;
    }

    public void updateAnnounce(Announce announce) {
        SinkLogger.info(TAG, "updateAnnounce announce:" + announce.toString());
        if (announces != null) {
            int index = announces.indexOf(announce);
            if (index == -1) {
                announces.add(announce);
            } else {
                Announce oldAnnounce = announces.get(index);
                oldAnnounce.copy(announce);
            }
        }
        boolean result = AnnounceManager.getInstance().updateAnnounce(announce);
        SinkLogger.info(TAG, "updateAnnounce result" + result);
    }

    private void loadData() {
        SinkLogger.info(TAG, "initData");
        AnnounceQueryTask announceQueryTask = new AnnounceQueryTask(new AnnounceRepositoryImpl(
                CommonManager.getInstance().getApplication()), showType, type, uid, version);

        // The subscription is kept in disposables so that release can cancel a query still in
        // flight.
        disposables.add(announceQueryTask.execute()
                .subscribe(new Consumer<ArrayList<Announce>>() {
                    @Override
                    public void accept(ArrayList<Announce> data) {
                        SinkLogger.info(TAG, "getUsefulData success, count=" + (data == null ? 0 : data.size()));
                        // An empty or null result keeps the previous list rather than clearing it;
                        // errors are only logged.
                        if (!EmptyUtil.isEmpty(data)) {
                            AnnounceHelper.this.announces.clear();
                            AnnounceHelper.this.announces.addAll(data);
                            if (listener != null && listener.get() != null && !EmptyUtil.isEmpty(announces)) {
                                listener.get().onAnnouncesUpdated(announces);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        SinkLogger.info(TAG, "getUsefulData error:" + throwable);
                    }
                }));
    }

    /**
     * Must run before the helper can receive announcements; a null version keeps the previous
     * value, which is empty on a fresh instance.
     */
    public void init(int type, int showType, String version, long uid) {
        this.type = type;
        this.showType = showType;
        if (version != null) {
            this.version = version;
        }
        this.uid = uid;
        filter = new AnnounceFilter(this.type, this.showType, this.version) {
            @Override
            public void onUidChanged(long uid) {
                // The query uid is updated before reloading so that the new user's announcements
                // are fetched.
                AnnounceHelper.this.uid = uid;
                loadData();
            }

            @Override
            public boolean shouldNotify(Announce announce) {
                return updateInner(announce);
            }
        };
        AnnounceManager.getInstance().addObserver(filter);
        loadData();
    }

    public void release() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
        listener = null;
        announces.clear();
        AnnounceManager.getInstance().removeObserver(filter);
        filter = null;
        announces = null;
    }

    public void setListener(AnnounceListener listener) {
        // Held weakly, so the caller must keep its own reference for updates to arrive.
        this.listener = new WeakReference<>(listener);
    }
}
