/*
 * Handles a SharkTransport result for EventCenter: it decodes the raw response package, matches it
 * to a request by id and hands the entries on. Transport errors, a null body and parse failures
 * each go to EventCenter.access$4000 with their own code. Parsed entries pass through access$3700
 * and access$4200, are then delivered through access$4100, and finally onResponsesHandled is
 * called.
 */
package talvarix.internal;

import java.util.ArrayList;
import java.util.Iterator;

class ResponseHandler implements SharkTransport.Callback {
    final EventCenter client;

    ResponseHandler(EventCenter d) {
        client = d;
    }

    @Override
    public void onResult(boolean success, int errorCode, byte[] response, EventCenter.EventItem requestItem) {
        // A transport error code is passed through unchanged, and the body is ignored.
        if (errorCode != 0) {
            EventCenter.access$4000(client, success, errorCode, requestItem);
            return;
        }

        if (response == null) {
            // A missing body is reported with -21000005; a null or unparseable package is reported
            // with -21000400 below.
            EventCenter.access$4000(client, success, -21000005, requestItem);
            return;
        }

        ResponsePackage wrapper;
        ArrayList responseList;
        int responseId;

        try {
            wrapper = PacketParser.parse(response);
            if (wrapper == null) {
                EventCenter.access$4000(client, success, -21000400, requestItem);
                return;
            }
            responseList = wrapper.entries;
            responseId = wrapper.requestId;
        } catch (Exception e) {
            EventCenter.access$4000(client, success, -21000400, requestItem);
            return;
        }

        EventCenter.EventItem matchedItem = null;

        // The id is checked against the primary item, then the secondary item, then the pending
        // map under its lock; matchedItem stays null when none of them holds the id.
        if (client.primaryItem != null && client.primaryItem.requestId == responseId) {
            matchedItem = client.primaryItem;
        } else if (client.secondaryItem != null && client.secondaryItem.requestId == responseId) {
            matchedItem = client.secondaryItem;
        } else {
            synchronized (client.pendingItems) {
                matchedItem = (EventCenter.EventItem) client.pendingItems.get(responseId);
            }
        }

        if (responseList == null) {
            // A package without entries is delivered to the matched item with -21000005.
            EventCenter.access$4100(client, success, matchedItem, -21000005, wrapper.sequence, (ArrayList) null);
            return;
        }

        EventCenter.access$3700(responseList);

        // When access$4200 returns true, the entries are not delivered now: refreshPending is set,
        // and a single message 1 is scheduled 100 ms out, replacing any earlier one.
        if (EventCenter.access$4200(client, responseList)) {
            client.refreshPending = true;
            client.handler.removeMessages(1);
            client.handler.sendEmptyMessageDelayed(1, 100L);
            return;
        }

        Iterator iter = responseList.iterator();
        while (iter.hasNext()) {
            ResponseEntry entry = (ResponseEntry) iter.next();
            // Only the first entry with cmdId 10155 goes to the push processor before the full
            // list is delivered.
            if (entry != null && 10155 == entry.cmdId) {
                ((PushProcessor) client.processorProvider.get()).handle(0L, entry.data, entry);
                break;
            }
        }

        EventCenter.access$4100(client, success, matchedItem, 0, wrapper.sequence, responseList);
        client.onResponsesHandled();
    }
}
