/*
 * Keeps one account's network session alive. It registers the account for server push, drives
 * heartbeats, refreshes tickets and access tokens, forwards app requests and hands incoming pushes
 * to the main process. Most work is posted to the single accountInvoker thread, whose
 * handlerCallback also runs lifetime and start-source reporting, so posted tasks that touch
 * pushState, tokenState or the retry index run one after another. Push registration flows from
 * registerPush to doRegisterPush to LoginManager.registerPush, and the server answer returns
 * through onRegisterResult, which then heartbeats, re-registers, retries or checks the ticket.
 * Ticket errors funnel through handleTicketError, and once stopped is set most entry points return
 * at once.
 */
package com.tencent.wns.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.base.AppContext;
import app.core.executor.ExecutorHolder;
import app.core.base.thread.InvokerThread;
import app.login.auth.AuthManager;
import app.login.errors.PrefsStore;
import app.login.errors.PushRecord;
import app.login.errors.WnsConstants;
import push.handler.PushTokenStore;
import app.wns.request.BaseRequest;
import app.wns.request.PushRegisterRequest;
import app.wns.request.ResponseListener;
import app.core.wns.config.AppConfig;
import daemon.pushactive.PushActiveService;
import app.core.wns.data.PushDb;
import app.wns.account.ticket.TicketStore;
import heartbeat.HeartbeatScheduler;
import account.login.args.AuthCallback;
import account.login.args.BaseArgs;
import account.login.args.PushFilter;
import app.log.Logger;
import app.oauth.OAuthToken;
import app.net.session.LoginManager;
import app.statistic.ReportManager;
import app.statistic.Statistic;
import app.statistic.StatisticManager;

import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.jce.QMF_SERVICE.TokenInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subclasses provide onTicketError and checkAccountRecord, and the recoverFrom* factories below
 * pick the subclass from a numeric business type; every constructor ends in startRegistration, so
 * building an instance already schedules work on the invoker thread.
 */
public abstract class AbstractBizServant {

    /**
     * Message codes understood by handlerCallback; for MSG_TICKET_ERROR, handleTicketError puts
     * the triggering error code in arg1.
     */
    protected final static int MSG_TICKET_ERROR = 1024;
    protected final static int MSG_HEARTBEAT = 1025;
    protected final static int MSG_START_SOURCE = 1026;

    /* Heartbeat */

    public static volatile boolean heartbeatOnce = false;

    /**
     * 一个0.5M
     */
    public static final long MAX_BUSI_BUFF_SIZE = 512 * 1024;

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, so sendPeriodicHeartbeat does its work at most once every
     * thirty minutes per instance.
     */
    private static final long HEARTBEAT_INTERVAL_MS = 30 * 60 * 1000;
    /**
     * Preference key for a running count of received pushes, which handlePushes raises by the
     * number of new pushes when AppContext.isPushCountEnabled() is true.
     */
    private static final String PUSH_COUNT_KEY = "push_count_new";
    /**
     * handleTicketError treats this value exactly like the ticket error codes 1903, 1906 and 1910.
     */
    protected static final int ERR_FORBIDDEN_SENTINEL = -1234567;

    /**
     * A record is accepted when it has at least five ';'-separated fields and a first field that
     * is neither blank nor the word null in any case; for example "acc;false;true;0;-1" passes and
     * "null;false;true;0;-1" fails.
     */
    public static boolean isRecordValid(String accountRecord) {
        if (accountRecord == null) {
            return false;
        }

        // String.split drops trailing empty strings, so "acc;false;true;0;;" yields only four
        // fields and is rejected by the length test.
        String[] fields = accountRecord.split(";");
        return !(fields == null
                || fields.length < 5
                || fields[0].trim().length() < 1
                || "null".equalsIgnoreCase(fields[0])
        );
    }

    // 提前600s去续期
    protected final static int RENEW_AHEAD_MS = 600 * 1000;

    /**
     * Runs on the accountInvoker thread for every message sent to its handler; returning false
     * lets the Handler go on to its own handleMessage as well.
     */
    protected Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TICKET_ERROR:
                    // The subclass decides how to recover; arg1 holds the error code that
                    // handleTicketError passed in.
                    onTicketError(msg.arg1);
                    break;
                case MSG_HEARTBEAT:
                    // The total is accumulated first so that reportLongLifetime reads a value that
                    // includes the time just elapsed.
                    accumulateLifetime();
                    reportLongLifetime();
                    break;
                case MSG_START_SOURCE:
                    // The start source is reported on its own first, and then any stored lifetime
                    // is reported and cleared.
                    reportStartSource();
                    reportLifetime();
                    break;
            }
            return false;
        }
    };

    /**
     * Regist Failed retry delays 0s, 30s, 60s, then stop
     */
    private static final long[] RETRY_DELAYS_MS = {0, 30 * 1000, 60 * 1000, -1};
    /**
     * The one delayed registration allowed at a time; doRegisterPush removes the previous one from
     * the handler before posting a replacement.
     */
    private Runnable pendingRegPush;
    /**
     * Index into RETRY_DELAYS_MS for the next registration attempt; a forced registerPush resets
     * it to 0, and doRegisterPush advances it on each attempt.
     */
    private volatile int regRetryIndex = 0;


    /**
     * Keeps renewAccessToken from starting a second token renewal while one is in flight.
     */
    private enum TokenState {
        NotDone, Doing, Success, Failed
    }

    // Log
    protected String logTag = "Biz.X"; // BizServant
    protected NetworkService bizService;
    protected String account;
    /**
     * Both writers run on the accountInvoker thread: the renewal runnable sets Doing, and
     * setTokenState posts its assignment there.
     */
    private volatile TokenState tokenState = TokenState.NotDone;

    // Guest Mode
    // HeartBeat Would Be Skipped if Mark Guest
    // Register Push Would Be Skipped
    protected boolean guestMode = false;
    // 是否开启外部推送 // 给了一个默认值
    protected volatile boolean pushEnable = false;
    /**
     * Pushed to the server together with pushEnable on registration, and compared against the
     * request in onRegisterResult to detect stale arguments.
     */
    protected volatile int pushFlag = 0;
    /**
     * Vendor push identifiers sent with every registration; onRegisterResult fills oppoId and
     * vivoId from PushTokenStore when they are still empty.
     */
    protected volatile String oppoId = "";
    protected volatile String xiaomiId = "";
    protected volatile String huaweiId = "";
    protected volatile String vivoId = "";

    /**
     * Stays 0 until setUin is called, and ensureLogin does nothing for any value below 10000.
     */
    protected long uin = 0;
    /**
     * Only when true does startRegistration try a push registration; it is true after restoring
     * from stored fields and false from the public argument constructors.
     */
    protected volatile boolean registerable = false;

    /**
     * Set by onB2LoginEnd before it wakes waiters, so ensureLogin can tell that the login answer
     * arrived before it began waiting.
     */
    protected volatile boolean b2LoginDone = false;

    // 上一个Push注册请求的状态
    private enum PushState {
        NotDone, Doing, Success, Failed
    }

    /**
     * State of the most recent registration request; it gates heartbeats in sendHeartbeat and
     * decides in registerPush whether a new request is sent.
     */
    protected volatile PushState pushState = PushState.NotDone;

    // 标示pushState后续是否可能脏
    private volatile boolean pushArgsDirty = false;

    // Ticket Wait
    protected final Object lock = new Object();

    // Pending Callbacks
    protected final List<Runnable> pendingCallbacks = new ArrayList<Runnable>();

    /**
     * When true, handleTicketError only queues the retry task and does not send another
     * MSG_TICKET_ERROR.
     */
    protected volatile boolean ticketCheckPending = false;

    /**
     * Scene of the last registration, reused by registerPushForce for retries and
     * re-registrations.
     */
    private volatile short lastPushScene = 0;
    /**
     * registerPush tasks that have been posted but have not yet run; a task removed from this set
     * exits without doing anything, which is how cancelPendingTasks voids work already queued.
     */
    private Set<Runnable> pendingPushTasks = Collections.synchronizedSet(new HashSet<Runnable>());

    /**
     * Starts at 0, so the first sendPeriodicHeartbeat call after construction always passes the
     * interval test.
     */
    private long lastRenewTime = 0;

    /**
     * Once true, most public entry points return early; only the 1915 branch of handleTicketError
     * sets it.
     */
    protected volatile boolean stopped = false;

    /**
     * Monotonic start of the current lifetime slice; accumulateLifetime moves it forward each time
     * it saves elapsed seconds.
     */
    private long lifetimeStart = SystemClock.elapsedRealtime();

    /**
     * Field initialisers run before any constructor body, so this thread already exists when the
     * constructors call startRegistration and post work to it.
     */
    protected InvokerThread accountInvoker = new InvokerThread("Wns.Account.Invoker", false, 0, handlerCallback);
    /** A push registration is under way. */
    public boolean isPushStateWaiting() {
        return pushState == PushState.Doing;
    }

    public boolean isActive() {
        return !stopped;
    }

    public boolean isGuest() {
        return guestMode;
    }

    public boolean isPushEnabled() {
        return pushEnable;
    }

    public boolean isRegisterable() {
        return registerable;
    }

    /**
     * Adds whole seconds since lifetimeStart to the stored total; for example a slice of 90,500 ms
     * adds 90, and the 500 ms remainder is lost when lifetimeStart is reset.
     */
    private void accumulateLifetime() {
        int lifetime = PrefsStore.getInt("key_lifetime", 0);
        lifetime += (int) ((SystemClock.elapsedRealtime() - this.lifetimeStart) / 1000);
        PrefsStore.putInt("key_lifetime", lifetime);
        PrefsStore.apply();

        this.lifetimeStart = SystemClock.elapsedRealtime();

    }

    /**
     * Feeding an empty list into receivePushes still makes handlePushes purge expired cached
     * pushes and resend the rest, so this acts as a cache flush on a thirty-minute throttle.
     */
    private void sendPeriodicHeartbeat() {
        long curr = System.currentTimeMillis();

        if (curr - this.lastRenewTime >= HEARTBEAT_INTERVAL_MS) {
            this.lastRenewTime = System.currentTimeMillis();

            List<STMsg> empty = Collections.emptyList();
            receivePushes(empty, (byte) 1);
        }
    }

    /**
     * Reports and then clears the accumulated lifetime, tagging it with the start source stored
     * since the last report.
     */
    private void reportLifetime() {
        int lifetime = PrefsStore.getInt("key_lifetime", 0);
        // Falls back to the current start source when none has been stored yet.
        int startSrc = PrefsStore.getInt("start_source",
                NetworkService.instance.getStartSource());
        //读取start_source后将其重置,只记录下一个周期内的start_source.
        PrefsStore.putInt("start_source", NetworkService.instance.getStartSource());
        PrefsStore.apply();
        // Nothing is reported for a zero total; after a report the stored total is removed, so the
        // next cycle counts from zero.
        if (lifetime > 0) {
            int owner = 4;
            String Key = "wns.start.lifetime";
            // Instances without daemon start are reported under a separate key and owner (5
            // instead of 4), which keeps the two populations apart.
            if (!PushActiveService.isDaemonStartEnabled()) {
                owner = 5;
                Key = "wns.start.lifetime.nodaemon";
            }
            Statistic statistic = ReportManager.getInstance().newStatistic();

            statistic.setValue(10, Key);
            statistic.setValue(9, uin);
            statistic.setValue(12, lifetime);
            statistic.setValue(11, startSrc);

            ReportManager.getInstance().addStatistic(statistic);
            ReportManager.getInstance().flush();
            ReportManager.getInstance().upload();

            PrefsStore.remove("key_lifetime");
            PrefsStore.apply();

            StatisticManager.getInstance().record(owner, "lifetime", lifetime);
        }

        Logger.info(logTag, "wns lifetime = " + lifetime + "sec" + ", start src = " + startSrc);
    }

    /**
     * 86400 seconds is 24 hours; under that the total keeps growing and is reported only by
     * MSG_START_SOURCE.
     */
    private void reportLongLifetime() {
        int lifetime = PrefsStore.getInt("key_lifetime", 0);
        if (lifetime >= 86400) //24小时
        {
            Logger.info(logTag, "lifetime bigger than 24 hours, report now ");
            reportLifetime();
        }
    }

    /**
     * Sends one statistic holding the current start source with a zero value field; unlike
     * reportLifetime it stores nothing.
     */
    private void reportStartSource() {
        int src = NetworkService.instance.getStartSource();
        Statistic statistic = ReportManager.getInstance().newStatistic();

        statistic.setValue(10, "wns.start.source");
        statistic.setValue(9, uin);
        statistic.setValue(12, 0);
        statistic.setValue(11, src);

        ReportManager.getInstance().addStatistic(statistic);
        ReportManager.getInstance().flush();
        ReportManager.getInstance().upload();

        Logger.info(logTag, "start service " + " scene = " + src);
    }

    /**
     * Guests only ask for configuration; a registerable non-guest registers push unforced with
     * scene 3. Both kinds then get the throttled cache flush.
     */
    public void startRegistration() {

        if (isGuest()) {
            requestGuestConfigs();
        } else if (registerable) {
            registerPush(false, (byte) 3);
        }

        sendPeriodicHeartbeat();
    }



    /**
     * 要求主动下线
     */
    public void setOffline() {
        // Marks this uin offline in LoginManager; nothing else in this class is reset.
        LoginManager.getInstance().setOnline(getUin(), false);

        Logger.info(this.logTag, "Let " + getUin() + " => Offline");
    }

    /**
     * 较为非常规的心跳模式
     */
    public void notifyEnterBackground() {

        Logger.info(logTag, "heartbeat to notify entering background");
        // Each notification is just a heartbeat with its own scene code, so it is dropped when
        // stopped, in guest mode, or before push registration has succeeded.
        sendHeartbeat((byte) 0x06);
    }

    public void notifyEnterForeground() {

        Logger.info(logTag, "heartbeat to notify entering foreground");
        sendHeartbeat((byte) 0x05);
    }

    public void notifyLoginStateUpdate() {

        Logger.info(logTag, "heartbeat to update login state");
        sendHeartbeat((byte) 0x07);
    }

    /**
     * The set is copied before it is cleared so that the handler callbacks can be removed without
     * iterating the synchronized set while it changes.
     */
    public void cancelPendingTasks() {
        Set<Runnable> tasks = new HashSet<Runnable>(this.pendingPushTasks);
        pendingPushTasks.clear();
        for (Runnable run : tasks) {
            this.accountInvoker.getHandler().removeCallbacks(run);
        }
    }

    /**
     * Reporting runs on the invoker thread through handlerCallback, not on the caller's thread.
     */
    public void postStartSourceMsg() {
        Message msg = this.accountInvoker.getHandler().obtainMessage(MSG_START_SOURCE);
        msg.sendToTarget();
    }

    /**
     * The posted task may block in ensureLogin for up to a minute while waiting for a login before
     * configs are requested.
     */
    public void requestGuestConfigs() {
        Logger.info(logTag, "Guest Account need Configs");

        if (stopped) {
            return;
        }

        this.accountInvoker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ensureLogin();
                LoginManager.getInstance().requestConfigs(getUin());
            }
        });

    }

    public String toString() {

        // Produces five ';' fields, enough for isRecordValid; recoverFromRecord reads the last
        // field as the business type, and "-1" matches none of its cases.
        return account + ';' + guestMode + ';' + pushEnable + ';' + pushFlag + ';' + "-1";
    }

    /**
     * Counts rows that handlePushes deleted from the push cache for being older than the cache
     * duration.
     */
    private void reportExpiredPush(int expriedRows) {
        Logger.info(logTag, "has " + expriedRows + "expired push");
        ReportManager.getInstance().reportCount("wns.push.cache.expire", uin, 0, expriedRows, false);

    }

    /**
     * Retries with the scene of the last registration rather than a fresh one.
     */
    private void registerPushForce(boolean forceCall) {
        registerPush(forceCall, lastPushScene);
    }

    public NetworkService getBizService() {
        return bizService;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Passes the same values as old and new, so any call forces a scene-2 registration, even when
     * the ID is unchanged.
     */
    public void setVivoId(String inVivoId) {
        this.vivoId = inVivoId;
        onPushArgsChanged(pushEnable, pushFlag, pushEnable, pushFlag);
    }


    /**
     * Like setVivoId, it always forces a scene-2 registration unless stopped.
     */
    public void setXiaomiId(String xiaomiId) {
        this.xiaomiId = xiaomiId;
        onPushArgsChanged(pushEnable, pushFlag, pushEnable, pushFlag);
    }

    /**
     * 检测b2是否过期，如果过期，autologin
     */
    public void ensureLogin() {
        if (stopped) {
            return;
        }

        // Uins below 10000, including the initial 0, are skipped without opening a session or
        // logging in.
        if (getUin() < 10000) {
            return;
        }

        // 检测连接状态
        if (!LoginManager.getInstance().isSessionOpened()) {
            Logger.info(logTag, "BEGIN OpenSession For It's not opened");
            // Asks LoginManager to open the session for this uin; whether this returns only after
            // the session is open is up to LoginManager.
            LoginManager.getInstance().openSession(getUin(), 10);
        }

        if (!TicketStore.isTicketValid(getAccount(), getUin())) {
            Logger.warn(logTag, "FOUND B2 Ticket of <" + uin + "> Expired / NotExsit");
            Logger.warn(logTag, "BEGIN B2Login for <" + uin + "> ...");
            // Cleared before b2Login so that an onB2LoginEnd arriving during the call is detected
            // by the check below.
            b2LoginDone = false;
            LoginManager.getInstance().b2Login(getUin());

            if (!b2LoginDone) {
                synchronized (lock) {
                    try {
                        // The wait ends on notifyAll from onB2LoginEnd, on timeout, or on
                        // interrupt; the interrupt is swallowed, and in every case the method
                        // simply returns.
                        lock.wait(60 * 1000);
                    } catch (InterruptedException ignored) {
                    }
                }
            } else {
                Logger.warn(logTag, "B2Login Lock Detected, Callback got before Call");
            }
        }
    }

    /**
     * Merges new pushes with pushes cached in PushDb, drops duplicates, stores new pushes when
     * caching is on, then sends everything to the main process in one call. It returns true only
     * when something was sent.
     */
    public boolean handlePushes(List<STMsg> pushList, byte type) {
        int oldPushNum = pushList == null ? 0 : pushList.size();
        Logger.info(logTag, "recv " + oldPushNum + " pushes from " + type);

        if (stopped) {
            Logger.info(logTag, "assert true");

            // Failures are reported only for non-empty input, so an empty flush while stopped
            // (code 614) or in guest mode (code 613) is silent.
            if (oldPushNum > 0)
                ReportManager.getInstance().reportCode("wns.push.fail", uin, 614, 0);
            return false;
        }

        if (isGuest()) {
            Logger.info(this.logTag, "guest mode donot send push to main proc");

            if (oldPushNum > 0)
                ReportManager.getInstance().reportCode("wns.push.fail", uin, 613, 0);
            return false;
        }

        List<PushRecord> pushRecords = new ArrayList<PushRecord>();
        // Caching is on only when the config value is exactly 1.
        long sdkCachePushs = AppConfig.getInstance().getLong(
                "IsSdkCachePush", 0);
        boolean sdkCacheOn = (sdkCachePushs == 1);

        PushRecord[] oldCachePush = null;
        if (sdkCacheOn) {
            long sdkCacheDuration = AppConfig.getInstance().getLong(
                    "SdkCachePushDuration", 7); // 默认7天
            // With the default of 7 days, expiredTime = now - 7 * 24 * 3600 * 1000 = now -
            // 604,800,000 ms; the arithmetic is done in long because sdkCacheDuration is long.
            long expiredTime = System.currentTimeMillis() - sdkCacheDuration * 24
                    * 3600 * 1000;
            int expiredRows = PushDb.getInstance().deleteExpired(uin, expiredTime);

            if (expiredRows > 0) {
                Logger.info(logTag, "expiredRows=" + expiredRows);
                // 上报过期的
                reportExpiredPush(expiredRows);
            }
            // 读取缓存好的
            oldCachePush = PushDb.getInstance().queryCached(uin, expiredTime);
        } else {
            Logger.info(logTag, "sdk cache push closed");
        }

        if (oldCachePush != null && oldCachePush.length > 0) {
            Logger.info(logTag, "adding cached push count=" + oldCachePush.length);
            reportCacheTimeout(oldCachePush);
            for (int i = 0; i < oldCachePush.length; i++) {
                pushRecords.add(oldCachePush[i]);
            }
        }
        // Each incoming message is wrapped in a PushRecord tagged with the source byte it came
        // from, so that the duplicate check and the cache can compare sources.
        for (int i = 0; i < oldPushNum; i++) {
            PushRecord pushRecord = PushRecord.create();
            pushRecord.setData(pushList.get(i).getData());
            pushRecord.setAddTime(pushList.get(i).getAddTime());
            pushRecord.setFlag((byte) pushList.get(i).getFlag());
            pushRecord.setSrc(type);// 保存本推送的来源

            boolean notDuplicated = true;

            // Pushes that PushFilter flags are never compared against the cache and never stored,
            // so they are always forwarded.
            if (!PushFilter.isPushFlagged(pushRecord)) {
                // 同一个push可能同时在sdk cache和api cache,如果有就不要再发了
                if (oldCachePush != null && oldCachePush.length > 0) {
                    for (PushRecord cachedMsg : oldCachePush) {
                        // A new push counts as a duplicate when a cached record has the same add
                        // time but a different source, meaning the same push arrived on another
                        // path; a matching add time with the same source is not treated as a
                        // duplicate.
                        if (cachedMsg != null
                                && cachedMsg.getAddTime() == pushRecord.getAddTime()
                                && cachedMsg.getSrc() != pushRecord
                                .getSrc()) { // 发现重复
                            notDuplicated = false;
                            break;
                        }
                    }
                }
            }

            if (notDuplicated) {
                pushRecords.add(pushRecord);
            }

            // Only non-duplicate, unflagged pushes are saved, and only while caching is on; the
            // save records the push for the current uin.
            if (sdkCacheOn && !PushFilter.isPushFlagged(pushRecord)) {
                if (notDuplicated) {
                    PushDb.getInstance().save(uin, pushRecord, type);
                } else {
                    Logger.info(logTag, "push already exist in db ,addtime="
                            + pushRecord.getAddTime());
                }
            }
        }

        PushRecord[] sendPush = pushRecords
                .toArray(new PushRecord[0]);

        // Happens when there were no new pushes and the cache was empty, disabled or fully
        // deduplicated.
        if (sendPush.length < 1) {
            Logger.info(this.logTag, "there's no push to main proc");
            return false;
        }

        // 发送所有push和缓存push
        Logger.info(this.logTag, "sending " + sendPush.length
                + " pushes to main proc");
        DialogHelper.sendPushes(sendPush, uin);

        // Counting and the broadcast use only the incoming count, so a call that resent cached
        // pushes alone sends no broadcast.
        if (oldPushNum > 0) {
            // 统计未读数量
            if (AppContext.isPushCountEnabled()) {
                // commit writes synchronously, so the increment is on disk before the broadcast
                // goes out.
                PrefsStore.putInt(PUSH_COUNT_KEY,
                        PrefsStore.getInt(PUSH_COUNT_KEY, 0) + oldPushNum)
                        .commit();
            }
            // 通知主进程
            Logger.info(logTag, "recv new push,sending broadcast "
                    + WnsConstants.PushConfig.pushRecvAction);

            // The broadcast stays inside this process through LocalBroadcastManager and carries
            // the uin and the number of new pushes.
            Intent intent = new Intent(WnsConstants.PushConfig.pushRecvAction);
            intent.putExtra("param_uin", uin);
            intent.putExtra("param_push_count", oldPushNum);
            LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
        }
        return true;
    }

    public void setOppoId(String oppoId) {
        this.oppoId = oppoId;

        onPushArgsChanged(pushEnable, pushFlag, pushEnable, pushFlag);
    }

    /**
     * Everything runs on the invoker thread: log in if needed, renew the access token if it is
     * near expiry, then transfer with a retry on error 606. Results, streamed chunks and errors
     * each become a TransferResult bundle for the callback.
     */
    public void sendRequest(final BaseArgs.TransferArgs args, final AuthCallback callback) {
        this.accountInvoker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }

                // Always false in this class, so ensureLogin runs unless a subclass overrides
                // isRegPushDisabled.
                if (!isRegPushDisabled()) {
                    ensureLogin();
                }
                // A non-forced renewal only queues a token refresh behind this task, so this
                // request still goes out with the current token.
                renewAccessToken(args.getAccountUin(), false);

                AbstractBizServant.this.sendRequestWithRetry(args.getAccountUin(), args.getBusiData(),
                        args.getCommand(), args.isTlvFlag(), args.isNeedCompress(), 1,
                        args.getTimeout(), new RetryInfo((short) args.getRetryFlag(),
                                (short) args.getRetryCount(), args.getRetryPkgId()),
                        args.getPriority(), new ResponseListener() {
                            @Override
                            public void onResult(long lUin, int flag, Object responseData,
                                                 boolean hasNext, Bundle appInfo) {
                                try {
                                    if (callback != null) {
                                        // A successful reply is expected to be a QmfDownstream; a
                                        // null reply is turned into error 539 through onError.
                                        QmfDownstream resp = (QmfDownstream) responseData;
                                        if (resp == null) {
                                            onError(lUin, 539, "Success But No Data !?", appInfo);
                                            return;
                                        }
                                        long size = 0;
                                        if (resp.BusiBuff != null) {
                                            size = resp.BusiBuff.length;
                                        }
                                        // The limit is 524,288 bytes (512 * 1024); an oversized
                                        // buffer is only logged and is still delivered to the
                                        // callback.
                                        if (size > MAX_BUSI_BUFF_SIZE) {
                                            Logger.warn(logTag, "警告:业务回包过大，BusiBuff size=" + size
                                                + ",uin=" + args.getAccountUin()
                                                + ",cmd=" + args.getCommand()
                                                + ",sdk接受数据限制长度为512K字节。请联系你的后台同学，把回包减小（或分页）。详见文档：https://www.qcloud.com/document/product/276/3208 系统环境要求和限制");
                                        }
                                        BaseArgs.TransferResult result = new BaseArgs.TransferResult();
                                        result.setWnsCode(resp.WnsCode);
                                        result.setBizBuffer(resp.BusiBuff);
                                        result.setBizCode(resp.BizCode);
                                        result.setBizMsg(resp.WnsErrorMsg);
                                        result.setHasNext(hasNext);
                                        result.setTlv(hasNext);
                                        result.setExtra((Serializable) resp.Extra);
                                        if (appInfo != null) {
                                            String svrIp = appInfo.getString("svrIp");
                                            if (!TextUtils.isEmpty(svrIp)) {
                                                result.setSvrIp(svrIp);
                                            }
                                            // Bundle.getInt returns 0 for a missing key, so
                                            // accCost is set only when a positive value was
                                            // actually supplied.
                                            int accCost = appInfo.getInt("accCost");
                                            if (accCost > 0) {
                                                result.setAccCost(accCost);
                                            }
                                        }

                                        Logger.info(logTag, "END Transfer(S) => " + result + ",uin=" + args.getAccountUin() + ",cmd=" + args.getCommand());
                                        // callback.onResult can throw RemoteException, which is
                                        // logged below and not passed on; the request is not
                                        // retried.
                                        callback.onResult(result.getBundle());
                                    }
                                } catch (RemoteException e) {
                                    Logger.errorWithCause(logTag, "透传回调远端异常", e);
                                }
                            }

                            @Override
                            public void onPush(long lUin, boolean hasNext, byte[] pushData) {
                                try {
                                    if (callback != null) {
                                        BaseArgs.TransferResult result = new BaseArgs.TransferResult();
                                        result.setWnsCode(0);
                                        result.setBizBuffer(pushData);
                                        result.setBizCode(0);
                                        result.setBizMsg(null);
                                        result.setHasNext(hasNext);
                                        result.setTlv(true);

                                        Logger.info(logTag, "END Transfer(V) => " + result);
                                        callback.onResult(result.getBundle());
                                    }
                                } catch (RemoteException e) {
                                    Logger.errorWithCause(logTag, "透传回调远端异常", e);
                                }
                            }

                            @Override
                            public void onError(long lUin, int errorCode, String errorMsg,
                                                Bundle appInfo) {
                                try {
                                    if (callback != null) {
                                        BaseArgs.TransferResult result = new BaseArgs.TransferResult();
                                        result.setWnsCode(errorCode);
                                        result.setBizBuffer(null);
                                        result.setBizCode(0);
                                        result.setBizMsg(errorMsg);
                                        result.setHasNext(false);
                                        result.setTlv(false);
                                        if (appInfo != null) {
                                            String svrIp = appInfo.getString("svrIp");
                                            if (!TextUtils.isEmpty(svrIp)) {
                                                result.setSvrIp(svrIp);
                                            }
                                            int accCost = appInfo.getInt("accCost");
                                            if (accCost > 0) {
                                                result.setAccCost(accCost);
                                            }
                                        }

                                        Logger.warn(logTag, "END Transfer(F) => " + result);
                                        callback.onResult(result.getBundle());
                                    }
                                } catch (RemoteException e) {
                                    Logger.errorWithCause(logTag, "透传回调远端异常", e);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 向Server注册推送
     */
    public void registerPush(final boolean forceCall, final short scene) {
        Logger.info(logTag,
                "BEGIN RegPush of " + getUin()
                        + " with (" + pushEnable
                        + ", " + pushFlag
                        + ", " + scene + ")"
                        + (forceCall ? "FORCE" : "")
                        + ",pushState=" + pushState
        );

        if (stopped) {
            return;
        }

        // Guest and anonymous checks run on the caller's thread before anything is queued, so
        // nothing is posted in those cases.
        if (isGuest()) {
            Logger.info(logTag, "END RegPush Success, For it's Guest Mode. Nothing Happened");
            return;
        }

        if (!canRegisterPush()) {
            Logger.info(logTag, "END RegPush Success, For it's Anonymous. Nothing Happened");
            return;
        }

        Runnable pending = new Runnable() {
            @Override
            public void run() {
                // Called before the cancellation check, so even a cancelled task runs
                // ensureRunning.
                NetworkService.instance.ensureRunning();
                // Tasks cleared by cancelPendingTasks after they were already taken off the queue
                // stop here.
                if (!pendingPushTasks.contains(this)) {
                    return;
                }
                Logger.info(logTag, "push register run");
                // A forced call restarts the retry schedule at its first delay (0 ms) and records
                // its scene for later retries.
                if (forceCall) {
                    lastPushScene = scene;
                    regRetryIndex = 0;
                }

                // Success sends again only when forced; NotDone and Failed always send; while
                // Doing nothing is sent, because onRegisterResult will re-register if
                // pushArgsDirty is set.
                switch (pushState) {
                    case Success:
                        if (forceCall) {
                            doRegisterPush(scene);
                        }
                        break;
                    case NotDone:
                    case Failed:
                        doRegisterPush(scene);
                        break;
                    case Doing:
                        // Only scene 1 sets the dirty flag, so forced scene-2 and scene-3 calls
                        // that arrive mid-request are dropped.
                        if (forceCall && scene == 1) {
                            pushArgsDirty = true;
                        }
                        break;
                }
                pendingPushTasks.remove(this);
            }
        };

        // Added before posting so that the contains check inside run is true unless the task has
        // been cancelled.
        pendingPushTasks.add(pending);
        this.accountInvoker.getHandler().post(pending);
    }

    /**
     * 向Server注册推送
     */
    private void doRegisterPush(final short scene) {
        Logger.info(logTag,
                "exec RegPush of " + getUin()
                        + " with (pushEnable=" + pushEnable
                        + ", pushflag=" + pushFlag
                        + ", scene=" + scene
                        + ",xiaomiId=" + xiaomiId
                        + ", huaweiId=" + huaweiId
                        + ", oppoId=" + oppoId
                        + "vivoId" + vivoId + ")"
        );
        // 根据当前的次数，找到合适的delay
        if (this.regRetryIndex >= AbstractBizServant.RETRY_DELAYS_MS.length) {
            regRetryIndex = AbstractBizServant.RETRY_DELAYS_MS.length - 1;
        }

        long delay = AbstractBizServant.RETRY_DELAYS_MS[regRetryIndex];
        Logger.warn(logTag, "PUSH REG TIME => " + regRetryIndex + " & DELAY = " + delay);

        // 递增，以备后续使用
        regRetryIndex++;

        // -1 => End.
        if (delay < 0) {
            Logger.warn(logTag, "END RegPush Failed, For No retry Time");

            return;
        }

        // Ensures that at most one delayed registration is waiting; a newer one replaces an older
        // one that has not yet run.
        if (pendingRegPush != null) {
            this.accountInvoker.getHandler().removeCallbacks(pendingRegPush);
        }

        pendingRegPush = new Runnable() {
            public void run() {
                // B2是否有效
                ensureLogin();

                // 标注一下
                pushState = PushState.Doing;
                // 记录一下scene，以作后用
                lastPushScene = scene;
                // 然后发送
                LoginManager.getInstance().registerPush(getUin(), isPushEnabled(), getPushFlag(), scene, xiaomiId, huaweiId, oppoId, vivoId);
            }
        };
        this.accountInvoker.getHandler().postDelayed(pendingRegPush, delay);
    }

    /**
     * Wraps each (data, addTime) pair in an STMsg without a flag and sends the list through
     * handlePushes; a null list becomes an empty one, which still flushes the cache.
     */
    public boolean handlePushData(List<Pair<byte[], Long>> pushDataList, byte type) {
        List<STMsg> oldPushList = new ArrayList<STMsg>(pushDataList == null ? 0 : pushDataList.size());
        if (pushDataList != null) {
            for (Pair<byte[], Long> pushData : pushDataList) {
                STMsg msg = new STMsg();
                msg.setData(pushData.first);
                msg.setAddTime(pushData.second);
                oldPushList.add(msg);
            }
        }

        return handlePushes(oldPushList, type);
    }

    /**
     * onGuestModeChanged fires only on a real change, so setting the same mode twice does nothing
     * more.
     */
    public void setGuestMode(boolean useGuest) {
        boolean oldMode = this.isGuest();
        this.guestMode = useGuest;

        if (oldMode != useGuest) {
            onGuestModeChanged(oldMode, useGuest);
        }
    }

    /**
     * 发送心跳
     */
    public boolean sendHeartbeat(byte scene) {
        if (stopped) {
            return false;
        }

        if (isGuest()) {
            Logger.verbose(logTag, "Guest Mode has No Heartbeat");
            return false;
        }

        // Report LifeTime
        Message msg = this.accountInvoker.getHandler().obtainMessage(MSG_HEARTBEAT);
        msg.sendToTarget();

        if (pushState == PushState.Success) {
            HeartbeatScheduler.getInstance().sendHeartbeat(scene, this.accountInvoker.getHandler(), this);
            return true;
        } else {
            Logger.error(logTag, "No Push Registered, No HeartBeat");
            return false;
        }
    }

    public void setHuaweiId(String huaweiId) {
        this.huaweiId = huaweiId;

        onPushArgsChanged(pushEnable, pushFlag, pushEnable, pushFlag);
    }

    /**
     * 恢复Session并开启注册
     */
    public AbstractBizServant(NetworkService bizService, String[] fields) {
        setBizService(bizService);
        restoreFromFields(fields);
        this.registerable = true;
        Logger.error(logTag, "Account Protection : " + Arrays.toString(fields));
        startRegistration();
    }

    /**
     * Constructor
     */
    public AbstractBizServant(NetworkService bizService, String account, boolean guestMode) {
        this(bizService, account, guestMode, false, 0, false); // registerable是false
    }

    public AbstractBizServant(NetworkService bizService, String account, boolean guestMode, boolean pushEnabled, int pushFlag) {
        this(bizService, account, guestMode, pushEnabled, pushFlag, false);
    }

    /**
     * Leaves registerable as passed (false from both public constructors), so startRegistration
     * only does the guest config request or the cache flush.
     */
    private AbstractBizServant(NetworkService bizService, String account, boolean guestMode, boolean pushEnabled, int pushFlag, boolean regsiterable) {
        setBizService(bizService);
        setAccount(account);
        setGuestMode(guestMode);

        this.pushEnable = pushEnabled;
        this.pushFlag = pushFlag;

        this.registerable = regsiterable;

        startRegistration();
    }

    public void logout(boolean notifyServer) {

        // Quitting the invoker first means no task queued earlier runs after logout; later posts
        // to this instance's handler are not run either.
        this.accountInvoker.quit();

        AuthManager.getInstance().removeClientAndSave(this.getAccount());

        WnsConstants.ChannelType channelType = BusinessConfig.getInstance().getBusinessType();
        Logger.info(logTag, "Logout of " + getUin() + ", tellServer = " + notifyServer + ", businessType=" + channelType);

        // The exception comes after the invoker has quit and the client was removed, so those
        // steps are already done when it is thrown.
        if (channelType == null) {
            throw new RuntimeException("must set businessType");
        }

        // IM and SIMPLE make the same logout call; any other type only logs.
        switch (channelType) {
            case IM:
                LoginManager.getInstance().logout(this.getUin(), notifyServer, true);
                break;
            case SIMPLE:
                LoginManager.getInstance().logout(this.getUin(), notifyServer, true);

                break;
            default:
                Logger.error(logTag, "unknown business type");
                break;
        }

    }

    /**
     * The assignment is posted rather than done directly, so it is ordered with the renewal check
     * that also runs on the invoker thread.
     */
    public void setTokenState(final TokenState state) {
        this.accountInvoker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                tokenState = state;
            }
        });
    }

    /**
     * Starts the clock before the transfer so that a 606 retry can reuse only the time left of the
     * original timeout.
     */
    public boolean sendRequestWithRetry(final long reqUin, final byte[] busiData, final String command,
                                        final boolean tlvFlag, final boolean needCompress, final int requestFlag,
                                        final int timeout, final RetryInfo retryInfo, final byte priority,
                                        final ResponseListener listener) {
        final long startTime = System.currentTimeMillis();
        return LoginManager.getInstance().transfer(reqUin, busiData, command, tlvFlag, needCompress, requestFlag,
                timeout, retryInfo, priority, new ResponseListener() {
                    @Override
                    public void onResult(long lUin, int flag, Object responseData, boolean hasNext, Bundle appInfo) {
                        ResponseListener target = listener;
                        if (target != null) {
                            target.onResult(lUin, flag, responseData, hasNext, appInfo);
                        }
                    }

                    @Override
                    public void onError(long lUin, int errorCode, String errorMsg, Bundle appInfo) {
                        // Example: timeout 15,000 ms with 14,500 ms already used leaves 500, which
                        // is raised to the 1,000 ms floor; with 5,000 ms used, 10,000 ms remain
                        // and are used as is.
                        if (errorCode == 606) {
                            // token失效，强制续期后用剩余的超时时间重发
                            long remain = timeout - (System.currentTimeMillis() - startTime);
                            long newTimeout = remain <= 1000L ? 1000L : remain;
                            renewAccessToken(lUin, true);
                            // The retry hands the caller's listener straight to LoginManager, so a
                            // second 606 goes to the caller instead of retrying again; 192 is the
                            // token type passed along.
                            LoginManager.getInstance().transferWithTokenType(lUin, busiData, command, tlvFlag,
                                    needCompress, requestFlag, (int) newTimeout, retryInfo, priority, 192, listener);
                            return;
                        }
                        ResponseListener target = listener;
                        if (target != null) {
                            target.onError(lUin, errorCode, errorMsg, appInfo);
                        }
                    }

                    @Override
                    public void onPush(long lUin, boolean hasNext, byte[] pushData) {
                        ResponseListener target = listener;
                        if (target != null) {
                            target.onPush(lUin, hasNext, pushData);
                        }
                    }
                });
    }

    /**
     * Acts only for accounts whose login type is 1; it renews when forced, when no token is
     * stored, or when the token expires within RENEW_AHEAD_MS (600,000 ms).
     */
    public void renewAccessToken(final long tokenUin, boolean force) {
        if (1 == AuthManager.getInstance().getLoginType(String.valueOf(tokenUin))) {
            final String tokenKey = AuthManager.getInstance().getAccountNameByUin(tokenUin);
            OAuthToken token = AuthManager.getInstance().getToken(tokenKey);
            long currentTimeMillis = System.currentTimeMillis();
            Logger.error(logTag, "expireTime = " + (token == null ? "null" : String.valueOf(token.expireTime)));
            // Example: a token expiring 300,000 ms from now gives now + 600,000 > expireTime, so
            // renewal is queued; one expiring in 900,000 ms is left alone.
            if (force || token == null || currentTimeMillis + RENEW_AHEAD_MS > token.expireTime) {
                Logger.debug(logTag, "need to renewal access token . force = " + force);
                this.accountInvoker.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The check and the Doing assignment both run on the invoker thread, so
                        // two queued renewals cannot both pass.
                        TokenState current = tokenState;
                        TokenState doing = TokenState.Doing;
                        if (current == doing) {
                            Logger.debug(logTag, "renewal token request is doing, so ignor.");
                            return;
                        }
                        tokenState = doing;
                        LoginManager.getInstance().renewToken(tokenUin, new ResponseListener() {
                            @Override
                            public void onResult(long lUin, int flag, Object responseData, boolean hasNext, Bundle appInfo) {
                                setTokenState(TokenState.Success);
                                if (responseData != null) {
                                    // Only the first returned token is read, and it is stored only
                                    // when its type is 193; expire_in is multiplied by 1000 to
                                    // turn seconds into milliseconds.
                                    TokenInfo info = ((WnsCmdGetTokenRsp) responseData).tokens.get(0);
                                    if (info != null && info.type == 193) {
                                        AuthManager.getInstance()
                                                .setToken(tokenKey, new OAuthToken(new String(info.token), info.expire_in * 1000L));
                                    }
                                }
                            }

                            @Override
                            public void onError(long lUin, int errorCode, String errorMsg, Bundle appInfo) {
                                setTokenState(TokenState.Failed);
                            }

                            @Override
                            public void onPush(long lUin, boolean hasNext, byte[] pushData) {
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Base behaviour: never disabled, so sendRequest always calls ensureLogin unless a subclass
     * overrides this.
     */
    public boolean isRegPushDisabled() {
        return false;
    }

    /**
     * Base behaviour: registration is always allowed; a subclass that returns false turns
     * registerPush into a logged no-op.
     */
    protected boolean canRegisterPush() {
        return true;
    }

    protected abstract boolean checkAccountRecord(String record);

    // Recover from persist record string
    public static AbstractBizServant recoverFromRecord(NetworkService bizService, String record) {
        AbstractBizServant instance = null;

        try {
            String[] fields = record.split(";");
            int bizType = Integer.valueOf(fields[fields.length - 1].trim());

            switch (bizType) {
                case 1:
                case 3:
                case 7:
                case 8:
                    instance = new B2Session(bizService, fields);
                    break;
                case 2:
                    instance = new ExtendedSession(bizService, fields);
                    break;
                case 0:
                case 4:
                    instance = new VKeySession(bizService, fields);
                    break;
            }
        } catch (Exception e) {
            Logger.errorWithCause("AbstractBizServant", "BizServant Recovery Failed", e);
        }

        return instance;
    }

    // Recover from params
    public static AbstractBizServant recoverFromParams(NetworkService bizService, String account, boolean guestMode, int bizType) {
        AbstractBizServant instance = null;

        try {
            switch (bizType) {
                case 0:
                case 4:
                    instance = new VKeySession(bizService, account, guestMode);
                    break;
                case 1:
                case 3:
                case 7:
                case 8:
                    instance = new B2Session(bizService, account, guestMode);
                    break;
                case 2:
                    instance = new ExtendedSession(bizService, false);
                    break;
            }
        } catch (Exception e) {
            Logger.errorWithCause("AbstractBizServant", "BizServant Recovery Failed", e);
        }

        return instance;
    }

    // Recover from params
    public static AbstractBizServant recoverFromArgs(NetworkService bizService, String account, boolean guestMode, boolean pushEnabled, int pushFlag, int bizType) {
        AbstractBizServant instance = null;
        try {
            switch (bizType) {
                case 0:
                case 4:
                    instance = new VKeySession(bizService, account, guestMode, pushEnabled, pushFlag);
                    break;
                case 1:
                case 3:
                case 7:
                case 8:
                case 9:
                    instance = new B2Session(bizService, account, guestMode, pushEnabled, pushFlag);
                    break;
                case 2:
                    instance = new ExtendedSession(bizService, pushEnabled);
            }
        } catch (Exception e) {
            Logger.errorWithCause("AbstractBizServant", "BizServant Recovery Failed", e);
        }
        return instance;
    }

    /**
     * 恢复Session
     */
    public void restoreFromFields(String[] params) {
        try {
            String account = params[0];
            boolean guestMode = Boolean.valueOf(params[1]);
            boolean pushEnabled = Boolean.valueOf(params[2]);
            int pushFlag = Integer.valueOf(params[3]);

            // xiaomiId is taken only when there are more than five fields, and huaweiId only when
            // there are more than six.
            if (params.length > 5) {
                xiaomiId = params[4];
            }

            if (params.length > 6) {
                huaweiId = params[5];
            }

            // The literal account "null" leaves account, guest mode and push settings unchanged,
            // though any vendor IDs read above are kept.
            if ("null".equals(account)) {
                Logger.error(logTag, "BizServant Recovery Failed : Account = " + account);
            } else {
                setAccount(account);
                setGuestMode(guestMode);
                this.pushEnable = pushEnabled;
                this.pushFlag = pushFlag;
            }
        } catch (Exception e) {
            Logger.errorWithCause(logTag, "BizServant Recovery Failed", e);
        }
    }

    public void setBizService(NetworkService bizService) {
        this.bizService = bizService;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Synchronized so that the compare-and-set of the two push settings is one step; guests are
     * refused, and only a real change forces a scene-2 registration.
     */
    public void updatePushArgs(boolean pushEnabled, int pushflag) {
        synchronized (this) {
            if (isGuest()) {
                Logger.warn(logTag, "Guest DON'T Support PushArgs Change From Now On :(");
                return;
            }

            boolean oldEnable = this.pushEnable;
            int oldFlag = this.pushFlag;

            this.pushEnable = pushEnabled;
            this.pushFlag = pushflag;

            // Case 2 : onPushArgsChanged
            if (oldEnable != pushEnabled || oldFlag != pushflag) {
                onPushArgsChanged(oldEnable, oldFlag, pushEnabled, pushflag);
            }
        }
    }

    /**
     * The log tag then carries the uin, and recording the uin goes to a background executor so the
     * caller does not wait on it.
     */
    public void setUin(long uin) {
        final long newUin = uin;

        this.uin = uin;
        this.logTag = "Biz." + getUin();

        ExecutorHolder.getExecutor().execute(new Runnable() {

            @Override
            public void run() {
                AppContext.getUinRecorder().recordUin(String.valueOf(newUin));
            }
        });
    }

    public long getUin() {
        return uin;
    }

    public void setRegisterable(boolean registerable) {
        this.registerable = registerable;
    }

    /**
     * Ticket过期监视器
     */
    public boolean handleTicketError(int ret, final Runnable retryTask) {
        // Deal With QUA FORBIDDEN
        if ((ret == AbstractBizServant.ERR_FORBIDDEN_SENTINEL)
                || (ret == 1903) || (ret == 1906) || (ret == 1910)) {
            Logger.error(logTag, "Ticket Expired Check of " + getUin() + " => err = " + ret);

            // The lock guards the list and makes the add and the queued-message check one step, so
            // concurrent ticket errors send at most one MSG_TICKET_ERROR.
            synchronized (pendingCallbacks) {
                pendingCallbacks.add(retryTask);

                if (!ticketCheckPending) {
                    // 没发过
                    if (!this.accountInvoker.getHandler().hasMessages(MSG_TICKET_ERROR)) {
                        Message msg = Message.obtain();
                        msg.what = MSG_TICKET_ERROR;
                        msg.arg1 = ret;
                        // Sent at the front of the queue so the ticket check runs before any task
                        // already waiting on the invoker thread.
                        this.accountInvoker.getHandler().sendMessageAtFrontOfQueue(msg);
                    }
                }
            }
            return true;
        } else if (ret == 1915) {
            Logger.error(logTag, "Error QUA FORBIDDEN, Account Service Stop");

            synchronized (this) {
                stopped = true;
            }

            // Called after stopped is set, so tasks that still run find the flag and return.
            this.accountInvoker.getHandler().removeCallbacks(null, null);

            try {
                // The account is reported as an exception to the service; a failed remote call is
                // ignored because the account is already stopped.
                this.getBizService().onAccountException(new BaseArgs.AccountExceptArgs(getUin(), getAccount(), false, false), null);
            } catch (RemoteException ignored) {
            }

            return true;
        }

        return false;
    }

    protected abstract void onTicketError(int ret);

    /**
     * On a ticket error the heartbeat for this scene is queued for retry; the throttled cache
     * flush runs whatever the result.
     */
    public void onTicketCheck(int ret, final byte scene) {
        if (stopped) {
            return;
        }

        this.handleTicketError(ret, new Runnable() {
            @Override
            public void run() {
                sendHeartbeat(scene);
            }
        });

        sendPeriodicHeartbeat();
    }


    /**
     * Only state 3 from a scene other than 4 triggers a forced registration, scene 3 when already
     * registered and the last scene otherwise; both reset the retry schedule.
     */
    public void onStateChanged(int scene, int state) {
        if (stopped) {
            return;
        }

        if (state == 3 && scene != 4) {
            if (pushState == PushState.Success) {
                // 尝试请求
                this.registerPush(true, (byte) 3);
            } else {
                registerPushForce(true);
            }
        }
    }

    /***
     * Response for B2Login
     */
    public boolean onB2LoginEnd(int ret) {
        if (stopped) {
            return true;
        }

        Logger.info(this.logTag, "END B2Login of " + getUin() + ", ret = " + ret);
        // Set before notifyAll, so a waiter that has not started waiting yet sees the flag and
        // skips the wait.
        b2LoginDone = true;

        synchronized (lock) {
            lock.notifyAll();
        }

        return handleTicketError(ret, new Runnable() {
            @Override
            public void run() {
                ensureLogin();
            }
        });
    }

    /**
     * Response for RegisterPush
     */
    public void onRegisterResult(int ret, BaseRequest request) {
        if (stopped) {
            return;
        }

        boolean isPushArgsDirty = false;

        synchronized (this) {
            PushRegisterRequest pushRegisterRequest = (PushRegisterRequest) request;
            // Empty oppoId and vivoId are filled from stored tokens before the comparison, so a
            // token saved since the request was sent counts as a change.
            if (TextUtils.isEmpty(oppoId)) {
                oppoId = PushTokenStore.getToken(getUin(), PushTokenStore.OPPO_TOKEN_KEY);
            }

            if (TextUtils.isEmpty(vivoId)) {
                vivoId = PushTokenStore.getToken(getUin(), PushTokenStore.VIVO_TOKEN_KEY);
            }

            // Any difference in uin, enable flag, push mode or any vendor ID marks the result as
            // stale; oppoId and vivoId are compared with thirdIdOne and thirdIdTwo.
            boolean diff = (pushRegisterRequest.getUin() != getUin()
                    || pushRegisterRequest.enablePush != this.isPushEnabled()
                    || pushRegisterRequest.pushMode != this.getPushFlag()
                    || (this.xiaomiId == null)
                    || (!this.xiaomiId.equals(pushRegisterRequest.xiaomiId))
                    || (this.huaweiId == null)
                    || (!this.huaweiId.equals(pushRegisterRequest.huaweiId))
                    || !vivoId.equals(pushRegisterRequest.thirdIdTwo)
                    || !oppoId.equals(pushRegisterRequest.thirdIdOne));
            if (diff) {
                isPushArgsDirty = true;
            } else {
                // Reset here and replaced below by Success or Failed according to ret.
                pushState = PushState.NotDone;
            }
        }

        if (isPushArgsDirty || pushArgsDirty) {
            Logger.warn(logTag, "push args changed ,register again");
            pushState = PushState.NotDone;
            pushArgsDirty = false;
            // A forced call resets the retry index, so the re-registration is sent without delay.
            registerPush(true, this.lastPushScene); // 继续请求
        } else {
            if (ret == 0) {
                pushState = PushState.Success;
                // Send HeartBeat
                Logger.warn(logTag, "END RegPush Success, So Heartbeat Once");
                // heartbeatOnce is static, so only the first successful registration in the
                // process heartbeats with scene 1 and all later ones use scene 2.
                Boolean heartbeat = heartbeatOnce;
                synchronized (AbstractBizServant.class) {
                    heartbeatOnce = true;
                }
                sendHeartbeat(heartbeat ? (byte) 2 : (byte) 1);
            } else {
                if (pushState == PushState.Success) {
                    Logger.warn(logTag, "push.register failed back when push state is success");
                    return;
                }

                pushState = PushState.Failed;

                // These two codes end handling with state Failed and no retry or ticket check.
                if (ret == 1907 || ret == 3020) {
                    return;
                }

                // Other Type => Check Ticket If Expired, else registerPushForce

                Logger.error(logTag, "END RegPush Failed with ret = " + ret);

                // If the code is a ticket error, the unforced retry waits for the ticket check;
                // otherwise it is scheduled directly, moving along the 0 s, 30 s, 60 s schedule.
                if (!handleTicketError(ret, new Runnable() {
                    @Override
                    public void run() {
                        registerPushForce(false); // 间隔重试
                    }
                })) {
                    // 只是简单的间隔重试
                    registerPushForce(false);
                }
            }
        }
    }

    /**
     * Always forces a registration with scene 2; the old and new values are only logged.
     */
    private void onPushArgsChanged(boolean oldEnable, int oldFlag, boolean newEnable, int newFlag) {
        if (this.stopped) {
            return;
        }

        Logger.warn(logTag, "Push Args Changed, From " + oldEnable + "," + oldFlag + " → " + newEnable + "," + newFlag);

        registerPush(true, (byte) 2);
    }

    /**
     * Only leaving guest mode triggers a forced registration; entering it does nothing here, and
     * later calls to registerPush return early for guests.
     */
    private void onGuestModeChanged(boolean oldMode, boolean newMode) {
        if (this.stopped) {
            return;
        }

        Logger.warn(logTag, "GuestMode Changed，From " + oldMode + " → " + newMode + " ...");

        if (!newMode) {
            // 由Guest
            this.registerPush(true, (byte) 2);
        }
    }



    /**
     * Counts cached pushes whose stored time is more than 5 * 60 * 1000 = 300,000 ms in the past
     * and reports the count only when it is positive.
     */
    private void reportCacheTimeout(PushRecord[] cachePush) {
        long now = System.currentTimeMillis();
        int timeoutNum = 0;

        for (PushRecord push : cachePush) {
            // 超过5分钟的
            if ((now - push.getTime()) > 5 * 60 * 1000) {
                timeoutNum++;
            }
        }

        if (timeoutNum > 0) {
            ReportManager.getInstance().reportCount("wns.push.cache", uin, 0, timeoutNum, false);

        }
    }

    /**
     * Processor For Processing Related Push
     */
    public boolean receivePushes(List<STMsg> msgs, byte type) {
        return handlePushes(msgs, type);
    }

}
