/*
 * Singleton front end that forwards each dual-SIM query to the CloudSimBackend singleton and
 * unwraps its CallResult. Every public method passes its arguments to the backend, then hands the
 * spec bundle, the result code and a small argument array to RecentServerEntry.record, and finally
 * casts result.value to the declared return type. The four boolean methods all make the same
 * queryBundle call, so their answers depend only on the bundle and differ only in what they log.
 * The backend is fetched once in the constructor and kept for the life of the adapter.
 */
package app.dualsim;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

import talvarix.internal.AndroidVersion;
import app.log.Logger;

public class CloudSimAdapter {

    /**
     * Created on first getInstance call and then reused for the rest of the process.
     */
    private static CloudSimAdapter instance;
    private CloudSimBackend backend = null;

    private CloudSimAdapter() {
        backend = CloudSimBackend.getInstance();
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an adapter.
     */
    public static CloudSimAdapter getInstance() {
        if (instance == null) {
            synchronized (CloudSimAdapter.class) {
                if (instance == null) {
                    instance = new CloudSimAdapter();
                }
            }
        }
        return instance;
    }

    public ITelephony getTelephony(Context context, int slot,
            Bundle dualSpec) {
        Logger.error("DualsimCloudAdapter", "use cloudsim");
        // On an unsupported Android version this returns null before reaching the backend, and
        // nothing is recorded, so callers must handle a null ITelephony.
        if (AndroidVersion.isUnsupported()) {
            return null;
        }
        CallResult result = backend.getTelephony(context, slot, dualSpec);
        // Records the context and slot themselves, while getSlotString, getSimList and getSimCount
        // record only whether the context was non-null.
        RecentServerEntry.record(dualSpec, result.code, new Object[]{context, slot});
        return (ITelephony) result.value;
    }

    public String getSlotString(int slot, Context context, Bundle dualSpec) {
        Logger.error("DualsimCloudAdapter", "use cloudsim");
        CallResult result = backend.getSlotString(slot, context, dualSpec);
        RecentServerEntry.record(dualSpec, result.code, new Object[]{slot, context != null});
        return (String) result.value;
    }

    public ArrayList getSimList(Context context, Bundle dualSpec) {
        Logger.error("DualsimCloudAdapter", "use cloudsim");
        CallResult result = backend.getSimList(context, dualSpec);
        RecentServerEntry.record(dualSpec, result.code, new Object[]{context != null});
        return (ArrayList) result.value;
    }

    public boolean isDualSimCards(Bundle dualSpec) {
        Logger.error("DualsimCloudAdapter", "isDualSimCards");
        CallResult result = backend.queryBundle(dualSpec);
        RecentServerEntry.record(dualSpec, result.code, null);
        // The cast unboxes result.value, so it must be a non-null Boolean; a null value makes this
        // line throw NullPointerException.
        return (Boolean) result.value;
    }

    /**
     * Unlike the other query methods this one writes no log line, and the Integer unboxing fails
     * with NullPointerException if the backend returns no value.
     */
    public int getSlotInt(Context context, int slot, Bundle dualSpec) {
        CallResult result = backend.getSlotInt(context, slot, dualSpec);
        RecentServerEntry.record(dualSpec, result.code, new Object[]{context, slot});
        return (Integer) result.value;
    }

    public int getSimCount(Context context, Bundle dualSpec) {
        Logger.error("DualsimCloudAdapter", "use cloudsim");
        CallResult result = backend.getSimCount(context, dualSpec);
        RecentServerEntry.record(dualSpec, result.code, new Object[]{context != null});
        return (Integer) result.value;
    }

    public boolean isSingleSimCard(Bundle dualSpec) {
        Logger.error("DualsimCloudAdapter", "isSingleSimCard");
        CallResult result = backend.queryBundle(dualSpec);
        RecentServerEntry.record(dualSpec, result.code, null);
        return (Boolean) result.value;
    }

    /**
     * Makes the same queryBundle call as isDualSimCards and isSingleSimCard, so for one bundle all
     * three return the same answer.
     */
    public boolean isCloudEnabled(Bundle dualSpec) {
        CallResult result = backend.queryBundle(dualSpec);
        RecentServerEntry.record(dualSpec, result.code, null);
        return (Boolean) result.value;
    }

    public boolean hasSimFlag(Bundle dualSpec) {
        CallResult result = backend.queryBundle(dualSpec);
        RecentServerEntry.record(dualSpec, result.code, null);
        return (Boolean) result.value;
    }
}
