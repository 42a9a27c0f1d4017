/*
 * Process-wide singleton that sets up common services once: the entity cache, the push command
 * listener, announcement registration, the content switch store and, when the OS level allows, the
 * mdid SDK. It keeps the current user id and tells registered UidListeners when setUid changes it,
 * which is how AnnounceManager learns of a new user. Every init overload ends in doInit, and only
 * the first call has any effect; later calls with other arguments are ignored. The store-backed
 * getters return 1 until init has built the store.
 */
package app.common;

import android.app.Application;
import android.os.Build;

import app.common.announce.AnnounceManager;
import app.cache.request.MdidSdkHelper;
import app.data.db.CommonEntityManagerFactory;
import app.data.repository.ContentSwitchRepository;
import app.push.command.PushCommandDispatcher;
import e.j.l.b.push.PushManager;
import app.util.Checks;
import app.util.EmptyUtil;
import app.util.SinkLogger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CommonManager {
    /**
     * Start value of uid, meaning no user has been set yet.
     */
    static final long INVALID_UID = -1;
    private static final String TAG = "CommonManager";
    public boolean debugMode = false;
    public ArrayList<UidListener> uidListeners = new ArrayList<>();
    private CommonEntityManagerFactory cache = null;
    private long uid = INVALID_UID;
    private final Object lock = new Object();
    private Application application;
    private ContentSwitchRepository store;
    private AtomicBoolean initialized = new AtomicBoolean(false);

    // region singleton
    private static class InstanceHolder {
        /**
         * Created lazily on the first getInstance call, through the holder class initialisation,
         * which the JVM runs once.
         */
        private static final CommonManager INSTANCE = new CommonManager();
    }

    // endregion
    public static CommonManager getInstance() {
        return CommonManager.InstanceHolder.INSTANCE;
    }

    private void doInit(Application app, boolean debugMode, String from, int minSdkLevel) {
        // compareAndSet lets exactly one caller through, even across threads; for example,
        // init(app) followed by init(app, true, "x") keeps debugMode false.
        if (initialized.compareAndSet(false, true)) {
            Checks.checkNotNull(app);
            this.application = app;
            cache = new CommonEntityManagerFactory("common");

            // 初始化push
            PushManager.getInstance().addListener(new PushCommandDispatcher());
            // 初始化系统通知
            AnnounceManager.getInstance().register();

            // A null source is stored as an empty string.
            store = new ContentSwitchRepository(app, from == null ? "" : from);
            this.debugMode = debugMode;
            initMdidSdk(minSdkLevel);
        }
    }

    public void init(Application app) {
        init(app, false, null);
    }

    @org.jetbrains.annotations.NotNull
    public Application getApplication() {
        return application;
    }

    @org.jetbrains.annotations.NotNull
    public CommonEntityManagerFactory getCache() {
        return cache;
    }

    public long getUid() {
        return uid;
    }

    private CommonManager() {

    }

    public void init(Application app, boolean debugMode, String from) {
        // The default minimum API level is 28, so on an API 26 device the mdid SDK is skipped and
        // both levels are logged.
        doInit(app, debugMode, from, 28);
    }

    public void init(Application app, boolean debugMode, String from, int minSdkLevel) {
        doInit(app, debugMode, from, minSdkLevel);
    }

    private void initMdidSdk(int minSdkLevel) {
        if (Build.VERSION.SDK_INT < minSdkLevel) {
            SinkLogger.info(TAG, "init mdid sdk failed, cur level:" + Build.VERSION.SDK_INT
                    + ", config min level:" + minSdkLevel);
            return;
        }
        MdidSdkHelper.getInstance().init(application, minSdkLevel);
    }

    public void setUid(long uid) {
        SinkLogger.info(TAG, "setUid oldUid=" + this.uid + " newUid=" + uid);
        boolean isUidChanged = false;
        // Notifies when no uid was set before or when the value differs: -1 to 42 and 42 to 7 both
        // notify, while 42 to 42 does not.
        if (this.uid == INVALID_UID || this.uid != uid) {
            isUidChanged = true;
        }
        if (isUidChanged && !EmptyUtil.isEmpty(uidListeners)) {
            for (UidListener uidListener : uidListeners) {
                uidListener.onUidChanged(uid);
            }
        }
        // Assigned after the callbacks, so getUid() called inside onUidChanged still returns the
        // previous id.
        this.uid = uid;
    }

    public interface UidListener {
        void onUidChanged(long uid);
    }

    @Deprecated
    public void release() {
        if (store != null) {
            store.resolveSwitch(true);
        }
    }

    // store 未初始化时返回 1
    public int getStatus(boolean isFirst) {
        return store == null ? 1 : store.resolveSwitch(isFirst);
    }

    public void addUidListener(UidListener uidListener){
        // contains uses equals, so the same listener is kept only once.
        if (uidListener != null && !uidListeners.contains(uidListener)) {
            uidListeners.add(uidListener);
        }
    }

    public void removeUidListener(UidListener uidListener) {
        if (uidListener != null && uidListeners.contains(uidListener)) {
            uidListeners.remove(uidListener);
        }
    }

    public int getStoreCount() {
        return store == null ? 1 : store.cycleState();
    }
}
