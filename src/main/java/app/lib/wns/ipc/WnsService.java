package app.lib.wns.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import account.login.args.AuthCallback;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;

import java.util.Map;

/**
 * What the WNS service offers its client (WnsServiceHost) over the binder of a bind: requests
 * (sendRequest, by type: 1 auth, 2 register, 3 version, 4 login, 5 transfer, 6 logout, 7 command,
 * 8 log report, 9 transfer retry, 10 log report retry; the answer comes back on the callback), the
 * client's settings, tickets, timers and push acks. The service runs in the client's process, so
 * the binder is the service object itself.
 */
public interface WnsService extends IInterface {
    String DESCRIPTOR = "com.tencent.wns.ipc.IWnsService";

    int setClientInfo(Bundle clientData) throws RemoteException;

    boolean ping() throws RemoteException;

    void sendRequest(int type, Bundle args, AuthCallback callback) throws RemoteException;

    void reload() throws RemoteException;

    Map<String, Map<String, Object>> getConfig() throws RemoteException;

    Map<Long, String> getUinNames() throws RemoteException;

    Map getNetInfo(String key) throws RemoteException;

    int getWnsStatus() throws RemoteException;

    int getOperatorCode() throws RemoteException;

    TicketInfo getA2Ticket(String id) throws RemoteException;

    Map getAllAccounts(String[] keys) throws RemoteException;

    Ticket getTicket(long uin) throws RemoteException;

    void setExtraInfos(String key, Bundle extras) throws RemoteException;

    void setExtraParams(String name, String value) throws RemoteException;

    void setDeviceInfos(String key, String name, String value) throws RemoteException;

    void setIdle(String idle) throws RemoteException;

    void setGuestMode(long uin, boolean guestMode) throws RemoteException;

    void setKeepAlive(long uin, boolean alive, int type) throws RemoteException;

    boolean setTimer(String id, long startTime, long endTime, boolean repeat) throws RemoteException;

    boolean removeTimer(String id) throws RemoteException;

    boolean removeTimerById(String id) throws RemoteException;

    boolean setUinValue(long uin, String value) throws RemoteException;

    boolean setUinPush(long uin, boolean value) throws RemoteException;

    boolean setUinFlag(long uin, String value) throws RemoteException;

    boolean setLoginStatus(long uin, String state) throws RemoteException;

    boolean setLoginState(long uin, String state) throws RemoteException;

    void ackPush(long uin, long ack) throws RemoteException;

    abstract class Stub extends Binder implements WnsService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder of this process; null for a binder it can't use. */
        public static WnsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof WnsService ? (WnsService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
