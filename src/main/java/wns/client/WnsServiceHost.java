/*
 * Keeps a client-side connection to a remote WNS service bound through Android's bindService, and
 * turns the app's calls into calls on that binder. Asynchronous calls are wrapped in a ServiceCall
 * and posted to one invoker thread, where getService blocks in a bind, wait and unbind loop until
 * a binder arrives or its retry budget runs out. onServiceConnected fills the shared service field
 * and wakes that wait through bindLock. Requests with a callback become RequestTask binder stubs
 * that stay in pendingRequests, with a timeout posted on the timeout thread, until run reports a
 * failure code or onResult hands a final reply to the callback thread. Events from the notifier
 * thread go to the Observable's observers unless handleWnsMessage consumes them, and a disconnect
 * triggers a limited automatic rebind.
 */
package wns.client;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.core.base.AppContext;
import app.lib.core.debug.DebugLog;
import app.core.base.thread.InvokerThread;
import app.login.errors.AccountInfo;
import app.lib.wns.account.ClientInfo;
import app.login.errors.PrefsStore;
import app.login.errors.ServerAddress;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;
import app.core.wns.config.CarrierType;
import app.core.wns.config.ConfigStore;
import account.login.args.AuthCallback;
import account.login.args.BaseArgs;
import account.login.args.BaseArgs.AccountExceptArgs;
import account.login.args.BaseArgs.AuthArgs;
import account.login.args.BaseArgs.CommandArgs;
import account.login.args.BaseArgs.LoginArgs;
import account.login.args.BaseArgs.RegisterArgs;
import account.login.args.BaseArgs.ReportLogArgs;
import account.login.args.BaseArgs.TransferArgs;
import account.login.args.BaseArgs.VersionArgs;
import app.lib.wns.ipc.Callbacks.AccountExceptCallback;
import app.lib.wns.ipc.Callbacks.AuthCallbackFull;
import app.lib.wns.ipc.Callbacks.BaseCallback;
import app.lib.wns.ipc.Callbacks.CommandCallback;
import app.lib.wns.ipc.Callbacks.LoginCallback;
import app.lib.wns.ipc.Callbacks.RegisterCallback;
import app.lib.wns.ipc.Callbacks.ReportLogCallback;
import app.lib.wns.ipc.Callbacks.SimpleAuthCallback;
import app.lib.wns.ipc.Callbacks.TransferCallback;
import app.lib.wns.ipc.Callbacks.VersionCallback;
import app.lib.wns.ipc.WnsService;
import app.log.Logger;
import app.core.wns.data.PushDb;
import app.statistic.ReportManager;
import app.statistic.Statistic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Random;
import java.util.Set;

/**
 * Observers registered on this Observable receive every notifier-thread Message that
 * handleWnsMessage does not consume. As the ServiceConnection, it receives the results of the
 * binds that startServiceFor starts.
 */
public class WnsServiceHost extends Observable implements ServiceConnection
{
    public static final String TAG = "WnsClient";

    /**
     * Upper bound on passes through the bind loop in getService, counting both full waits on
     * bindLock and 1 s retries after a failed bind.
     */
    private static final int MAX_ATTEMPTS = 100;
    /**
     * Defaults for the bind-wait bounds that getService reads from PrefsStore. DEFAULT_CHECK_MS is
     * also the length of one wait on bindLock and the step by which the wait budget shrinks on
     * each pass and grows after each unbind.
     */
    private static final long MIN_WAIT_MS = 20000;
    private static final long MAX_WAIT_MS = 60000;
    private static final long DEFAULT_CHECK_MS = 20000;

    /**
     * Title and text of the dialog that getService posts when binding keeps failing; the text asks
     * the user to restart the phone.
     */
    private static final String WARN_TITLE = "提示";
    private static final String WARN_MESSAGE = "异常情况导致应用无法正常启动，请尝试重启手机解决问题";
    /**
     * Time of the last bind-failure report sent through the notifier. It is static, so the
     * two-hour throttle in getService spans every instance in the process.
     */
    private static long lastReportTime;

    /**
     * Config last merged by onConfigUpdate; only its two bind-wait keys are read, and they are
     * copied into PrefsStore.
     */
    private ConfigStore configCache = new ConfigStore();
    /**
     * Reloaded from PrefsStore by each getService call that finds no binder; the value held before
     * that reload seeds the first wait budget.
     */
    private long minWaitMs = MIN_WAIT_MS;
    private long maxWaitMs = MAX_WAIT_MS;

    /**
     * Main-thread handler, used only for the delayed restart dialog in getService.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private ClientInfo hostInfo;
    /**
     * Current binder proxy, or null while unbound. It is set in onServiceConnected, cleared only
     * by stopAndUnbindService, and read by every call without taking a lock.
     */
    private volatile WnsService service;
    /**
     * Id the service returned from setClientInfo. Integer.MIN_VALUE means no connection has set it
     * yet, and it is not reset when the binder is dropped.
     */
    private volatile int clientId = Integer.MIN_VALUE;
    private int startFlag;
    /**
     * True from a successful bindService until onServiceConnected or stopAndUnbindService clears
     * it. While it is set, startServiceFor returns true without binding again.
     */
    private volatile boolean connecting = false;
    /**
     * Monitor that getService waits on for up to 20 s; onServiceConnected notifies it after each
     * connect attempt, whether or not the attempt succeeded.
     */
    private volatile Object bindLock = new Object();
    /**
     * Server address sent to the service by sendServerInfo after each connect; null is sent as is.
     */
    protected ServerAddress customServer;
    /**
     * Cleared by stopByUser so that onServiceDisconnected does not rebind. Each startServiceFor
     * call sets it again.
     */
    private volatile boolean autoRestart = true;

    /**
     * Runs messageCallback for events and supplies the notifier stub that onServiceConnected hands
     * to the service.
     */
    private InvokerThread notifierThread;
    /**
     * Single thread that runs every posted ServiceCall in posting order, so a getService call
     * blocked in its bind loop delays every call posted after it.
     */
    private InvokerThread invokerThread;
    /**
     * Runs request timeouts, callback monitors and the rebind task posted after a disconnect.
     */
    private InvokerThread timeoutThread;
    /**
     * Runs business callbacks from RequestTask.onResult one at a time. TimeoutMonitor samples this
     * thread's stack when a callback runs too long.
     */
    private InvokerThread callbackThread;
    /**
     * Tasks with a callback that have not finished yet, guarded by synchronizing on the set
     * itself. A task leaves the set when run reports for it, when a final onResult cancels it, or
     * when one of the cancel methods drains it.
     */
    private HashSet<RequestTask> pendingRequests;
    /**
     * Runs on the notifier thread for each incoming event message.
     */
    private Handler.Callback messageCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            if (handleWnsMessage(msg))
            {
                return false;
            }

            // Observable only delivers to observers after setChanged, so each message needs this
            // call before notifyObservers, which passes the Message as the argument.
            setChanged();
            notifyObservers(msg);

            return false;
        }
    };
    /**
     * The handlers of the other three threads ignore messages; those threads only run posted
     * Runnables.
     */
    private Handler.Callback invokerCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            return false;
        }
    };
    private Handler.Callback timeoutCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            return false;
        }
    };
    private Handler.Callback callbackThreadCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            return false;
        }
    };

    /**
     * Start time in ms of the business callback now running on callbackThread, or 0 when none is
     * running. TimeoutMonitor compares its own copy against this value to tell whether the same
     * callback is still running.
     */
    private volatile long bizGuard = 0L;
    /**
     * Disconnects since the last RequestTask.send. Once it reaches 3, the post-disconnect task
     * stops rebinding until a new request is sent.
     */
    private volatile int disconnectCount = 0;

    private String debugIp = null;
    private String debugIpKey = "wns.debug.ip";
    /**
     * Null means never set. When set, onServiceConnected sends it after each connect as the text
     * true or false under idle.timespan.
     */
    protected Boolean backgroundState = null;

    /**
     * Domain list that the AuthCallbackFull overload of sendAuth applies to its args; subclasses
     * set it through setCustomList.
     */
    private ArrayList<String> customList = null;

    /**
     * Every key passed to putExtraParam with its latest value. flushExtraParams replays these
     * after each connect, so a restarted service gets them again.
     */
    private Map<String, String> extraParams = new HashMap<String, String>();

    /**
     * Registered on this Observable in the public constructor; of its methods, only onConfigUpdate
     * does anything.
     */
    WnsObserver observer = new WnsObserver()
    {
        @Override
        public void onSignalEvent()
        {
        }

        @Override
        public void onCodeEvent(int int0)
        {
        }

        @Override
        public void onCodePairEvent(int int0, int int1)
        {
        }

        @Override
        public void onCodeTextEvent(int int0, String string)
        {
        }

        @Override
        public void onCodeTextPairEvent(int int0, String string0, String string1)
        {
        }

        @Override
        public void onCodeValueEvent(int int0, long long1)
        {
        }

        @Override
        public void onValueEvent(long long0)
        {
        }

        @Override
        public void onValueCodeEvent(long long0, int int0)
        {
        }

        @Override
        public void onValueCodeTextEvent(long long0, int int0, String string)
        {
        }

        @Override
        public void onOtherEvent(Message message)
        {
        }

        @Override
        public void onTextCodeEvent(String string, int int0)
        {
        }

        @Override
        public void onConfigUpdate(Map<String, Map<String, Object>> map)
        {
            // Copies the outer map before merging, so later changes by the caller do not reach
            // configCache; a null map is passed on as null.
            Map<String, Map<String, Object>> data = map == null ? null : new HashMap<String, Map<String, Object>>(map);
            configCache.merge(data);
            // Saves the bind-wait bounds in ms for getService, with DEFAULT_CHECK_MS as the
            // fallback minimum and MAX_WAIT_MS as the fallback maximum. The commit keeps them
            // across restarts of the app.
            PrefsStore.putLong("BindWaitTimeMin",
                    configCache.getLong("BindWaitTimeMin", DEFAULT_CHECK_MS));
            PrefsStore.putLong("BindWaitTimeMax",
                    configCache.getLong("BindWaitTimeMax", MAX_WAIT_MS));
            PrefsStore.commit();
        }
    };

    /**
     * Reason a start or stop happens; its toString text appears in the START and STOP log lines.
     */
    private enum StopReason
    {
        UserCall("用户调用"),
        Restart("断开后重连"),
        Disconnect("服务主动断开"),
        ClientError("发生错误断开"),
        RemoteDead("服务挂了"),
        SystemFatal("服务启动失败");
        private String description;

        private StopReason(String desc)
        {
            this.description = desc;
        }

        @Override
        public String toString()
        {
            return this.description;
        }
    }

    /**
     * Receives the outcome of startServiceWithCallback on the caller's thread, before that call
     * returns.
     */
    public interface ResultCallback
    {
        public void onResult(ResultCode code);
    }

    /**
     * startServiceInternal yields only Success or SystemError.
     */
    public enum ResultCode
    {
        Success,
        SystemError,
        NativeDownloadFailed,
        NativeUnzipFailed,
        NativeLoadFailed,
    }

    /**
     * Does no setup: the threads, pendingRequests and the observer registration are made only by
     * the ClientInfo constructor.
     */
    protected WnsServiceHost()
    {
    }

    /**
     * 如果在service启动之前，就有初始化的需求
     * 需要提前准备
     */
    private void prepareServiceIntent()
    {
        // Builds an intent for the service component carrying start_source 0 and startFlag as
        // onStartCommandReturn, and logs its description. An exception here is only logged, so
        // startServiceFor carries on to bind.
        try
        {
            Intent intent = new Intent();
            intent.putExtra("start_source", 0);
            intent.putExtra("onStartCommandReturn", startFlag);
            intent.setComponent(new ComponentName(AppContext.getPackageName(),
                    "com.tencent.wns.service.WnsMain"));

            WnsLog.logInfo(TAG, "Service Prepared as <" + AppContext.describeIntent(intent)
                    + "> with flag = " + intent.getFlags());

        } catch (Exception e)
        {
            WnsLog.logWarning(TAG, "initService failed", e);
        }

    }

    private void flushExtraParams()
    {
        // putExtraParam writes an existing key again, which does not change the map's structure,
        // so this iteration is not broken by it.
        for (Map.Entry<String, String> entry : this.extraParams.entrySet())
        {
            putExtraParam(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 释放服务
     */
    private void stopAndUnbindService()
    {
        WnsLog.logError(TAG, "stopAndUnbindService now");
        // Cleared first so that the next startServiceFor issues a real bind instead of treating
        // one as already in progress.
        connecting = false;
        // Each step has its own try, so a failure to unbind or to stop one component does not skip
        // the others or leave service set.
        try
        {            
            AppContext.unbindService(this);
        } catch (Exception e)
        {
            WnsLog.logWarning(TAG, "", e);
        }
        try
        {
            Intent mainIntent = new Intent();
            mainIntent.setComponent(new ComponentName(AppContext.getPackageName(),
                    "com.tencent.wns.service.WnsMain"));
            AppContext.stopService(mainIntent);
        } catch (Exception e)
        {
            WnsLog.logWarning(TAG, "", e);
        }
        try
        {
            Intent emptyIntent = new Intent();
            emptyIntent.setComponent(new ComponentName(AppContext.getPackageName(),
                    "com.tencent.wns.export.EmptyService"));
            AppContext.stopService(emptyIntent);
        } catch (Exception e)
        {
            WnsLog.logWarning(TAG, "", e);
        }

        // With service null, isBound is false and the next getService call runs its bind loop.
        service = null;
    }

    /**
     * Returns -1 while unbound, otherwise the id from the last setClientInfo.
     */
    public int getClientId()
    {
        if (null == service)
        {
            return -1;
        }
        return clientId;
    }

    /**
     * Returns 0 when unbound and when the remote call throws.
     */
    public int getWifiOperator()
    {
        try
        {
            if (null != service)
            {
                return service.getOperatorCode();
            }
        }
        catch (Throwable e)
        {
            WnsLog.logWarning(TAG, "getWifiOperator Throw Exception, errMsg = " + e.getMessage());
            return 0;
        }
        return 0;
    }

    /**
     * Needs both a binder and a successful ping; a binder whose process has died makes ping throw,
     * and that also gives false.
     */
    public boolean isServiceAlive()
    {
        try
        {
            return isBound() && service.ping();
        } catch (Exception e)
        {
            WnsLog.logWarning(TAG, "Remote Service is Dead", e);
            return false;
        }
    }

    public boolean isBound()
    {
        return service != null;
    }

    /**
     * 杀死服务
     */
    public void killService()
    {
        // Asks the service class to stop, then passes clientId to killProcess as the process id.
        WnsLog.logWarning(TAG, "Service[" + clientId + "] will be Terminated");
        com.tencent.wns.service.WnsMain.stopService();
        Process.killProcess(clientId);
    }

    /**
     * 获取wns服务
     * 
     * @return
     */
    public WnsService getService()
    {
        // Returns the binder at once when bound. Otherwise it blocks the calling thread, which is
        // the invoker thread for posted calls, in a loop that binds, waits on bindLock and unbinds
        // to retry. The wait budget starts at minWaitMs and grows by 20 s after each unbind; once
        // a spent budget has reached maxWaitMs, it posts a restart dialog and stops. A statistic
        // is then reported for every call that entered without a binder, with errCode 0 unless the
        // dialog path ran.
        if(null == service){
            // Seeded from the field before the reload below, so the first call starts with 20000
            // and later calls start with the stored minimum.
            long waitMS = minWaitMs;
            long totalWaitMs = waitMS;
            int attempts = 0;
            long startTime = System.currentTimeMillis();
            boolean started = false;
            int errCode = 0;

            // Bounds written by onConfigUpdate take effect from this call on.
            minWaitMs = PrefsStore.getLong("BindWaitTimeMin", DEFAULT_CHECK_MS);
            maxWaitMs = PrefsStore.getLong("BindWaitTimeMax", MAX_WAIT_MS);


            // Trace with the defaults 20000 and 60000, where each wait runs its full 20 s. Pass 1
            // binds and waits. Pass 2 finds the 20000 budget spent, unbinds and raises the budget
            // to 40000. Pass 4 finds that spent and raises it to 60000. Pass 7 finds that spent
            // with 60000 >= 60000 and breaks, after six waits of about 120 s in all.
            while ((service == null) && (attempts++ < MAX_ATTEMPTS))
            {
                try
                {
                    // The budget is charged only after a pass whose bind was started; after a
                    // failed bind, the loop sleeps 1 s and tries again.
                    if (started)
                    {
                        waitMS -= DEFAULT_CHECK_MS;
                        if (waitMS <= 0)
                        {
                            // If maxWaitMs is configured below minWaitMs, this branch is never
                            // taken, and the loop keeps unbinding and growing the budget until
                            // MAX_ATTEMPTS passes are used.
                            if (totalWaitMs >= maxWaitMs && maxWaitMs >= minWaitMs)
                            {
                                WnsLog.logError(TAG, "post delay to clean app user data");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                {
                                    // The code is 604 on KitKat and later and 605 before. It is
                                    // only reported and has no other effect.
                                    errCode = 604;
                                } else
                                {
                                    errCode = 605;
                                }
                                //弹窗提示用户重启手机
                                mainHandler.postDelayed(new Runnable()
                                {
                                    @SuppressLint("NewApi")
                                    @Override
                                    public void run()
                                    {
                                        WnsLog.logError(TAG, "warn user to restart device");
                                        AppContext.getNotifier().showDialog(WARN_TITLE,
                                                WARN_MESSAGE);
                                    }
                                }, 10000);
                                // Leaves the loop with service still null; the dialog appears 10 s
                                // later on the main thread.
                                break;
                            } else
                            {
                                WnsLog.logError(TAG, "stop and unbind service ,wait time = "
                                        + totalWaitMs);
                                // Unbinding clears connecting, so the startServiceFor below issues
                                // a new bindService instead of returning true at once.
                                stopAndUnbindService();
                                totalWaitMs += DEFAULT_CHECK_MS;
                                waitMS = totalWaitMs;
                            }
                        }
                    }
                    // While connecting is set, this returns true without a new bind, so the passes
                    // in between only wait again on the bind already in flight.
                    started = startServiceFor(StopReason.Restart);

                    if (started) //绑定已发起
                    {
                        // onServiceConnected notifies bindLock after every connect attempt, so
                        // this wait ends early both on success and on the null-binder report that
                        // follows a failed bind.
                        synchronized (bindLock) //等待连接成功的通知
                        {
                            try
                            {
                                bindLock.wait(DEFAULT_CHECK_MS);
                            } catch (InterruptedException e)
                            {
                            }
                        }
                    } else
                    {
                        SystemClock.sleep(1000); //稍后重试
                    }
                } catch (Exception e)
                {
                    // A throw from startServiceFor costs a 5 s sleep and one pass, but does not
                    // charge the budget.
                    WnsLog.logWarning(TAG, "startService(Reason.Restart) exception  ", e);
                    SystemClock.sleep(5000);
                }
            }

            // Seconds spent in the loop, rounded down.
            long timeCost = (System.currentTimeMillis() - startTime) / 1000;
            long uin = 10000;
            // getUinMap needs a binder, so when binding failed, uin stays 10000; otherwise it is
            // the key met last while iterating the map.
            Map<Long, String> uinMap = getUinMap();
            if (uinMap != null)
            {
                for (Map.Entry<Long, String> entry : uinMap.entrySet())
                {
                    uin = entry.getKey();
                }
            }
            // Slots 9 to 12 receive uin, the event name, errCode and the elapsed seconds.
            Statistic stat = ReportManager.getInstance().create();
            stat.setValue(9, uin);
            stat.setValue(10, "wns.bind.fail");
            stat.setValue(12, timeCost);
            // An external report is sent only when binding still failed, at least two hours
            // (7200000 ms) have passed since the last one in this process, and a 1-in-100000
            // random draw hits. A uin still at 10000 is written as 0.
            if (service == null)
            {
                Random rd = new Random(System.currentTimeMillis());
                if ((System.currentTimeMillis() - lastReportTime >= 7200000)
                        && (rd.nextInt(100000) == 0))
                {
                    lastReportTime = System.currentTimeMillis();
                    AppContext
                            .getNotifier()
                            .sendReport(
                                    getHostInfo().getAppKey() + "-" + Build.VERSION.SDK_INT
                                            + "-wns.bind.fail-"
                                            + (uin == 10000 ? 0 : uin) + "-" + errCode + "-"
                                            + timeCost, "");
                }
            }
            stat.setValue(11, errCode);
            ReportManager.getInstance().report(stat);
            WnsLog.logInfo(TAG, "wns.bind.fail report to mm , errCode = "
                    + errCode + ",timecost=" + timeCost + " s");

        }
        // May still be null after the loop, so every caller checks for null.
        return service;
    }

    /**
     * 发送一个服务信息
     */
    public void sendServerInfo()
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ipc.server.info", customServer);
        if (customServer != null)
        {
            WnsLog.logInfo(TAG, "Set customizeServer =>" + customServer);
        }
        // The address, or null, goes out through setExtraInfos, so it reaches the service later on
        // the invoker thread.
        setExtraInfos("ipc.server.info", bundle);
    }

    /**
     * Does the same as startServiceQuietly, but also returns whether a bind was started or was
     * already in progress.
     */
    public boolean startService2()
    {
        return startServiceInternal(false, null);
    }

    public void startServiceQuietly()
    {
        // Starts the service without a result callback.
        startServiceInternal(false, null);
    }

    /**
     * Runs on the main thread, both for real binds and for the null binder that startServiceFor
     * posts after two failed binds. It checks the binder with ping and registers this client with
     * setClientInfo. It then re-sends the server info, the background state and the saved extra
     * params, so a restarted service gets the same settings. Any failure unbinds with ClientError.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder localBinder)
    {
        synchronized (this)
        {
            try
            {
                WnsLog.logWarning(TAG, "onServiceConnected, service=" + localBinder);
                if (connecting)
                {
                    connecting = false;
                }
                // A null binder gives a null proxy here, which the check below treats like a
                // failed ping.
                service = WnsService.Stub.asInterface(localBinder);

                if ((service != null) ? (!service.ping()) : true)
                {
                    WnsLog.logError(TAG, "ping failed");
                    // Unbinding sets service to null, so the isBound check below skips
                    // setClientInfo.
                    this.stopServiceFor(StopReason.ClientError);
                }

                Bundle clientData = new Bundle();
                clientData.putParcelable("ipc.client.info", getHostInfo());
                // The notifier thread's stub is handed to the service together with the client
                // info and the process name.
                clientData.putParcelable("ipc.client.notifier", notifierThread.getNotifierStub());
                clientData.putString("ipc.client.proc_name",
                        AppContext.getProcessName());
                if (isBound())
                {
                    clientId = service.setClientInfo(clientData);
                }

                // clientId is not reset when setClientInfo is skipped, so this branch is taken
                // only if no connection has ever set an id.
                if (clientId == Integer.MIN_VALUE)
                {
                    WnsLog.logError(TAG, "setClientInfo failed");
                    this.stopServiceFor(StopReason.ClientError);
                } else
                {

                    // sendServerInfo, setExtraParams and flushExtraParams only post work to the
                    // invoker thread, which runs it after this method returns, in the order
                    // posted.
                    if (isServiceAlive())
                    {
                        this.sendServerInfo();
                    }

                    if (backgroundState != null)
                    {
                        WnsLog.logInfo(TAG, "Set background => " + backgroundState);
                        setExtraParams("idle.timespan", String.valueOf(backgroundState));
                    }

                    this.flushExtraParams();
                }

            } catch (Exception e)
            {
                WnsLog.logError(TAG, "", e);
                this.stopServiceFor(StopReason.ClientError);
            }

            if (service != null)
            {
                WnsLog.logWarning(TAG, "onServiceConnected got a binder");
            }

            /**
             * 发送唤醒信号
             */
            synchronized (bindLock)
            {
                // Wakes every getService call waiting on bindLock, whether or not a usable binder
                // was set.
                bindLock.notifyAll();
            }
        }
    }

    /**
     * 遗憾的是，链接断开了
     */
    @Override
    public void onServiceDisconnected(ComponentName arg0)
    {
        synchronized (this)
        {
            // Counts disconnects since the last RequestTask.send; the restart below binds only
            // while fewer than three have happened.
            disconnectCount++;

            // Unbinds and clears service, so later calls go through the bind loop in getService.
            this.stopServiceFor(StopReason.Disconnect);

            // stopByUser clears autoRestart, so a stop asked for by the user is not undone here.
            if (autoRestart)
            {
                // Posted at the front of the timeout thread's queue, so it runs before timeouts
                // that are already due.
                timeoutThread.getHandler().postAtFrontOfQueue(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Fails with code 528 only the tasks whose sendRequest had returned, that
                        // is, the tasks already handed to the lost service. Tasks not yet sent
                        // stay pending and go out after the rebind.
                        cancelPendingRequests(528);

                        try
                        {
                            // The pause holds up the timeout thread for 500 ms before the rebind.
                            Thread.sleep(500);
                        } catch (InterruptedException e)
                        {
                        }
                        if (disconnectCount < 3)
                        {
                            try
                            {
                                startServiceFor(StopReason.Restart);
                            } catch (Exception e)
                            {
                                WnsLog.logWarning(TAG, "startService(Reason.Restart) exception  :",
                                        e);
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * 重新加载
     */
    public void reloadService()
    {
        // Posts to the invoker thread; the getService call there may block in the bind loop, and
        // nothing is done if it still returns null.
        post(new ServiceCall()
        {
            @Override
            public void invoke() throws RemoteException
            {
                WnsService svc = getService();
                if (svc != null)
                {
                    svc.reload();
                }
            }
        });
    }

    /**
     * 获取配置
     * 
     * @return
     */
    public Map<String, Map<String, Object>> getConfig()
    {
        // Returns null when unbound and when the remote call throws; no cached copy is used.
        if (isBound())
        {
            try
            {
                return service.getConfig();
            } catch (Throwable e)
            {
            }
        }
        return null;
    }

    /**
     * 获取用户uin映射
     * 
     * @return
     */
    public Map<Long, String> getUinMap()
    {
        // Null when unbound and on any error; only a ClassCastException is logged.
        if (isBound())
        {
            try
            {
                return service.getUinNames();
            } catch (Throwable e)
            {
                if (e instanceof ClassCastException)
                {
                    WnsLog.logWarning(TAG, "Cannot use the Map", e);
                }
            }
        }
        return null;
    }

    /**
     * 获取网络类型
     * 
     * @return
     */
    public int getNetType()
    {
        // Reads net.type from the map the service returns for wns.net.info. Being unbound, a null
        // map, or any error, including a missing or non-Integer value, gives 0.
        int type = 0;
        if (isBound())
        {
            try
            {
                Map<?, ?> netInfo = service.getNetInfo("wns.net.info");
                if (netInfo != null)
                {
                    type = ((Integer) netInfo.get("net.type")).intValue();
                }
            } catch (Throwable e)
            {
                type = 0;
            }
        }
        return type;
    }

    /**
     * 获取wns的状态
     * 
     * @return
     */
    public int getWnsStatus()
    {
        // Returns 0 both when unbound and when the call throws, so a 0 result does not by itself
        // show a live service.
        if (isBound())
        {
            try
            {
                return service.getWnsStatus();
            } catch (Throwable e)
            {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 设置自定义服务器地址
     * 
     * @param ip
     * @param addr
     */
    public void setDeviceInfo(String ip, String addr)
    {
        // Only records a custom server with carrier Unknown and no buffer. It reaches the service
        // when sendServerInfo next runs, which onServiceConnected does after each connect.
        this.setCustomServer(ip, addr, CarrierType.Unknown, null);
    }

    /**
     * 停止服务
     * 
     * @param reason
     */
    private void stopServiceFor(StopReason reason)
    {
        // Locks this so it does not interleave with startServiceFor or the connection callbacks,
        // which lock the same object; the reason is only logged.
        synchronized (this)
        {
            try
            {
                WnsLog.logError(TAG, "Service STOP for " + reason);
                stopAndUnbindService();
            } catch (Exception e)
            {
                WnsLog.logWarning(TAG, "", e);
            }
        }
    }

    /**
     * 设置移除定时器的任务
     * 
     * @param id
     */
    public void scheduleRemoveTimer(final String id)
    {
        // Unlike removeTimer, this binds if needed and runs later on the invoker thread, logging
        // the result instead of returning it.
        post(new ServiceCall()
        {

            @Override
            public void invoke() throws RemoteException
            {
                WnsService svc = getService();
                if (svc != null)
                {
                    boolean ok = svc.removeTimerById(id);
                    WnsLog.logInfo(TAG, "remove wns Timer=" + ok + ",id=" + id);
                }
            }
        });
    }

    /**
     * 设置列表
     * 
     * @param list
     */
    protected void setCustomList(ArrayList<String> list)
    {
        // Used by the AuthCallbackFull overload of sendAuth.
        customList = list;
    }

    /**
     * 设置值
     * 
     * @param uin
     * @param value
     * @return
     */
    public boolean setUinValue(long uin, String value)
    {
        // Synchronous call on the caller's thread that never binds; it returns false when unbound
        // and when the call throws.
        if (isBound())
        {
            try
            {
                return service.setUinValue(uin, value);
            } catch (Throwable e)
            {
                Logger.verbose(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * 设置空闲
     * 
     * @param idle
     */
    public void setIdle(final String idle)
    {
        // Empty or null values are dropped without contacting the service.
        if (TextUtils.isEmpty(idle))
        {
            return;
        }

        post(new ServiceCall()
        {

            @Override
            public void invoke() throws RemoteException
            {
                WnsService svc = getService();
                if (svc != null)
                {
                    svc.setIdle(idle);
                }
            }
        });
    }

    /**
     * 处理wns消息
     * 
     * @param msg
     * @return
     */
    protected boolean handleWnsMessage(Message msg)
    {
        // Message 12 carries a report result in arg1 for ReportManager; returning true keeps it
        // from reaching the observers.
        if (msg.what == 12)
        {
            ReportManager.getInstance().handleResult(msg.arg1);
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * 设置登录状态
     * 
     * @param uin
     * @param state
     */
    public boolean setLoginStatus(long uin, String state)
    {
        // Same pattern as setUinValue: false when unbound and on any error.
        if (isBound())
        {
            try
            {
                return service.setLoginStatus(uin, state);
            } catch (Throwable e)
            {
                Logger.verbose(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * 启动服务，并通过回调返回结果
     * 
     * @param callback
     * @return
     */
    public boolean startServiceWithCallback(ResultCallback callback)
    {
        // Runs synchronously, and the callback is called before this returns.
        return startServiceInternal(true, callback);
    }

    /**
     * The start is attempted on the caller's thread, and the callback, if any, gets Success only
     * when a bind was started or was already in progress.
     */
    private boolean startServiceInternal(boolean isAsyncMode, ResultCallback callback)
    {
        long started = System.currentTimeMillis();
        boolean isStarted = false;
        try
        {
            isStarted = startServiceFor(StopReason.UserCall);

        } catch (Exception e)
        {
            WnsLog.logWarning(TAG, "startService(Reason.Restart) exception  :", e);
            isStarted = false;
        }

        // Any failure, including an exception from startServiceFor, maps to SystemError.
        ResultCode resultCode = ResultCode.SystemError;

        if (isStarted)
        {
            resultCode = ResultCode.Success;
        }

        if (callback != null)
        {
            callback.onResult(resultCode);
        }

        // Elapsed ms of the start attempt, reusing the variable that held the start time.
        started = System.currentTimeMillis() - started;
        DebugLog.log("startService " + " cost=" + started);
        return isStarted;
    }

    private void addPendingRequest(RequestTask task)
    {
        // The task itself is posted as its own timeout, with itself as the token, so
        // removeCallbacks(task, task) can drop it. When it fires, run reports the task's
        // resultCode, which is 528 unless changed. Timeouts of 1 ms or less are not scheduled.
        if (task.getTimeout() > 1)
        {
            timeoutThread.getHandler().postAtTime(task, task,
                    SystemClock.uptimeMillis() + task.getTimeout());
        }

        // Added under the set's own lock after the timeout is posted.
        synchronized (pendingRequests)
        {
            pendingRequests.add(task);
        }
    }

    /**
     * 以注销方式停止服务，参数决定是否同时杀死服务进程
     */
    public void setLoggedIn(boolean success)
    {
        // Sends the logout notice and stops the service; the flag decides whether killService also
        // runs.
        stopByUser(true, success);
    }

    /**
     * 取消已发送到服务的等待请求
     * 
     * @param code
     */
    private void cancelPendingRequests(int code)
    {
        // Under the lock, collects only the tasks marked done, meaning their sendRequest call had
        // returned, and removes them from the set.
        Set<RequestTask> waitList = new HashSet<RequestTask>();
        synchronized (pendingRequests)
        {
            Iterator<RequestTask> it = pendingRequests.iterator();
            while (it.hasNext())
            {
                RequestTask task = it.next();
                if (task.isDone())
                {
                    waitList.add(task);
                    it.remove();
                }
            }
        }

        // Callbacks run outside the lock, each after its timeout is removed, with the given code
        // in place of the default.
        Iterator<RequestTask> it = waitList.iterator();
        while (it.hasNext())
        {
            RequestTask task = it.next();
            timeoutThread.getHandler().removeCallbacks(task, task);
            task.resultCode = code;
            // run reports at most once, so a task that has already reported is skipped.
            task.run();
        }
    }

    /**
     * 由用户主动让wns服务停止
     * 
     * @param logged
     * @param kill
     */
    public void stopByUser(boolean logged, boolean kill)
    {
        WnsLog.logVerbose(TAG, "Stop Service By User [ Logout = " + logged + ", Kill = " + kill
                + " ]");

        // With logged set, request type 6 is sent straight to a live service with no callback, and
        // errors are ignored, before the binder is dropped.
        if (logged)
        {
            BaseArgs.AccountExceptArgs args = new BaseArgs.AccountExceptArgs(-1, null, true, true);
            if (this.isServiceAlive())
            {
                try
                {
                    service.sendRequest(6, args.getBundle(), null);
                } catch (Throwable e)
                {
                }
            }
        }

        // Cleared before the stop, so the disconnect that follows does not rebind.
        autoRestart = false;
        stopServiceFor(StopReason.UserCall);
        if (kill)
        {
            killService();
        }
    }

    /**
     * 构造函数
     * 
     * @param hostInfo
     */
    public WnsServiceHost(ClientInfo hostInfo)
    {
        long started = System.currentTimeMillis();
        // Only warns when called outside the main process. The logged IllegalStateException's
        // stack shows the caller, and setup continues.
        if (!TextUtils.isEmpty(AppContext.getProcessName())
                && !AppContext.getPackageName().equals(AppContext.getProcessName()))
        {
            WnsLog.logWarning(
                    TAG,
                    "",
                    new IllegalStateException("call this from main proc!,curr proc name is "
                            + AppContext.getProcessName()));
        }
        setHostInfo(hostInfo);
        // Four threads: one for events, one for ordered service calls, one for timeouts and
        // monitors, and one for business callbacks.
        this.notifierThread = new InvokerThread("Tencent_Wns.Event.Notifier", true,
                Process.THREAD_PRIORITY_BACKGROUND, messageCallback);
        this.invokerThread = new InvokerThread("Tencent_Wns.Service.Invoker", true,
                Process.THREAD_PRIORITY_DEFAULT, invokerCallback);
        this.timeoutThread = new InvokerThread("Tencent_Wns.Timeout.Monitor", true,
                Process.THREAD_PRIORITY_DEFAULT, timeoutCallback);
        this.callbackThread = new InvokerThread("Tencent_Wns.Service.callback", true,
                Process.THREAD_PRIORITY_DEFAULT, callbackThreadCallback);
        this.pendingRequests = new HashSet<RequestTask>();
        // Registers the built-in observer on this Observable, so it receives the messages that
        // messageCallback broadcasts.
        this.addObserver(this.observer);

        started = System.currentTimeMillis() - started;
        DebugLog.log("WnsServiceHost init cost=" + started);
    }

    /**
     * 启动服务
     * 
     * @param reason
     * @return
     */
    private boolean startServiceFor(StopReason reason)
    {
        // Holds the lock on this through both bind attempts, including the 100 ms pause, so a
        // concurrent start waits and then sees connecting.
        synchronized (this)
        {
            WnsLog.logError(TAG, "Service START for " + reason);
            // A bind already in progress counts as started, so callers wait for its
            // onServiceConnected instead of binding twice.
            if (connecting)
            {
                WnsLog.logError(TAG, "I'm Connecting now, Take it Easy, Man?");
                return true;
            }
            // Each start re-enables the automatic restart after a disconnect, even after
            // stopByUser.
            autoRestart = true;
            //在启动服务之前，最好初始化控制信息
            prepareServiceIntent();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(AppContext.getPackageName(),
                    "com.tencent.wns.service.WnsMain"));
            boolean succeeded = AppContext.bindService(intent, this, Context.BIND_AUTO_CREATE);

            if (!succeeded)
            {
                //连接第一次失败了，
                WnsLog.logInfo(TAG, "bindService() first time failed!!");
                //休息指定时间，准备去连接
                try
                {
                    // One retry after 100 ms.
                    Thread.sleep(100);
                } catch (InterruptedException e)
                {
                }
                //再次去连接
                succeeded = AppContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
                if (!succeeded)
                {
                    WnsLog.logInfo(TAG, "bindService() second time failed too!!");
                    // After the second failure, unbinds and stops both components.
                    this.stopServiceFor(StopReason.SystemFatal);
                    // 延迟200ms后以空binder调用onServiceConnected()通知客户端
                    new Handler(AppContext.getMainLooper()).postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            WnsLog.logInfo(TAG,
                                    "bindService() twice failed , then inform the client by called onServiceConnected()");
                            // Calls onServiceConnected with a null binder 200 ms later. Its
                            // failure path then runs, and any getService call waiting on bindLock
                            // wakes at once instead of sitting out its 20 s wait.
                            onServiceConnected(
                                    new ComponentName(AppContext.getPackageName(),
                                            "com.tencent.wns.service.WnsMain"), null);
                        }
                    }, 200);
                    return false;
                }
            }
            WnsLog.logInfo(TAG, "bindService() success!!");

            // connecting stays true until onServiceConnected or an unbind clears it.
            if (succeeded)
            {
                connecting = true;
            }
            return succeeded;
        }
    }

    /**
     * 重试Transfer
     * 
     * @param args
     * @param callback
     */
    public void sendRetryTransfer(TransferArgs args, TransferCallback callback)
    {
        // Type 9, with the args' own timeout plus 90 s; for 30000 ms, the task times out after
        // 120000 ms.
        new RequestTask(9, args, callback, args.getTimeout()
                + 90000L).send();
    }

    /**
     * 重新发送日志
     * 
     * @param args
     * @param callback
     */
    public void sendRetryReportLog(ReportLogArgs args, ReportLogCallback callback)
    {
        // Type 10, with the default 150000 ms timeout.
        new RequestTask(10, args, callback).send();
    }

    /**
     * 获取a2 ticket，服务不可用时从缓存读取
     * 
     * @param id
     * @return
     */
    public TicketInfo getA2Ticket(String id)
    {
        // A ticket from the service, null included, is saved to PushDb before it is returned. The
        // cache is read only when unbound or when the call throws.
        if (isBound())
        {
            try
            {
                TicketInfo ticket = service.getA2Ticket(id);
                PushDb.saveTicket(id, ticket);
                if (ticket == null)
                {
                    WnsLog.logInfo(TAG, "getA2 from wns is null");
                }
                return ticket;
            } catch (Throwable e)
            {
            }
        }
        WnsLog.logInfo(TAG, "getA2 from db cache");
        return PushDb.loadTicket(id);
    }

    /**
     * 将最近的参数放入
     * 
     * @param key
     * @param value
     */
    public void putExtraParam(final String key, final String value)
    {
        // Saved first so flushExtraParams can replay it after a reconnect, then sent on the
        // invoker thread as a device info under extra.deviceinfos.
        extraParams.put(key, value);
        post(new ServiceCall()
        {
            @Override
            public void invoke() throws RemoteException
            {
                WnsService svc = getService();
                if (svc != null)
                {
                    svc.setDeviceInfos("extra.deviceinfos", key, value);
                }
            }
        });
    }

    /**
     * 获取host信息
     * 
     * @return
     */
    public ClientInfo getHostInfo()
    {
        return hostInfo;
    }

    public boolean setUinPush(long uin, boolean value)
    {
        // False when unbound and on any error; it never binds.
        if (isBound())
        {
            try
            {
                return service.setUinPush(uin, value);
            } catch (Throwable e)
            {
                Logger.verbose(TAG, "", e);
                return false;
            }
        }
        return false;
    }

    /**
     * 提交一个任务
     * 
     * @param r
     */
    protected void post(Runnable r)
    {
        // Every ServiceCall runs on this single invoker thread, in posting order.
        invokerThread.getHandler().post(r);
    }

    protected void postDelayed(Runnable r, long delayMillis)
    {
        invokerThread.getHandler().postDelayed(r, delayMillis);
    }

    public boolean setUinFlag(long uin, String value)
    {
        if (isBound())
        {
            try
            {
                return service.setUinFlag(uin, value);
            } catch (Throwable e)
            {
                Logger.verbose(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * 删除一个等待的request
     * 
     * @param task
     */
    private void removePendingRequest(RequestTask task)
    {
        // Also drops the scheduled timeout, so a task removed here never reports a timeout.
        synchronized (pendingRequests)
        {
            timeoutThread.getHandler().removeCallbacks(task, task);
            pendingRequests.remove(task);
        }
    }

    /**
     * 取消一切等待的request
     * 
     * @param code
     */
    private void cancelAllPending(int code)
    {
        // Takes every pending task, sent or not, and clears the set under the lock; callbacks then
        // run outside the lock with the given code.
        Set<RequestTask> waitList;

        synchronized (pendingRequests)
        {
            waitList = new HashSet<RequestTask>(pendingRequests);
            pendingRequests.clear();
        }

        Iterator<RequestTask> it = waitList.iterator();
        while (it.hasNext())
        {
            RequestTask task = it.next();
            timeoutThread.getHandler().removeCallbacks(task, task);
            task.resultCode = code;
            task.run();
        }
    }

    /**
     * A request that is also the binder callback the service replies to through onResult, and the
     * Runnable that reports a failure code. A final answer happens once: run sets cancelled before
     * calling back, and a callback that returns true from onResult does the same. Setting
     * cancelled removes the task from pendingRequests together with its timeout.
     */
    protected class RequestTask extends AuthCallback.Stub implements Runnable
    {
        private int type;
        private BaseArgs request;
        private BaseCallback callback;
        private long timeoutMs;

        protected volatile boolean cancelled;
        protected volatile boolean done;
        public int resultCode;

        /**
         * The default timeout is 150000 ms.
         */
        public RequestTask(int type, BaseArgs request, BaseCallback callback)
        {
            this(type, request, callback, 150000L);
        }

        public RequestTask(int type, BaseArgs request, BaseCallback callback, long timeout)
        {
            // The defaults are set before the setters, so resultCode starts at 528, the code
            // reported if the timeout fires.
            this.timeoutMs = 150000;
            this.cancelled = false;
            this.done = false;
            this.resultCode = 528;
            setType(type);
            setRequest(request);
            setCallback(callback);
            setTimeout(timeout);
            setCancelled(false);
        }

        /**
         * Reads under the same lock that setCancelled writes with.
         */
        private boolean isCancelled()
        {
            synchronized (this)
            {
                return cancelled;
            }
        }

        public final void setType(int type)
        {
            this.type = type;
        }

        public final BaseArgs getRequest()
        {
            return request;
        }

        @Override
        public void run()
        {
            // Reports resultCode at most once, and only if there is a callback. Marking the task
            // cancelled first also removes it from pendingRequests, along with its timeout, before
            // the callback runs.
            BaseCallback c = getCallback();
            if ((c != null) && !isCancelled())
            {
                setCancelled(true);
                c.onCallback(request, resultCode);
            }
        }

        public final BaseCallback getCallback()
        {
            return callback;
        }

        public final int getType()
        {
            return type;
        }

        public long getTimeout()
        {
            return timeoutMs;
        }

        public boolean isDone()
        {
            return done;
        }

        public void setTimeout(long timeout)
        {
            timeoutMs = timeout;
        }

        public final void setRequest(BaseArgs request)
        {
            this.request = request;
        }

        public final void setCallback(BaseCallback callback)
        {
            this.callback = callback;
        }

        /**
         * Returns early when the value is unchanged, so the removal from the pending set happens
         * only on the first cancel.
         */
        private void setCancelled(boolean cancel)
        {
            if (this.cancelled == cancel)
            {
                return;
            }
            synchronized (this)
            {
                this.cancelled = cancel;
            }
            if (cancel)
            {
                removePendingRequest(this);
            }
        }

        /**
         * Resets disconnectCount so auto restart is allowed again. The task joins pendingRequests
         * only when it has a callback, and the call itself is posted to the invoker thread.
         */
        public void send()
        {
            disconnectCount = 0;
            if (callback != null)
            {
                addPendingRequest(this);
            }

            post(new ServiceCall()
            {
                @Override
                public void invoke() throws RemoteException
                {
                    // A task already answered by a timeout or a cancel is not sent.
                    if (!isCancelled())
                    {
                        WnsService svc = getService();
                        if (svc != null)
                        {
                            // done is true only after sendRequest has returned;
                            // cancelPendingRequests uses it to fail only the tasks the lost
                            // service had already received.
                            setDone(false);
                            // The task itself goes to the service as the callback stub.
                            svc.sendRequest(type, getRequest().getBundle(), RequestTask.this);
                            setDone(true);
                        } else
                        {
                            timeoutThread.getHandler().removeCallbacks(this, this);
                            // Still no binder after the loop in getService, so run reports the
                            // current resultCode, 528 unless changed, right away.
                            RequestTask.this.run();
                        }
                    }
                }
            });
        }

        public void setDone(boolean val)
        {
            done = val;
        }

        @Override
        public void onResult(final Bundle data)
        {
            // Called by the service over binder. The reply is moved to callbackThread, so business
            // callbacks run one at a time and off the binder thread.
            callbackThread.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Marks the start of this callback for TimeoutMonitor, which reports if the
                    // same guard value is still set 10 s later.
                    bizGuard = System.currentTimeMillis();
                    WnsLog.logVerbose(TAG, "bizcallback begin, guard = " + bizGuard + ", args = "
                            + request);
                    TimeoutMonitor timeoutMonitor = new TimeoutMonitor(bizGuard);
                    timeoutMonitor.startMonitor();
                    try
                    {
                        BaseCallback c = callback;
                        if ((c != null) && !isCancelled())
                        {
                            // A true return means this was the final reply, so the task is
                            // cancelled and leaves pendingRequests with its timeout. False keeps
                            // it waiting for more replies.
                            boolean cancel = c.onCallback(request, data);
                            if (cancel)
                            {
                                setCancelled(cancel);
                            }
                        }
                    } catch (Exception e)
                    {
                        // Exceptions from business code are logged, so the callback thread keeps
                        // running.
                        WnsLog.logWarning("Binder", "Remote Exception Protection : ", e);
                    }
                    timeoutMonitor.cancelMonitor();
                    WnsLog.logVerbose(TAG, "bizcallback end, guard = " + bizGuard + ",cost(ms) = "
                            + (System.currentTimeMillis() - bizGuard));
                    // 0 marks that no callback is running.
                    bizGuard = 0L;
                }
            });
        }
    }

    /**
     * A call on the service that runs on the invoker thread. A DeadObjectException unbinds with
     * RemoteDead and runs invoke once more, and the getService call inside it then binds again.
     * Other RemoteExceptions and a second failure are only logged. The DeadObjectException catch
     * must stay before the RemoteException one, since it is a subclass.
     */
    protected abstract class ServiceCall implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                invoke();
            } catch (DeadObjectException e)
            {

                stopServiceFor(StopReason.RemoteDead);
                try
                {
                    invoke();
                } catch (RemoteException e2)
                {
                    WnsLog.logWarning(TAG, "Remote Code Exception : ", e2);
                }

            } catch (RemoteException e)
            {
                WnsLog.logWarning(TAG, "Remote Code Exception : ", e);
            }

        }

        public abstract void invoke() throws RemoteException;
    }

    /**
     * 业务回调超时监控
     *
     */
    protected class TimeoutMonitor implements Runnable
    {
        /**
         * Delay before a business callback that is still running gets reported as blocking.
         */
        public static final int TIMEOUT_MS = 10 * 1000;
        private long guard;
        private long timeoutMs;

        /**
         * guard is the bizGuard value set when the monitored callback began; timeoutMs stays at
         * 10000 and is only reported.
         */
        public TimeoutMonitor(long guard)
        {
            this.guard = 0L;
            this.timeoutMs = 10000L;
            this.guard = guard;
        }

        public void cancelMonitor()
        {
            timeoutThread.getHandler().removeCallbacks(this, this);
        }

        public void startMonitor()
        {
            // Posted with itself as the token, so removeCallbacks(this, this) in cancelMonitor
            // finds it.
            timeoutThread.getHandler().postDelayed(this, TIMEOUT_MS);
        }

        public void release()
        {
            cancelMonitor();
        }

        @Override
        public void run()
        {
            // An equal value means the callback that started at guard is still running. A finished
            // callback has reset bizGuard to 0, or a later callback has replaced it.
            if (guard == bizGuard)
            {
                RuntimeException exp = new RuntimeException("business callback timeout, please check!");
                try
                {
                    // The exception carries the callback thread's current stack, showing where
                    // that thread is blocked. The trace and the elapsed ms go into the statistic,
                    // which is flushed right away.
                    exp.setStackTrace(callbackThread.getThread().getStackTrace());
                    WnsLog.logWarning("BizCallbackMonitor",
                            "bizCenter thread blocking, asyncDealGuard = " + guard, exp);
                    String trace = Log.getStackTraceString(exp);
                    Statistic stat = ReportManager.getInstance().create();
                    stat.setValue(9, timeoutMs);
                    stat.setValue(10, "wns.callback.monitor");
                    stat.setValue(12, System.currentTimeMillis() - guard);
                    stat.setValue(11, 0);
                    stat.setValue(17, trace);
                    ReportManager.getInstance().report(stat);
                    ReportManager.getInstance().flushAll();
                    ReportManager.getInstance().reset();
                } catch (Throwable e)
                {
                    WnsLog.logWarning(TAG, "BizCallbackMonitor", e);
                }
            }
        }
    }

    /**
     * 发送认证，附带自定义列表
     */
    public void sendAuth(AuthArgs args, AuthCallbackFull callback)
    {
        // The custom domain list applies only in this overload; the SimpleAuthCallback overload
        // sends the args as given.
        if (customList != null)
        {
            args.setDomain(customList);
        }
        new RequestTask(1, args, callback).send();
    }

    /**
     * 发送认证
     * 
     * @param args
     * @param callback
     */
    public void sendAuth(AuthArgs args, SimpleAuthCallback callback)
    {
        // The send methods differ only in the request type number and the timeout; without a
        // timeout argument, the task uses 150000 ms.
        new RequestTask(1, args, callback).send();
    }

    /**
     * 发送注册
     * 
     * @param args
     * @param callback
     */
    public void sendRegister(RegisterArgs args, RegisterCallback callback)
    {
        new RequestTask(2, args, callback).send();
    }

    /**
     * 发送版本号
     * 
     * @param args
     * @param callback
     */
    public void sendVersion(VersionArgs args, VersionCallback callback)
    {
        new RequestTask(3, args, callback).send();
    }

    /**
     * 发送登录
     * 
     * @param args
     * @param callback
     */
    public void sendLogin(LoginArgs args, LoginCallback callback)
    {
        new RequestTask(4, args, callback).send();
    }

    /**
     * 发送Transfer指令
     * 
     * @param args
     * @param callback
     */
    public void sendTransfer(TransferArgs args, TransferCallback callback)
    {
        // The timeout is the args' timeout plus 90 s, the same as in sendRetryTransfer, which uses
        // type 9 instead of 5.
        new RequestTask(5, args, callback,
                args.getTimeout() + 90000L).send();
    }

    /**
     * 发送Command指令
     * 
     * @param args
     * @param callback
     */
    public void sendCommand(CommandArgs args, CommandCallback callback)
    {
        new RequestTask(7, args, callback).send();
    }

    /**
     * 发送ReportLog指令
     * 
     * @param args
     * @param callback
     */
    public void sendReportLog(ReportLogArgs args, ReportLogCallback callback)
    {
        new RequestTask(8, args, callback).send();
    }

    /**
     * 注销服务
     * 
     * @param args
     * @param callback
     */
    public void sendLogout(AccountExceptArgs args, AccountExceptCallback callback)
    {
        WnsLog.logError(TAG, "Clear All Pendin' Request For LOGOUT");
        // Fails every pending request with 583 before the logout is sent, including requests not
        // yet sent.
        cancelAllPending(583);

        // 15000 ms, or 20000 ms when the server is to be told.
        long timeout = 15000L;
        if (args.isTellServer())
        {
            timeout += 5 * 1000;
        }

        new RequestTask(6, args, callback, timeout).send();
    }

    /**
     * 获取所有的ticket信息
     * 
     * @return
     */
    @SuppressWarnings("unchecked")
    public HashMap<AccountInfo, TicketInfo> getAllTickets()
    {
        // When bound, builds keys from the accounts stored in PushDb and asks the service; no
        // stored accounts gives null without reading the cache. Being unbound or a failed call
        // falls back to PushDb.loadAllTickets.
        if (isBound())
        {
            List<AccountInfo> infos = PushDb.loadAccounts();
            int count = (infos == null) ? 0 : infos.size();
            if (count < 1)
            {
                return null;
            }

            String[] keys = new String[count];
            for (int i = 0; i < count; ++i)
            {
                AccountInfo asb = infos.get(i);
                keys[i] = asb.getAccountKey();
            }
            try
            {
                return (HashMap<AccountInfo, TicketInfo>) (service.getAllAccounts(keys));
            } catch (Throwable e)
            {
            }
        }

        return PushDb.loadAllTickets();
    }

    /**
     * 获取ticket
     * 
     * @param uin
     * @param type
     * @return
     */
    public Ticket getTicket(long uin, int type)
    {
        // A type of -1 is rejected before anything else.
        if (type == -1)
        {
            throw new IllegalArgumentException(
                    "please use proper loginType , see Const.LoginType for more info");
        }
        if (isBound())
        {
            try
            {
                // The service lookup uses only uin; type matters only for the cache fallback.
                Ticket ticket = service.getTicket(uin);
                if (ticket == null)
                {
                    WnsLog.logInfo(TAG, "getB2 from wns is null");
                }
                return ticket;
            } catch (Throwable e)
            {
            }
        }
        WnsLog.logInfo(TAG, "getB2 from db cache ");
        return PushDb.loadTicket(uin, type);
    }

    /**
     * 以登录类型0获取ticket
     * 
     * @param uin
     * @return
     */
    @Deprecated
    public Ticket getTicketDefault(long uin)
    {
        // Uses login type 0.
        return getTicket(uin, 0);
    }

    /**
     * 根据字符串UIN获取Ticket
     * 
     * @param uin
     * @return
     */
    public Ticket getTicketByUin(String uin, int type)
    {
        try
        {
            // A uin that is null or not a decimal long is logged and gives null.
            long lUin = Long.parseLong(uin);
            return getTicket(lUin, type);
        } catch (NumberFormatException e)
        {
            WnsLog.logWarning(TAG, "getB2Ticket with invalid uid", e);
            return null;
        }
    }

    public void setKeepAlive(final long uin, final boolean alive, final int type)
    {
        // Posted, so it binds first if needed.
        post(new ServiceCall()
        {
            @Override
            public void invoke() throws RemoteException
            {
                WnsService svc = getService();
                if (svc != null)
                {
                    svc.setKeepAlive(uin, alive, type);
                }
            }
        });
    }

    /**
     * 设置额外的信息
     * 
     * @param key
     * @param extras
     */
    public void setExtraInfos(final String key, final Bundle extras)
    {
        // Only the time to post is measured; the remote call runs later on the invoker thread.
        long started = System.currentTimeMillis();
        post(new ServiceCall()
        {
            @Override
            public void invoke() throws RemoteException
            {
                WnsService svc = getService();
                if (svc != null)
                {
                    svc.setExtraInfos(key, extras);
                }
            }
        });
        started = System.currentTimeMillis() - started;
        DebugLog.log("setExtraInfos cost=" + started);
    }

    /**
     * 设置extra参数
     * 
     * @param name
     * @param value
     */
    public void setExtraParams(final String name, final String value)
    {
        // As in setExtraInfos, only the posting is timed.
        long started = System.currentTimeMillis();
        post(new ServiceCall()
        {
            @Override
            public void invoke() throws RemoteException
            {
                WnsService svc = getService();
                if (svc != null)
                {
                    svc.setExtraParams(name, value);
                }
            }
        });
        started = System.currentTimeMillis() - started;
        DebugLog.log("setExtraParams cost=" + started);
    }

    /**
     * 设置游客模式
     * 
     * @param uin
     * @param guestMode
     */
    public void setGuestMode(final long uin, final boolean guestMode)
    {
        post(new ServiceCall()
        {
            @Override
            public void invoke() throws RemoteException
            {
                WnsLog.logInfo(TAG, "setGuestMode: uin=" + uin + "  ,  guestMode: " + guestMode);
                WnsService svc = getService();
                if (svc != null)
                {
                    svc.setGuestMode(uin, guestMode);
                }
            }
        });
    }

    /**
     * 设置host消息
     * 
     * @param info
     */
    public void setHostInfo(ClientInfo info)
    {
        hostInfo = info;
    }

    /**
     * 设置自定义服务信息
     * 
     * @param ip
     * @param accAddress
     * @param operator
     */
    public void setCustomServer(String ip, String accAddress, CarrierType operator, byte[] buffer)
    {
        // Replaces any earlier address. Nothing is sent until sendServerInfo runs, either directly
        // or after the next connect.
        customServer = new ServerAddress();
        customServer.setIp(ip);
        customServer.setAccAddress(accAddress);
        customServer.setOperator(operator);
        customServer.setBizBuf(buffer);
    }

    /**
     * 设置schedule定时器
     * 
     * @param id
     * @param startTime
     * @param endTime
     * @param bRepeat
     */
    public void setTimer(final String id, final long startTime, final long endTime,
            final boolean bRepeat)
    {
        // Runs on the invoker thread, binding if needed, and logs the result along with the
        // current time.
        post(new ServiceCall()
        {
            @Override
            public void invoke() throws RemoteException
            {
                WnsService svc = getService();
                if (svc != null)
                {
                    boolean ok = svc.setTimer(id, startTime, endTime, bRepeat);
                    WnsLog.logInfo(TAG, "set wns Timer=" + ok + ", id=" + id + ",start=" + startTime
                            + ",end=" + endTime + ",now=" + System.currentTimeMillis());
                }
            }
        });
    }

    public boolean removeTimer(String id)
    {
        // Synchronous and never binds: it returns false when unbound and on any error, unlike
        // scheduleRemoveTimer.
        if (isBound())
        {
            try
            {
                return service.removeTimer(id);
            } catch (Throwable e)
            {
            }
        }
        return false;
    }

    public boolean setLoginState(long uin, String state)
    {
        if (isBound())
        {
            try
            {
                return service.setLoginState(uin, state);
            } catch (Throwable e)
            {
                Logger.verbose(TAG, "", e);
            }
        }
        return false;

    }

    public void ackPush(long uin, long ack)
    {
        // An ack while unbound is only logged, not queued.
        if (isBound())
        {
            try
            {
                service.ackPush(uin, ack);
            } catch (Throwable e)
            {
                Logger.verbose(TAG, "", e);
            }
        } else
        {
            WnsLog.logInfo(TAG, "service not available, client ack push failed");
        }
    }

}
