/*
 * Startup step that wires up the account system and the per-user work that follows a login. doStep
 * first subscribes to AccountEvent posts and then initialises the account framework, whose login
 * callback posts those events. It then does the immediate setup for a user who is already logged
 * in, starts PushService and reports performance data left by an earlier live session. Later login
 * or auth results are handled by the subscriber, which repeats the uid setup. The crash flag read
 * in reportLastPerformance is written by CrashReportStep's crash handler, and both use the
 * "sp_name_live_check" preferences.
 */
package com.tencent.liveassistant.startup.step;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountAuthImpl;
import com.tencent.liveassistant.account.AccountEvent;
import com.tencent.liveassistant.account.AccountStoreImpl;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.GameAccountManager;
import com.tencent.liveassistant.cloudcommand.CloudCommandManager;
import com.tencent.liveassistant.config.GlobalConfigManager;
import com.tencent.liveassistant.config.GrayFeaturesManager;
import com.tencent.liveassistant.data.GiftDanmakuConfigLoader;
import com.tencent.liveassistant.data.UserConfig;
import com.tencent.liveassistant.data.UserConfigLoader;
import com.tencent.liveassistant.data.VersionUpdateChecker;
import com.tencent.liveassistant.ipc.WebProcessManager;
import com.tencent.liveassistant.network.SetPushToken;
import com.tencent.liveassistant.reddot.RedDotManager;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.SettingUtil;
import com.tencent.jaltalor.component.wns.push.PushService;
import com.tencent.jaltalor.live.protocol.JaltaLorBooking.SBookingItem;

import io.reactivex.functions.Consumer;
import com.tencent.liveassistant.account.AccountManager;
import account.security.Account;
import account.security.LogPrinter;
import account.security.SecurityConfig;
import account.login.LoginContract;
import app.util.EventBus;
import app.util.thread.BackgroundExecutor;
import app.live.sdk.push.report.StreamInfo2;
import app.media.LiveLog;
import app.media.LiveMonitor;
import app.media.PerformanceFieldStorage;
import lib.shared.crash.report.CrashReporter;

public class AccountStep extends Step {
    public static final String TAG = "AccountStep";

    public static boolean loginCheckEnabled = true;

    public static String allUserTag = "ass_all_user_uid";

    public static String customTag = "custom";

    @Override
    protected boolean doStep() {
        // Subscribing before startAccountAuth means the AccountEvent posts from the auth callback
        // already have a listener.
        observeLoginEvents(); // 订阅登录事件
        startAccountAuth();  // 开启账号系统检测
        initAccount();  // 初始化账号相关
        GameAccountManager.INSTANCE.intervalRefreshGameBindToken(); // 游戏绑定检查
        GlobalConfigManager.INSTANCE.initConfig(); // 常量控制
        // This always returns true. Failures in the calls above show up only as exceptions, which
        // Step.execute2 catches and turns into false.
        return true;
    }

    private void startAccountAuth() {

        LiveLog.debug(TAG, "onCreate, start account auth");

        AccountManager manager = AccountManager.getInstance();

        //账号框架UI刷新事件
        LoginContract.LoginCallback loginCallback = new LoginContract.LoginCallback() {
            @Override
            public void onResult(int i, Bundle bundle) {
                // The login type is read from the callback bundle and defaults to 0 when the key
                // is absent; the bundle itself must be non-null. The result code i goes unchanged
                // into the event, where the subscriber treats 0 as success.
                LiveLog.info(TAG, "AccountAuthImpl onAuthFinished result=" + i);
                int type = bundle.getInt("loginType", 0);
                EventBus.getInstance().post(new AccountEvent(AccountEvent.TYPE_AUTH, type, i));
            }
        };

        //验证逻辑和账号框架基本功能
        AccountAuthImpl auth = new AccountAuthImpl(true);
        // The callback is set before auth is handed to SecurityConfig as the state listener, so it
        // is in place when the framework starts using it.
        auth.setListener(loginCallback);

        //日志打印接口
        LogPrinter logPrinter = new LogPrinter() {
            @Override
            public void log(String tag, String msg) {
                LiveLog.info(tag, msg);
            }
        };

        //存储账户数据实现
        AccountStoreImpl accountStore = new AccountStoreImpl(getContext());

        //账号数据
        WebProcessManager.getInstance().register(getContext());


        // WebProcessManager is registered with the context just above and then passed in as the
        // code listener. AccountStoreImpl supplies the stored auth state, and the framework's log
        // output goes to LiveLog.
        SecurityConfig.Builder builder = SecurityConfig.builder(getContext())
                .setStateListener(auth).setLogPrinter(logPrinter).setAuthStateProvider(accountStore).setCodeListener(WebProcessManager.getInstance());
        // manager.init must run before initAccount, which queries isLoggedIn on the same
        // AccountManager singleton.
        manager.init(builder.build());

    }

    /**
     * Does the logged-in user's startup work at once instead of waiting for an event: red dots,
     * uid tagging for monitoring and crash reports, push token, update check, gift colour config,
     * gray features and cloud commands. A stored login without an account object only logs a
     * warning. Starting PushService and the performance report happen for every user, logged in or
     * not.
     */
    private void initAccount() {
        AccountManager manager = AccountManager.getInstance();
        if (manager.isLoggedIn()) {
            LiveLog.info(TAG, "login before, init");
            Account account = AccountUtil.getAccount();
            if (account != null) {

                RedDotManager.getInstance().loadMessages();

                String uidStr = String.valueOf(account.getUid());
                LiveMonitor.getInstance().setPushIp(uidStr);
                CrashReporter.setUserId(LiveAssistantApplication.getInstance(), uidStr);

                // The push token uses AccountUtil.getUid(), which is a separate lookup from the
                // account object checked above.
                setPushToken(AccountUtil.getUid());

                VersionUpdateChecker.INSTANCE.check();
                GiftDanmakuConfigLoader.INSTANCE.loadColorConfig();

                GrayFeaturesManager.getInstance().fetchConfig();

                CloudCommandManager.executeCloudCommands();
            } else {
                LiveLog.warn(TAG, "login before, but no userprofile");
            }
        }

        Intent intent = new Intent(getContext(), PushService.class);
        getContext().startService(intent);

        reportLastPerformance();
    }


    /**
     * Shared listener for the user-config loads that the login subscriber starts. A successful
     * load sets LiveLog's global level, a null config is ignored, and a failure is only logged.
     */
    private UserConfigLoader.ConfigLoadListener userConfigListener = new UserConfigLoader.ConfigLoadListener() {

        @Override
        public void onError(String message) {
            LiveLog.error(TAG, "User config request failed: " + message);

        }

        @Override
        public void onLoaded(UserConfig userConfig) {
            if (userConfig != null) {
                LiveLog.setLevel(userConfig.logLevel);
                LiveLog.error(TAG, "User config request succeed, log level = " + userConfig.logLevel);
            }
        }
    };


    /**
     * Handles each AccountEvent with result 0 whose type is TYPE_LOGIN or TYPE_AUTH; other types
     * and non-zero results are ignored. Red-dot messages and the user config load start before the
     * account check, so they run even when the account is null. The uid setup and everything after
     * it need an account. Only TYPE_LOGIN goes on to the update check, colour config, gray
     * features and cloud commands, which initAccount otherwise runs once at startup for an
     * existing login.
     */
    private void observeLoginEvents() {
        LiveLog.debug(TAG, "onCreate, observe login/auth event");
        EventBus.getInstance().observe(AccountEvent.class).subscribe(
                new Consumer<AccountEvent>() {
                    @Override
                    public void accept(AccountEvent accountEvent) {
                        if (accountEvent.getResult() == 0) {
                            if (AccountEvent.TYPE_LOGIN.equals(accountEvent.getType()) || AccountEvent.TYPE_AUTH.equals(accountEvent.getType())) {
                                boolean isLogin = AccountEvent.TYPE_LOGIN.equals(accountEvent.getType());
                                LiveLog.info(TAG, "account login success, isLogin=" + isLogin);
                                //登录事件通知
                                RedDotManager.getInstance().loadMessages();

                                Account account = AccountUtil.getAccount();

                                // 用户配置
                                UserConfigLoader.INSTANCE.loadUserConfig(userConfigListener);

                                if (account != null) {
                                    String uidStr = String.valueOf(account.getUid());
                                    LiveMonitor.getInstance().setPushIp(uidStr);
                                    CrashReporter.setUserId(LiveAssistantApplication.getInstance(), uidStr);
                                    setPushToken(AccountUtil.getUid());
                                } else {
                                    LiveLog.warn(TAG, "account login success, account null");
                                    return;
                                }

                                if (isLogin) {
                                    // 登录成功
                                    VersionUpdateChecker.INSTANCE.check();
                                    GiftDanmakuConfigLoader.INSTANCE.loadColorConfig();
                                    GrayFeaturesManager.getInstance().fetchConfig();
                                    CloudCommandManager.executeCloudCommands();
                                }
                            }
                        }
                    }
                }
        );
    }


    /**
     * Reports stream performance data saved by an earlier live session, but only when
     * "key_live_started" is set. The report itself runs on BackgroundExecutor.
     */
    private void reportLastPerformance() {
        SharedPreferences preferences = getContext().getSharedPreferences("sp_name_live_check", Context.MODE_PRIVATE);
        if (preferences.getBoolean("key_live_started", false)) {
            // CrashReportStep's onCrash sets this to true when a crash happens while the live flag
            // is set. It is read once here on the calling thread and captured by the task.
            final boolean isCrashed = preferences.getBoolean("key_previous_live_crashed", false);
            LiveLog.debug(TAG, "reportLastUnreportedPerformance, isCrashed=", isCrashed);
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LiveAssistantApplication application = LiveAssistantApplication.getInstance();
                    StreamInfo2 lastUnreportedStreamInfo = PerformanceFieldStorage.getPerformanceFields(application);
                    if (lastUnreportedStreamInfo != null) {
                        LiveLog.debug(TAG, "reportLastUnreportedPerformance, real report");
                        // Slot 16 of extraParams carries how the session ended: "2" after a crash
                        // and "1" otherwise.
                        lastUnreportedStreamInfo.extraParams[16] = isCrashed ? String.valueOf(2)
                                : String.valueOf(1);
                        AssistantReportUtil.reportPerformance(lastUnreportedStreamInfo);
                        if (isCrashed) {
                            SettingUtil.setProcKilled(true);
                        }
                    } else {
                        LiveLog.debug(TAG, "reportLastUnreportedPerformance, no performance data, reported before");
                    }
                    // The fields are cleared whether or not data was found, so a later start finds
                    // nothing from this session unless new fields are stored.
                    PerformanceFieldStorage.clearPerformanceFields(application);
                }
            });
        }
    }


    private void handleBooking(final String sid, final String mid, final int uid, final SBookingItem sBookingItem) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Uploads the push token binding for uid on a background thread. Success and failure are both
     * only written to the debug log, and nothing is retried.
     */
    private void setPushToken(final long uid) {
        LiveLog.debug(TAG, "setPushToken uid = ", uid);

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                new SetPushToken(uid, "").execute()
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean success) {
                                LiveLog.debug(TAG, "setPushToken success");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LiveLog.debug(TAG, "setPushToken fail");
                            }
                        });
            }
        });
    }

}
