package app.core.conch.service.cache;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import talvarix.internal.e_2;
import talvarix.internal.h_2;
import talvarix.internal.i_2;
import talvarix.internal.k_2;
import talvarix.internal.m_2;
import talvarix.internal.o_2;
import app.util.thread.BackgroundExecutor;

import pelmelix.common.RequestCenter;
import pelmelix.common.callback.ResponseCallback;

/**
 * Handles the fetch response for one module ID and reports what happened to each push.
 */
class PushCallback implements ResponseCallback {
    final ConchCache cache;
    final int requestType;

    PushCallback(ConchCache cache, int cmdModuleID) {
        this.cache = cache;
        requestType = cmdModuleID;
    }

    @Override
    public void onResponse(int seqid, int cmdid, int errCode, int reqid, JceStruct jcerequest) {
        try {
            // Cleared before any early return, so an error or empty response still lets the next
            // fetchCommands go ahead.
            cache.syncing = false;
            if (errCode != 0) {
                return;
            }
            // The fetch time is stored only on errCode 0, so a failed fetch can be retried without
            // waiting out the throttle interval.
            ConchThrottle.markFetched(requestType);

            o_2 response = (o_2) jcerequest;
            if (response == null) {
                return;
            }
            if (response.b == null) {
                return;
            }

            if (response.b.size() == 0) {
                return;
            }

            e_2 rpRequest = new e_2();
            rpRequest.a = new ArrayList<i_2>();
            for (k_2 push : (ArrayList<k_2>) response.b) {
                // A push with no elements is still reported, with status 3 and no cmd fields.
                if ((push.c == null) || (push.c.size() == 0)) {
                    rpRequest.a.add(cache.buildPushInfo(push.a,
                            push.b, null, 3 /* no datas */));
                    continue;
                }

                synchronized (cache.listeners) {
                    for (h_2 element : (ArrayList<h_2>) push.c) {
                        // Looks up the listener by element.a. A listener registered under -1
                        // receives elements that no specific listener claims.
                        ConchListener listener = cache.listeners
                                .get(element.a);
                        if (listener == null) {
                            listener = cache.listeners.get(-1);
                        }

                        if (listener != null) {
                            ConchRecord record = new ConchRecord(
                                    push.a, push.b, element);
                            // onConchPushed runs while the listeners lock is held.
                            listener.onConchPushed(record);

                            // save element to cache
                            BackgroundExecutor
                                    .execute(new PushSaveTask(
                                            this, element, record),
                                            "save_push_info", false);
                        }

                        // Every element is reported with status 1, whether or not a listener
                        // received it.
                        rpRequest.a.add(cache.buildPushInfo(push.a, push.b, element, 1));
                    }
                }

            }

            // report push results
            if (rpRequest.a.size() > 0) {
                // If RequestCenter.isReady() is false here, the push results are dropped.
                if (!RequestCenter.isReady()) {
                    return;
                }
                RequestCenter.send(13, rpRequest, new m_2(), 0, null);
            }
            return;
        } catch (Throwable ex) {
        }
    }
}
