package com.tencent.jaltalor.component.wns.push;

import app.util.SinkLogger;

import java.util.ArrayList;

/**
 * Uses the same first-accept-wins dispatch as for commands, applied to message pushes. Filters run
 * in the order they were added, the first accepting one ends the pass, and an unaccepted message
 * is only logged.
 */
class PushMessageDispatcher {

    private static final String TAG = "PushMessageDecoder";

    private ArrayList<PushFilter<WnsPushMessage>> filters = new ArrayList<>();

    public void dispatch(WnsPushMessage data) {
        // data must not be null, because its content is read for the log before any filter runs.
        SinkLogger.info(TAG, "Receive push msg msg="+data.content);
        ArrayList<PushFilter<WnsPushMessage>> snapshot;
        synchronized (this) {
            snapshot = filters != null ? new ArrayList<>(filters) : null;
        }
        if (snapshot != null && snapshot.size() > 0) {
            for (PushFilter<WnsPushMessage> filter : snapshot) {
                if (filter.accept(data)) {
                    SinkLogger.info(TAG, "Receive push msg dispatch by "+filter.getName());
                    return;
                }
            }
        }
    }

    public synchronized void removeFilter(PushFilter<WnsPushMessage> filter) {
        if(filters.contains(filter)) {
            filters.remove(filter);
        }
    }

    /**
     * Membership is checked with equals, so adding a filter already present is ignored and a
     * single remove takes it out.
     */
    public synchronized void addFilter(PushFilter<WnsPushMessage> filter) {
        if(!filters.contains(filter)) {
            filters.add(filter);
        }
    }
}
