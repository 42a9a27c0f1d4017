/*
 * Declares the handler contract for session events: nine methods covering plain, data-bearing and
 * timed events, incoming packets with request info, codes, a reset and a readiness check.
 */
package app.net.session;

import app.login.errors.Ticket;
import app.wns.request.BaseRequest;

public interface ServerCallback {

    boolean handleEvent(int event, int err);

    boolean handleEventWithData(int event, String data, Object obj);

    boolean handleTimedEvent(long event, int pId);

    boolean handleTimedEventWithInfo(long event, int pId, Ticket info);

    boolean handlePacket(long pId, int event, byte[] body, byte errCode, BaseRequest info);

    boolean handlePacketData(long pId, int event, byte[] buffer, BaseRequest info);

    boolean handleCode(int code);

    void reset();

    boolean isReady();
}
