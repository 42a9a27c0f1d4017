/*
 * Answers dual-SIM queries by first asking SolutionStore for a Bundle under an integer id. When a
 * Bundle exists, CloudSimAdapter computes the answer from it. Otherwise the answer comes from a
 * lazily created SimInfoFallback, from DeviceInfo, or from a fixed default. Bundle lookups never
 * throw, because both lookup helpers turn failures into null. Several public queries also catch
 * any Throwable and return null, false or -1. The single instance from getInstance holds the
 * adapter and the fallback for the rest of the process.
 */
package dualsim.common;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import app.dualsim.CloudSimAdapter;
import app.dualsim.DeviceInfo;
import simcore.SimInfoFallback;
import app.dualsim.SimInfoFetcher;
import simcore.SimStateHelper;
import app.dualsim.SolutionStore;

import java.util.ArrayList;

import app.log.Logger;

public class DualSimManager {

    /**
     * Created on the first getInstance call.
     */
    private static DualSimManager instance;
    private SimInfoFallback fallbackManager = null;
    private CloudSimAdapter cloudManager    = null;

    /**
     * Fetches the Bundle for id i, passing false as the second argument. Any Throwable from the
     * store becomes null, which every caller treats as "no cloud data".
     */
    private Bundle getCloudData(int i) {
        try {
            Bundle data = SolutionStore.getInstance().getBundle(i, false);
            Logger.debug("DualSimInternalManager", "getCloudData::aId=" + i + " bundle=" + data);
            return data;
        } catch (Throwable ex) {
            return null;
        }
    }

    private DualSimManager() {
        // If the adapter cannot be obtained, the failure is swallowed and cloudManager stays null.
        try {
            cloudManager = CloudSimAdapter.getInstance();
            Logger.info("DualSimInternalManager", "create DualSimManager::constructor");
        } catch (Throwable ex) {
        }
    }

    public static DualSimManager getInstance() {
        // The unlocked test skips locking once the instance exists. The inner test stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DualSimManager.class) {
                if (instance == null) {
                    instance = new DualSimManager();
                }
            }
        }

        return instance;
    }

    /**
     * Chooses the Bundle id by slot: 0 uses a1, 1 uses a2, and every other value, negatives
     * included, uses a3. For example, getImsi with slot 1 looks up 1007, and slot 5 looks up 1008.
     */
    private Bundle getCloudDataForSlot(int slot, int a1, int a2, int a3) {
        try {
            if (slot == 0) {
                return SolutionStore.getInstance().getBundle(a1, false);
            } else if (slot == 1) {
                return SolutionStore.getInstance().getBundle(a2, false);
            } else {
                return SolutionStore.getInstance().getBundle(a3, false);
            }
        } catch (Throwable ta) {
            return null;
        }
    }

    /**
     * Created on first use and kept for later calls.
     */
    private SimInfoFallback getFallback() {
        if (fallbackManager == null) {
            fallbackManager = new SimInfoFallback();
        }

        return fallbackManager;
    }

    public ITelephony getTelephony(Context ctx, final int slotId) {
        try {
            Bundle data = getCloudDataForSlot(slotId, 1003, 1004, 1005);
            if (data != null) {
                return cloudManager.getTelephony(ctx, slotId, data);
            }

            // Without a cloud Bundle, the device-level ITelephony is returned whatever slotId was
            // asked for.
            return DeviceInfo.getTelephony(ctx);
        } catch (Throwable ta) {
            return null;
        }
    }

    public String getImsi(final int slotId, Context ctx) {
        try {
            Bundle data = getCloudDataForSlot(slotId, 1006, 1007, 1008);
            if (data != null) {
                return cloudManager.getSlotString(slotId, ctx, data);
            }

            return getFallback().getImsi(slotId, ctx);
        } catch (Throwable ta) {
            return null;
        }
    }

    public ArrayList getSimList(Context ctx) {
        try {
            Bundle data = getCloudData(1033);
            if (data != null) {
                return cloudManager.getSimList(ctx, data);
            }

            return getFallback().getSimList(ctx);
        } catch (Throwable ta) {
            return null;
        }
    }

    public boolean isDualSimSupported() {
        // The secondary check runs only when the primary check returns false.
        return isPrimaryAvailable() || isSecondaryAvailable();
    }

    public boolean setDualSimEnabled(boolean enabled) {
        return SimStateHelper.setEnabled(enabled);
    }

    /**
     * 原始值 0 映射为 -1，1 映射为 0，2 映射为 1，其余原样返回；出错时返回 -1
     */
    public int getSimStatus(Context ctx) {
        try {
            int cnt;
            Bundle data = getCloudData(1022);
            if (data != null) {
                cnt = cloudManager.getSimCount(ctx ,data);
            } else {
                cnt = getFallback().getSimStatus(ctx);
            }

            // Raw values outside 0 to 2 pass through unchanged: 3 stays 3 and a raw -1 stays -1,
            // so a raw -1 and a raw 0 give the same result.
            switch (cnt) {
                case 0:
                    return -1;
                case 1:
                    return 0;
                case 2:
                    return 1;
                default:
                    return cnt;
            }
        } catch (Throwable ta) {
            return -1;
        }
    }

    public int getFeatureState(Context ctx, int featureId) {
        // 1000 means "no mapping". Only feature ids 7, 11, 14, 21 and 24 have a Bundle id; for
        // example, 14 looks up 1139. An unmapped id and a missing Bundle both return 2.
        int dataId = 1000;
        switch (featureId) {
            case 7: dataId = 1132; break;
            case 11: dataId = 1136; break;
            case 14: dataId = 1139; break;
            case 21: dataId = 1146; break;
            case 24: dataId = 1149; break;
        }

        if (dataId == 1000) {
            return 0x2;
        } else {
            Bundle data = getCloudData(dataId);
            if (data != null) {
                return cloudManager.getSlotInt(ctx, featureId, data);
            }
        }

        return 0x2;
    }

    public boolean isPrimaryAvailable() {
        try {
            Bundle data = getCloudData(1001);
            if (data != null) {
                return cloudManager.isDualSimCards(data);
            }

            return getFallback().isPrimaryAvailable();
        } catch (Throwable ta) {
            return false;
        }
    }

    public boolean isSecondaryAvailable() {
        try {
            Bundle data = getCloudData(10005);
            if (data != null) {
                return cloudManager.isSingleSimCard(data);
            }

            return getFallback().isSecondaryAvailable();
        } catch (Throwable ta) {
            return false;
        }
    }

    public boolean isConfigEnabled() {
        // Reads a static field directly, with no cloud lookup and no fallback.
        return SimInfoFetcher.simAvailable;
    }

    public boolean isCallAllowed() {
        // Returns true when no Bundle exists for id 1164; isSmsAllowed uses the same default for
        // id 1165.
        Bundle data = getCloudData(1164);
        if (data != null) {
            return cloudManager.isCloudEnabled(data);
        }

        return true;
    }

    public boolean isSmsAllowed() {
        Bundle data = getCloudData(1165);
        if (data != null) {
            return cloudManager.hasSimFlag(data);
        }

        return true;
    }

    public boolean isSupported() {
        return SimInfoFetcher.initSimInfo();
    }

    public boolean isOffline() {
        return SimStateHelper.isOffline();
    }

}
