/*
 * Process-wide singleton that owns the LoginClient and a dedicated handler thread, and matches
 * asynchronous login results to queued tasks. Tasks enter through enqueueTask, which keeps one
 * pending task per key and posts it to the handler. The LoginCallback methods convert each result
 * into a TaskResult, derive a key and call completeTask, which removes the task and dispatches the
 * result to its listeners. pendingTasks is the shared state, guarded by the manager's monitor.
 * Construction blocks until the client has been built on the handler thread, so getClient does not
 * see null once getInstance returns.
 */
package app.zenvezo;

import android.os.Handler;
import android.os.HandlerThread;

import app.login.FastLoginInfo;
import app.login.LoginBase;
import app.login.TlvMap;
import app.login.TlvValue;
import app.login.errors.AccountInfo;
import app.login.errors.TicketInfo;


import app.core.base.AppContext;
import base.codec.ByteCodec;
import app.lib.core.debug.DebugLog;
import app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import l.a.parcel.LoginState;

import oicq.wlogin_sdk.tools.LogListener;
import oicq.wlogin_sdk.tools.RSACrypt;
import oicq.wlogin_sdk.tools.Util;

import org.json.JSONObject;

public class LoginManager implements LoginClient.LoginCallback {

    /**
     * Double-checked locking; volatile makes the fully constructed manager visible to other
     * threads.
     */
    private static volatile LoginManager instance;
    private volatile LoginClient loginClient;
    private Handler handler;
    private HandlerThread handlerThread;

    public static LoginClient getClient() {
        return getInstance().getLoginClient();
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }

        return instance;
    }

    private LoginManager() {
        initialize();
    }

    /**
     * Field initializers run before the constructor body, so lock, extraJson, jsonListener and
     * pendingTasks already exist when initialize runs, even though they are declared below the
     * constructor.
     */
    private volatile Object lock = new Object();
    private String extraJson = "{}";

    /**
     * Routes library log lines to the error log and keeps the latest extra JSON as a string; a
     * null extra resets it to "{}".
     */
    private LogListener jsonListener = new LogListener() {
        @Override
        public void onLog(String tag, String message) {
            Logger.error(tag, message);
        }

        @Override
        public void onExtra(JSONObject extra) {
            if (extra != null) {
                extraJson = extra.toString();
            } else {
                extraJson = "{}";
            }
        }

        @Override
        public void onMessage(String message) {
        }
    };

    private void initialize() {
        Util.logLevel = 1;
        if (handlerThread == null) {
            handlerThread = new HandlerThread("Wns.WtLogin.Helper");
        }

        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }

        // The client is built on the handler thread, not on the caller's thread, and the
        // constructor then waits for it.
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {
                final long start = System.currentTimeMillis();
                synchronized (lock) {
                    Logger.info("wtecdh", "txlib");
                    // Assigning loginClient under lock and then notifying wakes the waiting
                    // constructor; the inner synchronized block is reentrant.
                    loginClient = new LoginClient(AppContext.getContext(), LoginManager.this);
                    loginClient.attachTo(loginClient);
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }
                final long end = System.currentTimeMillis();

                DebugLog.log("helper init=" + (end - start));
            }
        });



        // The loop rechecks loginClient after each wake-up, so spurious wake-ups and ignored
        // interrupts just resume waiting.
        synchronized (lock) {
            while (loginClient == null) {
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

    }

    /**
     * Reads the stored FastLoginInfo and decrypts its key into an A2 ticket; yields null when the
     * client returns no info.
     */
    public static TicketInfo getA2Ticket(String account, long uin) {
        TicketInfo accountInfo = null;

        FastLoginInfo fastLoginInfo = getClient().getFastLoginInfo(account, uin);
        accountInfo = buildA2FromFastLogin(fastLoginInfo);
        return accountInfo;
    }

    /**
     * Returns null for a null account. If loadState fails, the result carries only the account and
     * the uin argument stored as time.
     */
    public static AccountInfo getAccountInfo(String account, long uin) {
        if (account == null) {
            return null;
        }

        AccountInfo accountInfo = new AccountInfo();

        accountInfo.setAccount(account);
        accountInfo.setTime(uin);

        LoginState loginState = new LoginState();
        if (getClient().loadState(account, loginState)) {
            accountInfo.setLastLoginTime(loginState.time);
            // Single bytes of sig, key and shareKey become face, age and sex; empty arrays leave
            // face and age unset and sex 0.
            byte[] sig = loginState.sig;
            if (sig != null && sig.length > 0) {
                accountInfo.setFace(sig[0]);
            }

            byte[] key = loginState.key;
            if (key != null && key.length > 0) {
                accountInfo.setAge(key[0]);
            }

            accountInfo.setNick(ByteCodec.encode(loginState.tgt));
            accountInfo.setSex(loginState.shareKey.length > 0 ? loginState.shareKey[0] : 0);
        } else {
            Logger.warn("WtLogin", "获取用户基础信息失败...");
        }

        return accountInfo;
    }


    /**
     * Decrypts a copy of the stored key with the app key derived for the package; a failure is
     * logged and yields a TicketInfo without A2 rather than null.
     */
    public static TicketInfo buildA2FromFastLogin(FastLoginInfo fastLoginInfo) {
        if (fastLoginInfo == null) {
            return null;
        }

        TicketInfo accountInfo = new TicketInfo();

        try {
            byte[] key = fastLoginInfo.key.clone();
            byte[] fastLoginKey = Util.appKey(AppContext.getContext(), AppContext.getPackageName(), 1L);
            RSACrypt crypt = new RSACrypt(AppContext.getContext());
            byte[] a2 = crypt.decrypt(fastLoginKey, key);
            accountInfo.setA2(a2);
        } catch (Exception ex) {
            Logger.error("WtLogin", "createA2Ticket from WFastLoginInfo fail", ex);
        }

        return accountInfo;
    }

    public String getExtraJson() {
        return extraJson == null ? "{}" : extraJson;
    }

    @Override
    public void onAsyncError(int errCode) {
        synchronized (this) {
            ArrayList<String> removeTasks = new ArrayList<String>();
            for (Map.Entry<String, BaseTask> entry : pendingTasks.entrySet()) {
                if (entry.getValue() instanceof WnsLoginRequest) {
                    removeTasks.add(entry.getKey());
                }
            }

            TaskResult dummyResult = new LoginResult();
            dummyResult.setErrCode(512);

            for (String key : removeTasks) {
                completeTask(key, dummyResult);
            }
        }
    }

    /**
     * Copies the entries for tags 64, 4096, 0x80, 16384, 0x20 and 1048576 into a ticket; a tag
     * that findTlv does not return leaves its field unset.
     */
    public static TicketInfo buildAccountInfo(TlvMap a2) {
        TicketInfo accountInfo = new TicketInfo();

        TlvValue tmp = null;

        tmp = LoginBase.findTlv(a2, 64);
        if (tmp != null) {
            accountInfo.setA2(tmp.bytes);
        }

        tmp = LoginBase.findTlv(a2, 4096);
        if (tmp != null) {
            accountInfo.setD2(tmp.bytes);
        }

        tmp = LoginBase.findTlv(a2, 0x80);
        if (tmp != null) {
            accountInfo.setKey(tmp.bytes);
            accountInfo.setExpireTime(tmp.number);
        }

        tmp = LoginBase.findTlv(a2, 16384);
        if (tmp != null) {
            accountInfo.setTime(tmp.number);
            accountInfo.setSig(tmp.bytes);
        }

        tmp = LoginBase.findTlv(a2, 0x20);
        if (tmp != null) {
            accountInfo.setNick(tmp.bytes);
        }

        tmp = LoginBase.findTlv(a2, 1048576);
        if (tmp != null) {
            accountInfo.setExtra(tmp.text);
        }

        return accountInfo;
    }

    /**
     * Pending tasks by key, at most one per key, guarded by the manager's monitor.
     */
    private HashMap<String, BaseTask> pendingTasks = new HashMap<String, BaseTask>();

    public TicketInfo fetchA2Ticket(String account, long appid) {

        TicketInfo loginResult = getA2Ticket(account, appid);

        return loginResult;
    }

    public static void notifyToken(String appId) {
        // A null app id is sent as pushToken(0, null), anything else as pushToken(1, appId).
        if (appId == null) {
            getClient().pushToken(0, (String) null);
        } else {
            getClient().pushToken(1, appId);
        }
    }

    @Override
    public void onResult(String account, long uin, long appId, TlvMap a2, FastLoginInfo fastLoginInfo, byte[] verifyCode, int errCode, boolean isRegister, String message) {
        LoginResult result = new LoginResult();

        result.setErrCode(errCode);

        // The current time goes in as the second argument, which getAccountInfo stores via
        // setTime.
        AccountInfo accountInfo = getAccountInfo(account, System.currentTimeMillis());
        result.setAccountInfo(accountInfo);

        // The ticket comes from the FastLoginInfo when one is present, otherwise from the TLV map.
        TicketInfo a2Ticket = fastLoginInfo == null ? buildAccountInfo(a2) : buildA2FromFastLogin(fastLoginInfo);
        result.setA2Ticket(a2Ticket);

        result.setErrMsg(message);

        // Code 2 takes the verification image from the client, and when fast-login bytes exist the
        // message is replaced by their pic_reason value, which may be null.
        if (errCode == 2) {
            result.setVerifyCodeImage(getLoginClient().getVerifyCodeImage(account));

            byte[] v = getClient().getFastLoginBytes(account);
            if (v != null) {
                String reason = LoginClient.extractPicReason(account, v);
                result.setErrMsg(reason);
            }
        } else {
            result.setVerifyCodeImage(verifyCode);
        }
        // With no pending task under this key the result is dropped.
        completeTask(WnsLoginRequest.buildKey(account, uin, appId), result);
    }

    @Override
    public void onRawCallback(int cmdType, int subCmd, int type, String seq, int command, int flags, long result, byte[] content, String commands, String account, byte[] func) {
        ProtocolNames resultObject = new ProtocolNames();

        resultObject.setRetCode(0);
        resultObject.setType(type);
        resultObject.setSubCode(subCmd);
        resultObject.setCode(cmdType);
        resultObject.setName(seq);
        resultObject.setFlags(command);
        resultObject.setLevel(flags);
        resultObject.setSeq(result);
        resultObject.setBody(content);
        resultObject.setTitle(commands);
        resultObject.setDetail(account);
        resultObject.setExtra(func);

        // The code, such as 200 from onPicRequest, selects the task key through
        // ServiceNames.getServiceName.
        completeTask(ServiceNames.getServiceName(cmdType), resultObject);
    }


    @Override
    public void onKeyCallback(int cmd, String account, byte[] data, byte[] extra, long uin, int errCode, byte[][] keys) {
        KeyMessage resultObject = new KeyMessage();

        resultObject.setRet(errCode);
        resultObject.setCmd(cmd);
        resultObject.setKeyName(account);
        resultObject.setKeyData(data);
        resultObject.setSigData(extra);
        resultObject.setSeq(uin);
        resultObject.setKeys(keys);

        // The command, 300 or 301, selects the task key through KeyServiceNames.getKeyServiceName.
        completeTask(KeyServiceNames.getKeyServiceName(cmd), resultObject);
    }

    @Override
    public void onError(int errCode) {
        synchronized (this) {
            ArrayList<String> removeTasks = new ArrayList<String>();
            for (Map.Entry<String, BaseTask> entry : pendingTasks.entrySet()) {
                if (entry.getValue() instanceof ServiceNames) {
                    removeTasks.add(entry.getKey());
                }
            }

            ProtocolNames dummy = new ProtocolNames();
            dummy.setRetCode(errCode);

            for (String key : removeTasks) {
                completeTask(key, dummy);
            }
        }
    }

    /**
     * Called from BaseTask.submit. A second task whose key is already pending is not posted; only
     * its single listener is added to the pending task, so both callers receive the one result.
     */
    public void enqueueTask(final BaseTask task) {
        synchronized (this) {
            String key = task.getTaskKey();
            if (pendingTasks.containsKey(key)) {
                pendingTasks.get(key).addListener(task.getListener());
            } else {
                pendingTasks.put(key, task);
                handler.post(task);
            }
        }
    }

    /**
     * Removes under the lock so each key completes at most once; a later result for the same key
     * finds nothing.
     */
    private void completeTask(String key, TaskResult result) {
        BaseTask task;
        synchronized (this) {
            task = pendingTasks.remove(key);
        }
        if (task != null) {
            task.dispatchResult(result);
        }
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

}
