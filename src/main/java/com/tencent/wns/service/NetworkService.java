/*
 * Serves the WNS binder and keeps one account servant per uin. The current field always points at
 * the last servant stored. sendRequest dispatches on the request type: auth goes to AuthManager,
 * transfers go to the account's servant (falling back to the anonymous one), and logout removes a
 * servant. Pushes from the server reach the matching servant through the ack sender registered in
 * the constructor. Servant records are written to prefs after each change so a restarted service
 * can get them back. The static instance is read by DialogHelper (the client process name) and by
 * WnsMain (the current servant for heartbeats).
 */
package com.tencent.wns.service;

import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import account.login.args.AuthCallback;
import account.login.args.BaseArgs;
import app.lib.wns.account.ClientInfo;
import app.lib.wns.ipc.WnsService;
import app.log.Logger;
import app.login.auth.AuthManager;
import app.login.errors.PrefsStore;
import app.login.errors.ServerAddress;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;
import app.net.session.LoginManager;
import app.wns.account.ticket.TicketStore;
import app.wns.request.BaseRequest;

import com.tencent.wns.jce.PUSHAPI.STMsg;

import push.handler.BusinessPushHandler;
import push.handler.PushAckCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The WNS service: what its binder offers the client (WnsService) and the account servants it
 * keeps, one per uin. Requests from the client are dispatched by type: auth to AuthManager,
 * transfers and logout to the servant of the account (the anonymous one, uin 999, when the
 * account has none yet).
 */
public class NetworkService extends WnsService.Stub {
    private static final String TAG = "NetworkService";
    /**
     * Prefs key for the servants' records: each servant's toString, joined with '\n'.
     */
    private static final String SERVANTS_KEY = "wns.servants";
    /**
     * Uin of the anonymous servant, the fallback for transfers from accounts without a servant.
     */
    private static final long ANONYMOUS_UIN = 999L;

    /** The running service. */
    public static volatile NetworkService instance;
    /** Connection state of the service's session: 0 none, 1 connecting, 2 connected. */
    public static final StateHolder stateHolder = new StateHolder();

    /**
     * Guarded by this. Its insertion order sets the order in which saveServants writes records.
     */
    private final Map<Long, AbstractBizServant> servants = new LinkedHashMap<>();
    /**
     * Guarded by its own lock, not by this.
     */
    private final Map<String, String> extraParams = new HashMap<>();
    private volatile ClientInfo clientInfo;
    private volatile String clientProcessName;
    /**
     * Set by every putServant. It is cleared only when a logout removes that same servant, and it
     * is read without the lock.
     */
    private volatile AbstractBizServant current;
    /**
     * WnsMain sets this to 0 in onCreate and to the intent's "start_source" extra on each start
     * command.
     */
    private volatile int startSource;

    public static class StateHolder {
        private volatile int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Publishes itself as instance before it registers the ack sender, so each new service
     * replaces the previous sender.
     */
    public NetworkService() {
        instance = this;
        // Pushes the server sends (in heartbeat answers) go to the servant of their account, which
        // hands them on to the app's process; a push for an account without a servant is not acked.
        BusinessPushHandler.getInstance().setAckSender(new PushAckCallback() {
            @Override
            public boolean sendAck(long uin, List<STMsg> pushes, byte reportSendBack) {
                AbstractBizServant servant = getServant(uin);
                if (servant == null) {
                    Logger.warn(TAG, "push for " + uin + " without a servant");
                    return false;
                }
                // The servant gets the pushes with flag 0 whatever reportSendBack was, and its
                // result becomes the ack result.
                return servant.receivePushes(pushes, (byte) 0);
            }
        });
    }

    /** The running service, started when there is none. */
    public static synchronized NetworkService getInstance() {
        // The constructor assigns instance itself, so the new object needs no variable here.
        if (instance == null) {
            new NetworkService();
        }
        return instance;
    }

    /** The process of the client (the app's main process), as it named itself; null before it did. */
    public String getClientProcessName() {
        return clientProcessName;
    }

    public int getStartSource() {
        return startSource;
    }

    public void setStartSource(int startSource) {
        this.startSource = startSource;
    }

    /** Keeps the service's session open. */
    public void ensureRunning() {
        AbstractBizServant servant = current;
        // Opens with the current servant's uin, or 0 when there is none. It does nothing when the
        // session is already open.
        if (!LoginManager.getInstance().isOpened()) {
            LoginManager.getInstance().openSession(servant == null ? 0L : servant.getUin(), 0);
        }
    }

    public synchronized AbstractBizServant getServant(long uin) {
        return servants.get(uin);
    }

    /** The servant of the account that signed in last. */
    public AbstractBizServant getBizServant() {
        return current;
    }

    /**
     * Every put makes the servant current, including the anonymous one. Storing an existing uin
     * replaces its servant.
     */
    public synchronized void putServant(long uin, AbstractBizServant servant) {
        servants.put(uin, servant);
        current = servant;
    }

    /** Makes the servant of the anonymous account when it has none. */
    public void createAnonymousServant(boolean pushEnable) throws RemoteException {
        // Returns early when an anonymous servant exists. Otherwise it builds an ExtendedSession
        // with pushEnable, which also becomes current.
        synchronized (this) {
            if (servants.get(ANONYMOUS_UIN) != null) {
                return;
            }
        }
        putServant(ANONYMOUS_UIN, new ExtendedSession(this, pushEnable));
    }

    /** Writes the servants' records, so a restarted service gets its accounts back. */
    public void saveServants() {
        StringBuilder sb = new StringBuilder();
        // The records are collected under the lock and written after it is released. An empty map
        // writes an empty string.
        synchronized (this) {
            for (AbstractBizServant servant : servants.values()) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(servant.toString());
            }
        }
        PrefsStore.putString(SERVANTS_KEY, sb.toString()).commit();
    }

    /** An account signed in: it gets a servant of its login type unless it has one. */
    public void onSignedIn(long uin, int loginType) {
        // An existing servant is kept and loginType is not used. When recoverFromParams returns
        // null, nothing is stored or saved.
        if (getServant(uin) != null) {
            return;
        }
        AbstractBizServant servant = AbstractBizServant.recoverFromParams(this, String.valueOf(uin), false, loginType);
        if (servant != null) {
            putServant(uin, servant);
            saveServants();
        }
    }

    /** An account signed in with its ticket key (a wtlogin sign-in, login type 1). */
    public void onSignedIn(String uin, byte[] key) {
        // A non-numeric uin is logged and the sign-in dropped.
        try {
            onSignedIn(Long.parseLong(uin), 1);
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "signed in with uin " + uin);
        }
    }

    /** The client is told an account can't go on (a ticket it must sign in again for). */
    public void onAccountException(BaseArgs.AccountExceptArgs args, AuthCallback callback) throws RemoteException {
        Logger.warn(TAG, "account exception " + args);
        // Broadcast notice what=7, code=585 with no message. The callback then gets result code 0.
        DialogHelper.show(7, 585, args.getUin(), null);
        if (callback != null) {
            reply(callback, code(0));
        }
    }

    /**
     * Tries the account's own servant, then the anonymous one, then creates an anonymous one with
     * push off. Example: uin 123 with no servant and no 999 servant creates 999, makes it current
     * and returns it.
     */
    private AbstractBizServant servantFor(long uin) throws RemoteException {
        AbstractBizServant servant = getServant(uin);
        if (servant == null) {
            servant = getServant(ANONYMOUS_UIN);
        }
        if (servant == null) {
            createAnonymousServant(false);
            servant = getServant(ANONYMOUS_UIN);
        }
        return servant;
    }

    @Override
    public int setClientInfo(Bundle clientData) {
        // A Bundle from another process needs the class loader set before it can unparcel
        // ClientInfo.
        clientData.setClassLoader(ClientInfo.class.getClassLoader());
        ClientInfo info = clientData.getParcelable("ipc.client.info");
        String processName = clientData.getString("ipc.client.proc_name");
        // A null or empty name keeps the previous one, so pushes keep going to the last process
        // the client named.
        if (!TextUtils.isEmpty(processName)) {
            clientProcessName = processName;
        }
        // The app id reaches both BaseRequest and BusinessConfig.
        if (info != null) {
            clientInfo = info;
            BaseRequest.setAppId(info.getAppId());
            BusinessConfig.getInstance().setAppId(info.getAppId());
        }
        // Returns this service's pid to the client.
        return Process.myPid();
    }

    @Override
    public boolean ping() {
        return true;
    }

    @Override
    public void sendRequest(int type, Bundle args, AuthCallback callback) throws RemoteException {
        // Type 1 is auth: a negative dispatch result answers a TicketResult with code 522. Types 5
        // and 9 are transfers. Type 6 is logout. Any other type answers 522.
        switch (type) {
            case 1:
                if (AuthManager.getInstance().dispatch(new BaseArgs.AuthArgs(args), callback) < 0 && callback != null) {
                    BaseArgs.TicketResult result = new BaseArgs.TicketResult();
                    result.setResultCode(522);
                    reply(callback, result);
                }
                break;
            case 5:
            case 9: {
                BaseArgs.TransferArgs transfer = new BaseArgs.TransferArgs(args);
                servantFor(transfer.getAccountUin()).sendRequest(transfer, callback);
                break;
            }
            case 6: {
                BaseArgs.AccountExceptArgs logout = new BaseArgs.AccountExceptArgs(args);
                AbstractBizServant servant;
                synchronized (this) {
                    // Removal happens under the lock, while logout and saving happen outside it.
                    // current is cleared only when it was this servant. The reply is 0 even when
                    // the uin had no servant.
                    servant = servants.remove(logout.getUin());
                    if (servant == current) {
                        current = null;
                    }
                }
                if (servant != null) {
                    servant.logout(logout.isTellServer());
                    saveServants();
                }
                if (callback != null) {
                    reply(callback, code(0));
                }
                break;
            }
            default:
                Logger.warn(TAG, "request type " + type + " is not served");
                if (callback != null) {
                    reply(callback, code(522));
                }
        }
    }

    @Override
    public void reload() {
        ensureRunning();
    }

    @Override
    public Map<String, Map<String, Object>> getConfig() {
        return new HashMap<>();
    }

    @Override
    public synchronized Map<Long, String> getUinNames() {
        // Snapshot of uin to account name, taken under the lock.
        Map<Long, String> names = new HashMap<>();
        for (Map.Entry<Long, AbstractBizServant> entry : servants.entrySet()) {
            names.put(entry.getKey(), entry.getValue().getAccount());
        }
        return names;
    }

    @Override
    public Map getNetInfo(String key) {
        Map<String, Object> info = new HashMap<>();
        // net.type carries the session state (0, 1 or 2) whatever key is asked for.
        info.put("net.type", stateHolder.getState());
        return info;
    }

    @Override
    public int getWnsStatus() {
        return stateHolder.getState();
    }

    @Override
    public int getOperatorCode() {
        return app.wns.base.util.network.NetworkUtil.getCarrierType().getCode();
    }

    @Override
    public TicketInfo getA2Ticket(String id) {
        // Resolves the account id to its uin, then looks up that uin's ticket info.
        return TicketStore.getTicketInfo(TicketStore.getUinByAccount(id));
    }

    @Override
    public Map getAllAccounts(String[] keys) {
        // Keyed by account info objects. Null keys give an empty map, and keys that resolve to
        // equal account info keep only the last entry.
        Map<Object, TicketInfo> all = new HashMap<>();
        if (keys != null) {
            for (String key : keys) {
                long uin = TicketStore.getUinByAccount(key);
                all.put(TicketStore.getAccountInfo(uin), TicketStore.getTicketInfo(uin));
            }
        }
        return all;
    }

    @Override
    public Ticket getTicket(long uin) {
        return TicketStore.getTicket(uin);
    }

    @Override
    public void setExtraInfos(String key, Bundle extras) {
        // Only the "ipc.server.info" key is handled; the server address is unparcelled with its
        // own class loader.
        if ("ipc.server.info".equals(key) && extras != null) {
            extras.setClassLoader(ServerAddress.class.getClassLoader());
            LoginManager.getInstance().setServerAddress((ServerAddress) extras.getParcelable(key));
        }
    }

    @Override
    public void setExtraParams(String name, String value) {
        synchronized (extraParams) {
            extraParams.put(name, value);
        }
        // A value of "true" (case-insensitive, as parseBoolean reads it) means Background.
        // Anything else, null included, means Foreground. Listeners hear only actual changes.
        if ("idle.timespan".equals(name)) {
            BusinessConfig.setRunState(Boolean.parseBoolean(value) ? BusinessConfig.RunState.Background
                    : BusinessConfig.RunState.Foreground);
        }
    }

    @Override
    public void setDeviceInfos(String key, String name, String value) {
        // The key is not used; the pair is stored as an extra param by name.
        setExtraParams(name, value);
    }

    @Override
    public void setIdle(String idle) {
        setExtraParams("idle.timespan", idle);
    }

    @Override
    public void setGuestMode(long uin, boolean guestMode) {
        AbstractBizServant servant = getServant(uin);
        if (servant != null) {
            servant.setGuestMode(guestMode);
        }
    }

    @Override
    public void setKeepAlive(long uin, boolean alive, int type) {
        if (alive) {
            ensureRunning();
        }
    }

    @Override
    public boolean setTimer(String id, long startTime, long endTime, boolean repeat) {
        return false;
    }

    @Override
    public boolean removeTimer(String id) {
        return false;
    }

    @Override
    public boolean removeTimerById(String id) {
        return false;
    }

    @Override
    public boolean setUinValue(long uin, String value) {
        // True only when the uin has a servant and the value is non-empty.
        return getServant(uin) != null && !TextUtils.isEmpty(value);
    }

    @Override
    public boolean setUinPush(long uin, boolean value) {
        AbstractBizServant servant = getServant(uin);
        if (servant == null) {
            return false;
        }
        // Changes only the push enable and keeps the servant's current push flag.
        servant.updatePushArgs(value, servant.getPushFlag());
        return true;
    }

    @Override
    public boolean setUinFlag(long uin, String value) {
        return getServant(uin) != null;
    }

    @Override
    public boolean setLoginStatus(long uin, String state) {
        return setLoginState(uin, state);
    }

    @Override
    public boolean setLoginState(long uin, String state) {
        AbstractBizServant servant = getServant(uin);
        if (servant == null) {
            return false;
        }
        // The state string is not passed on; the servant only hears that its login state changed.
        servant.notifyLoginStateUpdate();
        return true;
    }

    @Override
    public void ackPush(long uin, long ack) {
        Logger.info(TAG, "client acked pushes of " + uin + " up to " + ack);
    }

    private static BaseArgs.ResultCodeArgs code(int resultCode) {
        BaseArgs.ResultCodeArgs result = new BaseArgs.ResultCodeArgs();
        result.setResultCode(resultCode);
        return result;
    }

    /**
     * A failing callback, such as one whose client process has died, is logged rather than thrown,
     * so sendRequest still completes.
     */
    private static void reply(AuthCallback callback, BaseArgs result) {
        try {
            callback.onResult(result.getBundle());
        } catch (Exception e) {
            Logger.warn(TAG, "reply failed", e);
        }
    }
}
