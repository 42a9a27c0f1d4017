/*
 * Handles the reply to a command pull started by fetchCommands for one module ID. It clears the
 * shared syncing flag, records the fetch time only on success, and dispatches each pushed command
 * to a listener, scheduling a background save. It then builds one push result per command, or one
 * per empty push, and sends them as a single report.
 */
package app.core.conch.service.cache;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import talvarix.internal.PushResultReport;
import talvarix.internal.CloudCommand;
import talvarix.internal.PushResult;
import talvarix.internal.CommandPush;
import talvarix.internal.PushResultReply;
import talvarix.internal.CommandPullReply;
import app.util.thread.BackgroundExecutor;

import pelmelix.common.RequestCenter;
import pelmelix.common.callback.ResponseCallback;

class PushCallback implements ResponseCallback {
    final ConchCache cache;
    /**
     * Holds the module ID used in the pull request; it keys the throttle timestamp, not the
     * listener lookup.
     */
    final int requestType;

    PushCallback(ConchCache cache, int cmdModuleID) {
        this.cache = cache;
        requestType = cmdModuleID;
    }

    @Override
    public void onResponse(int seqid, int cmdid, int errCode, int reqid, JceStruct jcerequest) {
        try {
            // Cleared before the error check so a failed reply still allows the next fetchCommands
            // call.
            cache.syncing = false;
            if (errCode != 0) {
                return;
            }
            // Runs before the reply is inspected, so an empty or null reply still starts a new
            // throttle interval for this ID.
            ConchThrottle.markFetched(requestType);

            CommandPullReply response = (CommandPullReply) jcerequest;
            if (response == null) {
                return;
            }
            if (response.pushes == null) {
                return;
            }

            if (response.pushes.size() == 0) {
                return;
            }

            PushResultReport rpRequest = new PushResultReport();
            rpRequest.results = new ArrayList<PushResult>();
            for (CommandPush push : response.pushes) {
                if ((push.commands == null) || (push.commands.size() == 0)) {
                    // A push without commands yields one result with a null command and status 3,
                    // so moduleId and cmdId stay at their defaults.
                    rpRequest.results.add(cache.buildPushInfo(push.key,
                            push.version, null, 3 /* no datas */));
                    continue;
                }

                // The lock stays held while onConchPushed runs, so listener code executes
                // synchronously on this callback thread and blocks loadCache and removeListener
                // until it returns.
                synchronized (cache.listeners) {
                    for (CloudCommand element : push.commands) {
                        // Looks up the listener by element.moduleId. A listener registered under -1
                        // receives elements that no specific listener claims.
                        ConchListener listener = cache.listeners
                                .get(element.moduleId);
                        if (listener == null) {
                            listener = cache.listeners.get(-1);
                        }

                        if (listener != null) {
                            ConchRecord record = new ConchRecord(
                                    push.key, push.version, element);
                            listener.onConchPushed(record);

                            // save element to cache
                            BackgroundExecutor
                                    .execute(new PushSaveTask(
                                            this, element, record),
                                            "save_push_info", false);
                        }

                        // Each command gets a status 1 result whether or not a listener received
                        // it.
                        rpRequest.results.add(cache.buildPushInfo(push.key, push.version, element, 1));
                    }
                }

            }

            // report push results
            if (rpRequest.results.size() > 0) {
                // If RequestCenter.isReady() is false here, the push results are dropped.
                if (!RequestCenter.isReady()) {
                    return;
                }
                RequestCenter.send(13, rpRequest, new PushResultReply(), 0, null);
            }
            return;
        } catch (Throwable ex) {
        }
    }
}
