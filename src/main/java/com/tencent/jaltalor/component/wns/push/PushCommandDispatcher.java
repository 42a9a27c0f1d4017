package com.tencent.jaltalor.component.wns.push;

import app.util.SinkLogger;

import java.util.ArrayList;

/**
 * Hands each command push to the registered filters in the order they were added, stopping at the
 * first whose accept returns true. If no filter accepts, the command is only logged. Filters are
 * copied under the lock and called outside it, so adding or removing one during dispatch, even
 * from inside accept, leaves the current pass unchanged.
 */
class PushCommandDispatcher {

    private static final String TAG = "PushCommandDecoder";

    private ArrayList<PushFilter<PushCommand>> filters = new ArrayList<>();

    public void dispatch(PushCommand data) {
        SinkLogger.info(TAG, "Receive push command cmd="+data.cmd);
        ArrayList<PushFilter<PushCommand>> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(filters);
        }
        if (snapshot.size() > 0) {
            for (PushFilter<PushCommand> filter : snapshot) {
                if (filter.accept(data)) {
                    SinkLogger.info(TAG, "Receive push command dispatch by "+filter.getName());
                    return;
                }
            }
        }
    }

    public synchronized void removeFilter(PushFilter<PushCommand> filter) {
        if(filters.contains(filter)) {
            filters.remove(filter);
        }
    }

    public synchronized void addFilter(PushFilter<PushCommand> filter) {
        if(!filters.contains(filter)) {
            filters.add(filter);
        }
    }
}
