/*
 * Holds one shared instance that links listeners, the network and per-ID record files. loadCache
 * registers a listener per module ID in the listeners map and schedules CacheLoadTask, which reads
 * each ID's file through loadCommand. fetchCommands sets syncing and sends a pull whose reply
 * reaches PushCallback; PushCallback clears syncing, hands each command to the matching listener
 * and schedules PushSaveTask, which writes it back through saveCommand. A listener must be
 * registered before a reply arrives, or the pushed commands for its ID are only reported, not
 * delivered or saved. reportCommand and reportPushes send one-way reports whose replies are
 * ignored.
 */
package app.core.conch.service.cache;

import android.os.Parcel;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import talvarix.internal.PushIdReport;
import talvarix.internal.PushId;
import talvarix.internal.CommandResultReport;
import talvarix.internal.CommandPullRequest;
import talvarix.internal.CloudCommand;
import talvarix.internal.PushResult;
import talvarix.internal.CommandResult;
import talvarix.internal.CommandResultReply;
import talvarix.internal.CommandPullReply;
import talvarix.internal.AppContextHolder;
import app.util.thread.BackgroundExecutor;

import pelmelix.common.RequestCenter;

/**
 * Process-wide cache of module-ID listeners. It also fetches commands through RequestCenter and stores one
 * record file per module ID.
 */
public class ConchCache {
    /**
     * Created lazily by getInstance; stays null until the first call.
     */
    private static ConchCache instance = null;
    /**
     * Maps a module ID to at most one listener; key -1 acts as the fallback for unclaimed IDs in
     * PushCallback. Every read and write is done while holding this map's own lock.
     */
    SparseArray<ConchListener> listeners = new SparseArray<ConchListener>();
    /**
     * Guards against overlapping pulls across threads: set true by fetchCommands just before
     * sending and set false by PushCallback on any reply, or by fetchCommands if sending throws.
     */
    volatile boolean syncing = false; //是否正在更新控制指令

    private ConchCache() {
    }

    /**
     * Checks for null once without the lock and again inside it, so concurrent first callers
     * create only one instance.
     */
    public static ConchCache getInstance() {
        if (instance == null) {
            synchronized (ConchCache.class) {
                if (instance == null) {
                    instance = new ConchCache();
                }
            }
        }
        return instance;
    }

    /**
     * 生成一条push上报信息，出错时返回null
     *
     * @param key
     * @param version
     * @param cmd
     * @param pushStatus
     * @return
     */
    final PushResult buildPushInfo(long key, long version, CloudCommand cmd,
                            int pushStatus) {
        // Returns null if building throws. When cmd is null, moduleId and cmdId are left at their defaults.
        PushResult pushInfo = null;
        try {
            pushInfo = new PushResult();
            pushInfo.key = key;
            pushInfo.version = version;
            if (cmd != null) {
                pushInfo.moduleId = cmd.moduleId;
                pushInfo.cmdId = cmd.cmdId;
            }

            pushInfo.status = pushStatus;
        } catch (Throwable throwable) {
            return null;
        }
        return pushInfo;
    }

    /**
     * 获取某一特定指令(受拉取间隔限制)
     *
     * @param cmdModuleID
     */
    public void fetchCommands(int cmdModuleID) {
        // Returns silently if a fetch is pending, the throttle interval has not passed, or RequestCenter.isReady()
        // is false. syncing is set only after all three checks and is cleared by PushCallback, or
        // here when sending the request fails.
        try {
            if (syncing) {
                return;
            }

            if (!ConchThrottle.shouldFetch(cmdModuleID)) {
                return;
            }

            if (!RequestCenter.isReady()) {
                return;
            }

            syncing = true;

            CommandPullRequest req = new CommandPullRequest();
            req.moduleId = cmdModuleID;
            // The reply and error code go to a PushCallback bound to this module ID, which also
            // records the fetch time for throttling only when the error code is 0.
            RequestCenter.send(11, req, new CommandPullReply(), 0,
                    new PushCallback(this, cmdModuleID));
        } catch (Throwable e) {
            syncing = false;
        }
    }


    /**
     * 保存一部分控制指令，保存在filesdir下的tmdual/cmds子目录下
     *
     * @param cmdModuleID
     * @param record
     */
    public void saveCommand(int cmdModuleID, ConchRecord record) {
        // Serializes the record with writeToParcel, flattens the Parcel with marshall and
        // overwrites the file for this ID. Any failure is swallowed and leaves no error signal to
        // the caller.
        OutputStream os = null;
        try {
            File cmdFile = getCacheFile(cmdModuleID);
            cmdFile.deleteOnExit();
            os = new FileOutputStream(cmdFile);
            Parcel parcel = Parcel.obtain();
            record.writeToParcel(parcel, 0);
            os.write(parcel.marshall());
            // Closing here and again in finally is harmless; the second close only matters when an
            // earlier step threw.
            os.flush();
            os.close();
        } catch (Throwable e) {
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Removes the entry only when the registered listener is this exact instance; a different or
     * null listener, or an empty map, leaves the map unchanged.
     */
    public void removeListener(int cmdModuleID, ConchListener listener) {
        synchronized (listeners) {
            if ((listener == null) || (listeners.size() == 0)) {
                return;
            }

            if (listeners.get(cmdModuleID) != listener) {
                return;
            }

            listeners.remove(cmdModuleID);
        }
    }

    /**
     * 直接上报指令的执行情况
     *
     * @param cmdModuleID       执行的moduleID
     * @param cmdID             执行的cmdID
     * @param cmdIDClass        cmdID的类型
     * @param cmdValue          cmdIDClass对应的值
     * @param cmdExecuteClass   执行类型，决定cmdExecuteContent存放的字段
     * @param cmdExecuteContent cmdExecuteClass对应的值
     */
    public void reportCommand(long cmdModuleID, long cmdID, int cmdIDClass, int cmdValue, int cmdExecuteClass, int cmdExecuteContent) {
        try {
            CommandResult ccr = new CommandResult();
            ccr.moduleId = cmdModuleID;
            ccr.cmdId = cmdID;
            ccr.cmdIdClass = cmdIDClass;
            ccr.cmdValue = cmdValue;
            ccr.executeClass = cmdExecuteClass;
            // executeClass picks the result field for the content: 1 fills c, 2 fills h, and any
            // other value, for example 0 or 5, fills g.
            switch (cmdExecuteClass) {
                case 1: {
                    ccr.c = cmdExecuteContent;
                    break;
                }

                case 2: {
                    ccr.h = cmdExecuteContent;
                    break;
                }

                default: {
                    ccr.g = cmdExecuteContent;
                    break;
                }
            }

            CommandResultReport reportCmd = new CommandResultReport();
            reportCmd.results = new ArrayList<CommandResult>();
            reportCmd.results.add(ccr);

            // If RequestCenter.isReady() is false, the built report is dropped, not queued.
            if (!RequestCenter.isReady()) {
                return;
            }
            RequestCenter.send(21, reportCmd, new CommandResultReply(), 0,
                    new NoopReportCallback(this));
        } catch (Throwable e) {

        }
    }

    /**
     * 从上报通道上报pushid
     *
     * @param pushIdList
     */
    public void reportPushes(ArrayList<PushId> pushIdList) {
        try {
            // Null and empty lists return before any report object is built or sent.
            if (pushIdList == null) {
                return;
            }

            if (pushIdList.size() <= 0) {
                return;
            }

            PushIdReport pushStatus = new PushIdReport();
            pushStatus.pushIds = new ArrayList<PushId>();
            // Copies the elements into a fresh list owned by the report, so the caller's list is
            // not placed in the request.
            for (PushId pushid : pushIdList) {
                pushStatus.pushIds.add(pushid);
            }

            if (pushStatus.pushIds.size() > 0) {
                if (!RequestCenter.isReady()) {
                    return;
                }
                RequestCenter.send(3651, pushStatus, null, 0,
                        new NoopSaveCallback(this));
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * 从本地加载缓存的控制指令(后台执行)
     *
     * @param cmdModuleIDList
     * @param listener
     */
    public void loadCache(List cmdModuleIDList, ConchListener listener) {
        // An ID that already has a listener keeps it; the new listener is stored only for IDs not
        // yet present. CacheLoadTask still receives the full ID list, so the given listener gets
        // onConchLoaded for every ID with a file, including IDs owned by another listener.
        synchronized (listeners) {
            try {
                for (Object cmdModuleID : cmdModuleIDList) {
                    if (listeners.get((Integer) cmdModuleID) != null) {
                        continue;
                    }
                    listeners.put((Integer) cmdModuleID, listener);
                }

                // 后台执行加载
                BackgroundExecutor.execute(
                        new CacheLoadTask(this, listener, cmdModuleIDList),
                        "load_cache", false);
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Builds filesDir/tmdual/cmds/<id>, creating the directory on first use; ID 12 maps to a file
     * named "12". The result of mkdirs is not checked.
     */
    public File getCacheFile(int cmdID) {
        File cmdDir = new File(AppContextHolder.getContext().getFilesDir(),
                "tmdual/cmds");
        if (!cmdDir.exists()) {
            cmdDir.mkdirs();
        }

        return new File(cmdDir, "" + cmdID);
    }

    /**
     * Returns null when no file exists for the ID or when reading or parsing throws. Otherwise the
     * bytes are restored into a Parcel, rewound to position 0 and decoded with the same layout
     * writeToParcel uses.
     */
    public ConchRecord loadCommand(int cmdModuleID) {
        InputStream is = null;
        try {
            File cmdFile = getCacheFile(cmdModuleID);
            if (!cmdFile.exists()) {
                return null;
            }

            is = new FileInputStream(cmdFile);
            int len = is.available();
            byte[] data = new byte[len];
            is.read(data);

            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, len);
            parcel.setDataPosition(0);
            ConchRecord record = ConchRecord.CREATOR
                    .createFromParcel(parcel);
            return record;
        } catch (Throwable e) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable e) {
            }
        }

        return null;
    }
}
