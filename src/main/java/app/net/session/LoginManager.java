/*
 * Routes every outgoing request of the process through one shared instance. sendRequest hands a
 * request to the connected Session, or queues it in pending and starts openSession, which walks
 * the server list through connectNext. The package-level callbacks take the reporting Session and
 * ignore any that is no longer current. Otherwise they drain pending on success, move to the next
 * server on failure, or reset state on error. Session, server list, index, opened flag, uin and
 * pending change under the manager's monitor, while pushResponses has its own lock. The account
 * helpers build a request, attach a listener and pass it to sendRequest.
 */
package app.net.session;

import android.os.Bundle;

import app.log.Logger;
import app.login.errors.ServerAddress;
import app.login.errors.Ticket;
import app.wns.account.ticket.TicketStore;
import app.wns.request.B2LoginRequest;
import app.wns.request.BaseRequest;
import app.wns.request.GetConfigRequest;
import app.wns.request.GetTokenRequest;
import app.wns.request.HeartBeatRequest;
import app.wns.request.LogoffRequest;
import app.wns.request.PushRegisterRequest;
import app.wns.request.PushResponseRequest;
import app.wns.request.ResponseListener;
import app.wns.request.TransferRequest;

import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.NetworkService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The WNS service's session: opens one Session to the first server MultiServerManager offers (the
 * next one after a failed connect), holds requests until the session has shaken hands, then hands
 * them to it. The account requests (B2 login, push register, heartbeat, logoff, configs, token)
 * are built here and their answers go to the account's servant.
 */
public class LoginManager {
    private static final String TAG = "LoginManager";
    /** No server could be reached. */
    private static final int ERR_NO_SERVER = 516;

    private static final LoginManager INSTANCE = new LoginManager();

    /**
     * Requests waiting for a connected session; filled by sendRequest and emptied by onConnected,
     * onSessionIdle, connectNext's failure path and clearPending, each under the manager's
     * monitor.
     */
    private final List<BaseRequest> pending = new ArrayList<>();
    private final Map<Long, PushResponseRequest.PushResponseInfo> pushResponses = new HashMap<>();
    private Session session;
    /**
     * Fetched fresh on each openSession; serverIndex points at the next entry connectNext will
     * try, so a reopen starts again from the first server.
     */
    private ServerProfile[] servers;
    private int serverIndex;
    /**
     * Set as soon as opening starts, before any handshake, so repeated openSession calls do
     * nothing until closeSession, onSessionError or an exhausted server list clears it.
     */
    private boolean opened;
    /**
     * Uin given to the last openSession; reconnect and redirects reuse it, and setOnline compares
     * against it.
     */
    private long sessionUin;
    private ServerAddress serverAddress;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isFreeProxyEnabled() {
        return false;
    }

    public ServerAddress getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(ServerAddress address) {
        this.serverAddress = address;
    }

    /** True once a session has shaken hands and is open. */
    public synchronized boolean isSessionOpened() {
        return session != null && session.isConnected();
    }

    /** True while a session is being opened or is open. */
    public synchronized boolean isOpened() {
        return opened;
    }

    public synchronized void openSession(long uin, int reason) {
        if (opened) {
            return;
        }
        Logger.info(TAG, "openSession uin = " + uin + ", reason = " + reason);
        opened = true;
        sessionUin = uin;
        servers = MultiServerManager.getInstance().getServers(false, true);
        serverIndex = 0;
        connectNext();
    }

    public synchronized void reconnect(String account) {
        Logger.info(TAG, "reconnect for " + account);
        // closeSession takes the same monitor, which Java allows re-entrantly; pending requests
        // survive the close and go out on the new session.
        closeSession();
        openSession(sessionUin, 0);
    }

    /** Sends the request on the open session, or holds it until one is open. */
    public boolean sendRequest(BaseRequest request) {
        if (request == null) {
            return false;
        }
        Session current;
        synchronized (this) {
            // The check and the queueing share one lock, so a session that connects at the same
            // moment cannot drain pending between them and leave this request behind.
            current = session;
            if (current == null || !current.isConnected()) {
                pending.add(request);
                openSession(request.getUin(), 0);
                // true here means queued, not sent; a later failure reaches the request's onError,
                // for example 516 when no server is reachable.
                return true;
            }
        }
        // Called outside the lock, so the Session's own handling does not hold the manager's
        // monitor.
        return current.handleRequest(request);
    }

    public boolean transfer(long uin, byte[] busiData, String command, boolean tlvFlag, boolean needCompress,
                            int requestFlag, int timeout, RetryInfo retryInfo, byte priority, ResponseListener listener) {
        return transferWithTokenType(uin, busiData, command, tlvFlag, needCompress, requestFlag, timeout, retryInfo,
                priority, 0, listener);
    }

    /** A business packet of the account; sealed with its session (B2) key when it has one. */
    public boolean transferWithTokenType(long uin, byte[] busiData, String command, boolean tlvFlag,
                                         boolean needCompress, int requestFlag, int timeout, RetryInfo retryInfo,
                                         byte priority, int tokenType, ResponseListener listener) {
        Ticket ticket = TicketStore.getTicket(uin);
        // routeType is 1 when a stored Ticket for the uin has a non-null B2 key, and 0 otherwise,
        // for example after logout removed the ticket.
        int routeType = (ticket != null && ticket.getKey() != null) ? 1 : 0;
        TransferRequest request = new TransferRequest(uin, busiData, command, needCompress, true, routeType, timeout,
                retryInfo, listener);
        request.setAppType(tokenType);
        return sendRequest(request);
    }

    public void b2Login(final long uin) {
        B2LoginRequest request = new B2LoginRequest(uin);
        request.setListener(new ServantListener(uin) {
            @Override
            public void onResult(long u, int code, Object rsp, boolean needB2, Bundle extra) {
                // The ticket is stored before the servant hears of the end, so the servant can
                // already read it; the captured uin is used, not the callback's u.
                if (rsp instanceof Ticket) {
                    TicketStore.putTicket(uin, (Ticket) rsp);
                }
                AbstractBizServant servant = servant();
                if (servant != null) {
                    servant.onB2LoginEnd(code);
                }
            }

            @Override
            public void onError(long u, int code, String msg, Bundle extra) {
                AbstractBizServant servant = servant();
                if (servant != null) {
                    servant.onB2LoginEnd(code);
                }
            }
        });
        sendRequest(request);
    }

    public void registerPush(long uin, boolean enable, int flag, short scene, String xiaomiId, String huaweiId,
                             String oppoId, String vivoId) {
        final PushRegisterRequest request = new PushRegisterRequest(uin, enable, flag, null,
                (short) BaseRequest.getClientAppId(), xiaomiId, huaweiId, oppoId, vivoId);
        request.setListener(new ServantListener(uin) {
            @Override
            public void onResult(long u, int code, Object rsp, boolean needB2, Bundle extra) {
                AbstractBizServant servant = servant();
                if (servant != null) {
                    // Success and failure both go to onRegisterResult with the request itself,
                    // told apart only by code.
                    servant.onRegisterResult(code, request);
                }
            }

            @Override
            public void onError(long u, int code, String msg, Bundle extra) {
                AbstractBizServant servant = servant();
                if (servant != null) {
                    servant.onRegisterResult(code, request);
                }
            }
        });
        sendRequest(request);
    }

    /** A heartbeat of the account; its answer may carry pushes and configs. */
    public void notifyHeartbeat(long uin, byte scene) {
        HeartBeatRequest request = new HeartBeatRequest(uin, (byte) 4, (byte) 0, (byte) 0, false, scene);
        // The base ServantListener's callbacks are empty, so nothing here handles the answer.
        request.setListener(new ServantListener(uin));
        sendRequest(request);
    }

    public void requestConfigs(long uin) {
        sendRequest(new GetConfigRequest(uin));
    }

    public void renewToken(long uin, ResponseListener listener) {
        GetTokenRequest request = new GetTokenRequest(uin);
        request.setListener(listener);
        sendRequest(request);
    }

    public void logout(long uin, boolean notifyServer, boolean clearTicket) {
        Logger.info(TAG, "logout uin = " + uin + ", tellServer = " + notifyServer);
        // The logoff is queued or sent before the ticket is removed; with notifyServer false only
        // local state is cleared.
        if (notifyServer) {
            sendRequest(new LogoffRequest(uin));
        }
        if (clearTicket) {
            TicketStore.removeTicket(uin);
        }
    }

    public void setOnline(long uin, boolean online) {
        Logger.info(TAG, "setOnline uin = " + uin + ", online = " + online);
        // Only going offline for the uin the session was opened with closes it; other accounts,
        // and online set to true, only log.
        if (!online && uin == sessionUin) {
            closeSession();
        }
    }

    /** The push mark the server last gave; it goes back with the next push response. */
    public void setPushResponse(long uin, PushResponseRequest.PushResponseInfo info) {
        // Locked on the map itself; a newer info for the same uin replaces the older one.
        synchronized (pushResponses) {
            pushResponses.put(uin, info);
        }
        sendRequest(new PushResponseRequest(uin, info, null, true));
    }

    /** Drops the requests of the account that still wait for a session. */
    public void clearPending(long uin) {
        synchronized (this) {
            // Walks backwards so removing index i does not shift an unvisited entry into it;
            // walking forward with matches at 0 and 1, the second would be skipped.
            for (int i = pending.size() - 1; i >= 0; i--) {
                if (pending.get(i).getUin() == uin) {
                    pending.remove(i);
                }
            }
        }
    }

    void onConnected(Session s, int code) {
        List<BaseRequest> toSend;
        synchronized (this) {
            // A late callback from a session already replaced or closed is ignored, here and in
            // the other callbacks.
            if (s != session) {
                return;
            }
            // On code 1 with a redirect target, the connection is dropped and a new Session
            // connects there. serverIndex is unchanged, so if the redirect fails, onConnectFailed
            // resumes with the next listed server.
            if (code == 1 && s.getRedirectProfile() != null) {
                Logger.info(TAG, "redirect to " + s.getRedirectProfile());
                ServerProfile redirect = s.getRedirectProfile();
                s.closeConnection();
                session = new Session();
                session.connect(sessionUin, redirect, false);
                return;
            }
            // Remembers the server that worked, then snapshots and clears pending under the lock;
            // the requests are sent after the lock is released.
            MultiServerManager.getInstance().saveServer(s.getServerProfile());
            toSend = new ArrayList<>(pending);
            pending.clear();
        }
        for (BaseRequest request : toSend) {
            s.handleRequest(request);
        }
    }

    void onConnectFailed(Session s, int type) {
        synchronized (this) {
            if (s != session) {
                return;
            }
            Logger.warn(TAG, "connect failed, type = " + type + ", server = " + s.getServerProfile());
            // Each failure advances one server; after the last one, connectNext fails every
            // pending request.
            s.closeConnection();
            connectNext();
        }
    }

    void onSessionError(Session s, int code) {
        synchronized (this) {
            if (s != session) {
                return;
            }
            Logger.warn(TAG, "session error " + code);
            // Pending requests stay queued; the next sendRequest reopens a session and they go out
            // with it.
            session = null;
            opened = false;
        }
        s.closeWithError(code);
    }

    void onSessionIdle() {
        List<BaseRequest> toSend;
        Session current;
        synchronized (this) {
            current = session;
            // Does nothing unless a session is connected and something is still queued; the batch
            // is sent outside the lock, as in onConnected.
            if (current == null || !current.isConnected() || pending.isEmpty()) {
                return;
            }
            toSend = new ArrayList<>(pending);
            pending.clear();
        }
        for (BaseRequest request : toSend) {
            current.handleRequest(request);
        }
    }

    /** Connects to the next server; with none left the held requests fail. */
    private void connectNext() {
        // Runs with the monitor held, since openSession and onConnectFailed are synchronized. With
        // three servers it tries indexes 0, 1 and 2, and the fourth call finds none.
        ServerProfile profile = (servers != null && serverIndex < servers.length) ? servers[serverIndex++] : null;
        if (profile == null) {
            session = null;
            opened = false;
            final List<BaseRequest> failed = new ArrayList<>(pending);
            pending.clear();
            for (BaseRequest request : failed) {
                // Each held request gets 516 while the manager's monitor is still held.
                request.onError(ERR_NO_SERVER, "no server reachable");
            }
            return;
        }
        session = new Session();
        session.connect(sessionUin, profile, true);
    }

    private void closeSession() {
        Session s;
        synchronized (this) {
            s = session;
            // Detached under the lock and closed outside it; any later callback from the old
            // session then fails the s != session check.
            session = null;
            opened = false;
        }
        if (s != null) {
            s.closeConnection();
        }
    }

    /** Listener of an account request whose answer goes to the account's servant. */
    private static class ServantListener implements ResponseListener {
        private final long uin;

        ServantListener(long uin) {
            this.uin = uin;
        }

        /**
         * Looked up on each callback, so a servant added after the request was built is found;
         * null when NetworkService has no instance.
         */
        AbstractBizServant servant() {
            return NetworkService.instance == null ? null : NetworkService.instance.getServant(uin);
        }

        /**
         * Empty defaults; notifyHeartbeat uses them as they are, and b2Login and registerPush
         * override onResult and onError.
         */
        @Override
        public void onResult(long u, int code, Object rsp, boolean needB2, Bundle extra) {
        }

        @Override
        public void onError(long u, int code, String msg, Bundle extra) {
        }

        @Override
        public void onPush(long u, boolean hasNext, byte[] buffer) {
        }
    }
}
