/*
 * Runs one live broadcast session as an Android started service. Commands arrive as Intents in
 * onStartCommand; they configure and drive the LiveManager singleton. The push layer reports back
 * through three callbacks: onResult(int) for status changes, notifyError for failures and
 * onResult(int, Bundle) for events. The first started status triggers one-time work: a screen and
 * network receiver, heartbeat, SEI injection, rank loaders, foreground-process checks, a local
 * ACTION_LIVE_STARTED broadcast, and self-sent commands for the widget and the foreground
 * notification. Static volatile flags and sLiveParams expose session state to other components
 * until onDestroy resets them. Stopping runs stopLiveInternal and cleanUp, then sends a local
 * ACTION_LIVE_STOPPED broadcast and calls stopSelf.
 */
package com.tencent.liveassistant.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.activity.LiveActivity;
import com.tencent.liveassistant.activity.LiveCameraActivity;
import com.tencent.liveassistant.config.GrayFeaturesManager;
import com.tencent.liveassistant.config.PkManager;

import com.tencent.liveassistant.data.AnchorRadarMeterLoader;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.GuardRankLoader;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.data.MuteEvent;
import com.tencent.liveassistant.data.PrivacyEvent;
import com.tencent.liveassistant.data.ProcessCheckResult;
import com.tencent.liveassistant.data.model.heartbeat.GlobalHeartBeatReqData;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.IllegalProcessChecker;
import com.tencent.liveassistant.network.SetPassageInfo;
import com.tencent.liveassistant.util.ActivityStateManager;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.ForegroundProcDetector;
import com.tencent.liveassistant.util.LocationHelper;
import app.util.NetworkUtil;
import com.tencent.liveassistant.widget.CameraPreviewWidget;
import com.tencent.liveassistant.widget.FloatWidgetManager;
import com.tencent.liveassistant.widget.LiveWidget;
import com.tencent.jaltalor.component.wns.WnsManager;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.data.model.LiveStartRspInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorDataPassage.SDataPassageInfoValue;
import com.tencent.jaltalor.live.protocol.JaltaLorDataPassage.SSetDataPassageInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLocationInfo;

import app.util.EventBus;
import app.util.rx.SchedulerProvider;
import app.media.LiveLog;
import app.media.LiveMonitor;
import app.media.SystemTimeUtil;
import app.media.VideoLevels;
import app.heartbeat.GlobalHeartBeatManager;
import app.heartbeat.HeartBeatDataProvider;
import app.live.mask.LiveMaskManager;
import app.live.request.StartLiveTask;
import app.danmaku.loader.DanmakuLoadListener;
import app.danmaku.loader.DanmakuLoaderRegistry;
import app.danmaku.loader.IDanmakuProcessor;
import app.danmaku.model.VideoDanmaku;
import jaltalor.live.callback.BundleResultCallback;
import jaltalor.live.callback.IntResultCallback;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;
import live.push.machine.NetworkConfig;
import live.push.machine.PushConfig;
import app.live.sdk.push.report.LiveConfig;
import app.live.sdk.push.report.ReportEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播服务
 */
public class LiveService extends Service implements IntResultCallback, LiveStateMachine.ErrorListener, Handler.Callback,
        ForegroundProcDetector.ForegroundProcessListener, BundleResultCallback {
    private static final String TAG = "LiveService";

    /**
     * Commands dispatched by onStartCommand; each one arrives through its own startService call
     * with this action set.
     */
    public static final String ACTION_START_LIVE = "action_start_live";
    public static final String ACTION_STOP_LIVE = "action_stop_live";
    public static final String ACTION_PAUSE_LIVE = "action_pause_live";
    public static final String ACTION_RESUME_LIVE = "action_resume_live";
    public static final String ACTION_SET_MUTE = "action_set_mute";
    public static final String ACTION_SHOW_LIVE_WIDGET = "action_show_live_widget";
    public static final String ACTION_SHOW_LIVE_RUNNING_NOTIFICATION = "action_show_live_running_notification";
    public static final String ACTION_UNMUTE = "action_unmute";
    /**
     * These three are not commands: they are sent through LocalBroadcastManager, so only receivers
     * registered in this app process get them.
     */
    public static final String ACTION_LIVE_STARTED = "action_live_started";
    public static final String ACTION_LIVE_STOPPED = "action_live_stopped";
    public static final String ACTION_LIVE_START_FAILED = "action_live_start_failed";
    public static final String ACTION_ADD_LIVE_WIDGET_NORMAL_DANMAKU = "action_add_live_widget_normal_danmaku";
    public static final String ACTION_ADD_LIVE_WIDGET_GIFT_DANMAKU = "action_add_live_widget_gift_danmaku";

    /**
     * The live id is shared by startForeground and showAlertNotification, so an alert replaces the
     * running-live notification. Warnings use their own id and can appear next to it.
     */
    private static final int NOTIFICATION_ID_LIVE = -84148995;
    private static final int NOTIFICATION_ID_WARN = -84148994;

    /**
     * 是否正在直播
     */
    private static volatile boolean sInLive = false;

    /**
     * 直播开始时间
     */
    private static volatile long sLiveStartTime = 0L;

    /**
     * 是否处于隐私状态
     */
    private static volatile boolean sIsPrivacy = false;

    /**
     * 是否禁音了
     */
    private static volatile boolean sIsMute = false;

    /**
     * 是否已开始直播
     */
    private static volatile boolean sIsLiving = false;

    /**
     * 直播时关键参数
     */
    public static LiveParams sLiveParams = null;

    /**
     * Written only through setAppForeground by other components; this class only exposes it.
     */
    private static volatile boolean sIsAppForeground = false;

    /**
     * MSG_UPDATE_WIDGET reposts itself every UPDATE_INTERVAL_MS, so the loop runs until
     * removeMessages cancels it.
     */
    protected static final int MSG_UPDATE_WIDGET = 1;

    protected static final int MSG_HIDE_WIDGET = 3;

    protected static final long UPDATE_INTERVAL_MS = 1000;

    /**
     * 300000 ms is five minutes, handed to NetworkConfig.setTimeoutMillis in startLive.
     */
    private static final int NETWORK_TIMEOUT_MS = 300000;

    /**
     * Cleared at each startLive and set when push event 4001 arrives in onResult(int, Bundle). It
     * is static so callers can read it through isPassivePortReceived without a service reference.
     */
    private static boolean sPassivePortReceived = false;

    /**
     * Together with videoHeight this decides orientation in startLive: width < height means
     * portrait. For example, 720x1280 gives portrait true, while a square or missing size (0x0)
     * gives false.
     */
    private int videoWidth;

    private int videoHeight;

    private String liveName;

    private String liveDesc;

    private String gameAppId;

    /**
     * The -1 defaults are what LiveMaskManager receives when the start intent carries no mask
     * position.
     */
    private int maskXPos = -1;

    private int maskYPos = -1;

    /**
     * Set once by the first status 4 or 6 and never cleared, so the one-time start work in
     * onResult runs at most once per service instance, even when those statuses repeat.
     */
    private boolean liveStartHandled;

    private LiveWidget liveWidget;

    private ModelConfigInfo modelConfig;

    private ForegroundProcDetector processDetector;

    private String gamePackageName;

    private String gameName;

    /**
     * Only replaced when the start intent's extra really is a GameInfo; otherwise it keeps its
     * previous value, which may be null.
     */
    private GameInfo gameInfo;
    /**
     * 主动终止
     */
    private boolean stopByUser;
    /**
     * Created lazily by getHeartBeatDataProvider. cleanUp passes the same instance to the
     * heartbeat manager for release.
     */
    private volatile HeartBeatDataProvider heartBeatDataProvider;
    /**
     * Read from the start intent; when true, the receiver skips the mobile-data warning toast on
     * connectivity changes.
     */
    private boolean confirmTraffic = false;
    /**
     * Holds the SEI timer, location updates and the passage-info request; onDestroy clears it,
     * which disposes all of them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Reused across SEI ticks; every build overwrites the same keys, so no stale entries
     * accumulate.
     */
    private JSONObject seiJson = new JSONObject();
    private boolean lastBadNetwork = false;

    /**
     * Added to LiveMonitor in startLive, and removed in stopLiveInternal and in the error paths
     * that stop the service.
     */
    private LiveMonitor.StatsListener statsListener = new LiveMonitor.StatsListener() {
        @Override
        public void onStats(int type, int level, boolean badNetwork, long duration, int count) {
            // Only transitions matter. Going bad just records the state; going from bad back to
            // good re-arms the process check with interval 5. Because the field starts false,
            // early good reports do nothing.
            if (lastBadNetwork != badNetwork) {//状态发生变化
                lastBadNetwork = badNetwork;
                if (!badNetwork) {
                    updateProcessCheck(false, 5);
                }
            }
        }

        @Override
        public void onRetry(int type, int level) {
        }
    };

    private boolean receiverRegistered = false;

    /**
     * An uptime value (SystemClock.uptimeMillis), not wall-clock time; it is 0 when no session is
     * running.
     */
    public static long getLiveStartTime() {
        return sLiveStartTime;
    }

    public static boolean isPassivePortReceived() {
        return sPassivePortReceived;
    }

    /**
     * Snapshot of the current session published as sLiveParams. Static setters, update and
     * onResult change it in place, and onDestroy drops it.
     */
    public static class LiveParams {

        public GameInfo gameInfo;
        public String liveDesc;
        public String liveName;
        public String gameAppId;
        public String gameName;

        public int renderHeight;
        public int renderWidth;
        public int resolutionHeight;
        public int resolutionWidth;
        public boolean portrait;

        public String programId;
        public String streamId;
        public String shareUrl;
        public String shareTitle;
        public String shareSummary;

        public int resolution;
        public int videoLevel;
        public int videoAspect;

        /**
         * A null game leaves gameAppId and gameName as empty strings rather than null. The final
         * update call fills the four derived size fields.
         */
        public LiveParams(GameInfo game, String liveDesc, String liveName, int resName, boolean portrait, int videoAspect) {
            this.gameInfo = game;
            this.liveDesc = liveDesc;
            this.liveName = liveName;
            this.gameAppId = game != null ? game.gameAppId : "";
            this.gameName = game != null ? game.gameName : "";
            this.portrait = portrait;
            this.resolution = resName;
            this.videoAspect = videoAspect;
            update(resName, portrait, videoAspect);
        }

        /**
         * The four size fields are not computed anywhere else, so call this after changing
         * resolution, orientation or aspect together. They all come from VideoLevels for that
         * triple.
         */
        public void update(int resolution, boolean portrait, int videoAspect) {
            this.resolution = resolution;
            this.portrait = portrait;
            this.videoAspect = videoAspect;
            this.renderHeight = VideoLevels.getRenderHeight(resolution, portrait, videoAspect);
            this.renderWidth = VideoLevels.getRenderWidth(resolution, portrait, videoAspect);
            this.resolutionHeight = VideoLevels.getResolutionHeight(resolution, portrait, videoAspect);
            this.resolutionWidth = VideoLevels.getResolutionWidth(resolution, portrait, videoAspect);
        }
    }

    private void doNothing() {
        
    }

    /**
     * Returns no binder; the service is driven only through startService intents.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Besides pausing the stream, this marks privacy mode and posts a PrivacyEvent so subscribers
     * can reflect the paused state; resumeLive mirrors it.
     */
    private void pauseLive() {
        LiveManager.getInstance().sendPauseMessage();
        sIsPrivacy = true;
        EventBus.getInstance().post(new PrivacyEvent(sIsPrivacy));
    }

    private void resumeLive() {
        LiveManager.getInstance().sendResumeMessage();
        sIsPrivacy = false;
        EventBus.getInstance().post(new PrivacyEvent(sIsPrivacy));
    }

    public static boolean isLiving() {
        return sIsLiving;
    }

    public static boolean isMute() {
        return sIsMute;
    }

    public static boolean isAppForeground() {
        return sIsAppForeground;
    }

    public static boolean isPrivacy() {
        return sIsPrivacy;
    }

    public static boolean isInLive() {
        return sInLive;
    }

    /**
     * The interval comes from the gray features config, in seconds, and 0 disables injection. With
     * 5, a tick fires on the io scheduler at 5 s, 10 s and so on, each sending the current SEI
     * JSON as custom data. An error ends the Rx interval and is only logged. Adding the
     * subscription to disposables lets onDestroy stop it.
     */
    private void startInsertSEI() {
        int interval = GrayFeaturesManager.getInstance().getFeaturesConfig().seiInterval;
        LiveLog.info(TAG, "startInsertSEI interval =" + interval);
        if (interval != 0) {
            disposables.add(Observable.interval(interval, TimeUnit.SECONDS, SchedulerProvider.io()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    String message = buildSeiMessage();
                    // buildSeiMessage returns null only when a JSON put fails; that tick then
                    // sends nothing.
                    if (message != null) {
                        byte[] sei = message.getBytes();
                        LiveManager.getInstance().sendCustomData(sei);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LiveLog.info(TAG, "startInsertSEI throwable =" + throwable);
                }
            }));
        }
    }

    /**
     * User-initiated stop: cleans up locally and asks the push layer to stop. The service itself
     * ends later, when status 8 reaches onResult and calls stopSelf.
     */
    private void stopLive() {
        stopLiveInternal(true);
    }

    /**
     * Undoes what startLive, onResult and showLiveWidget set up. It can run more than once per
     * session, for example through stopLive and again on status 8, so every step is a stop or
     * remove call.
     */
    private void cleanUp() {
        // The pending update is removed before the hide is queued; otherwise a later
        // MSG_UPDATE_WIDGET tick would resume the widget after the reset.
        if (LiveManager.getInstance().isPreviewing()) {
            handler.removeMessages(MSG_UPDATE_WIDGET);
            handler.sendEmptyMessage(MSG_HIDE_WIDGET);
        }

        LocationHelper.INSTANCE.stopUpdateAnchorLocation();
        AnchorRadarMeterLoader.getInstance().stopLoad();
        GuardRankLoader.getInstance().stopLoad();
        GlobalHeartBeatManager.INSTANCE.tryReleaseBeatSubscribeDelegate(heartBeatDataProvider);
        PkManager.INSTANCE.stopGetPkStatus();
        if (processDetector != null) {
            processDetector.stop2();
        }
        if (liveWidget != null) {
            LiveMonitor.getInstance().removeListener(liveWidget);
            AnchorRadarMeterLoader.getInstance().removeRadarMeterLoadListener(liveWidget);
            GuardRankLoader.getInstance().removeGuardRankLoaderListener(liveWidget);
        }
        // The danmaku loader is only created while streaming, so it is released under the same
        // condition.
        if (LiveManager.getInstance().isStreaming()) {
            DanmakuLoaderRegistry.instance.release();
        }
        // The receiver is registered only in the one-time start branch. The flag stops a second
        // unregisterReceiver, which would throw; any exception is logged rather than aborting
        // cleanup.
        try {
            if (sIsLiving && receiverRegistered) {
                unregisterReceiver(systemReceiver);
                receiverRegistered = false;
            }
        } catch (Exception error) {
            LiveLog.info(TAG, "unregisterReceiver error", error);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_WIDGET:
                // Each tick switches the floating widget between paused and resumed according to
                // the app feature flag, then schedules the next tick one second later.
                FloatWidgetManager widgetManager = FloatWidgetManager.getInstance();
                if (!LiveAssistantApplication.getInstance().isFeatureEnabled()) {
                    widgetManager.pause();
                } else {
                    widgetManager.resume();
                }
                // 下次更新
                handler.sendEmptyMessageDelayed(MSG_UPDATE_WIDGET, UPDATE_INTERVAL_MS);
                break;
            case MSG_HIDE_WIDGET:
                // Resets the floating widget manager and hides the camera preview widget.
                FloatWidgetManager.getInstance().reset();
                CameraPreviewWidget.hideWidget();
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sInLive = false;
        sLiveStartTime = 0;
        sIsPrivacy = false;
        sIsMute = false;
        sIsLiving = false;
        sLiveParams = null;

        if (disposables != null) {
            disposables.clear();
        }
        LiveManager.getInstance().reset();
        PkManager.INSTANCE.reset();
        LocationHelper.INSTANCE.stopUpdateAnchorLocation();
    }

    /**
     * Built with the main looper and this class as callback, so widget messages are handled on the
     * UI thread whichever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String action = intent.getAction();
            LiveLog.debug(TAG, "onStartCommand, action=", action);
            if (ACTION_START_LIVE.equals(action)) {
                // A start needs a model config. Without one the user sees an unsupported-device
                // toast and only this start id is stopped.
                modelConfig = (ModelConfigInfo) intent.getSerializableExtra("KeyModelConfig");
                confirmTraffic = intent.getBooleanExtra("KeyConfirmTraffic", false);
                if (modelConfig == null) {
                    Toast.makeText(getApplicationContext(), R.string.device_unsupported, Toast.LENGTH_SHORT).show();
                    stopSelf(startId);
                    return START_NOT_STICKY;
                }
                startLive(intent);
            } else if (ACTION_STOP_LIVE.equals(action)) {
                // The flag is recorded before stopping so the later stopped broadcast can report
                // who ended the stream.
                stopByUser = intent.getBooleanExtra("KeyStopByUser", false);
                stopLive();
            } else if (ACTION_SHOW_LIVE_WIDGET.equals(action)) {
                showLiveWidget(intent);
            } else if (ACTION_PAUSE_LIVE.equals(action)) {
                pauseLive();
            } else if (ACTION_RESUME_LIVE.equals(action)) {
                resumeLive();
            } else if (ACTION_SET_MUTE.equals(action)) {
                // Mute and unmute keep the push layer, the static flag and the MuteEvent
                // subscribers in step, and show a toast each time.
                LiveManager.getInstance().setMute(true);
                Toast.makeText(getApplicationContext(), R.string.mute_enabled, Toast.LENGTH_SHORT).show();
                sIsMute = true;
                EventBus.getInstance().post(new MuteEvent(sIsMute));
            } else if (ACTION_UNMUTE.equals(action)) {
                LiveManager.getInstance().setMute(false);
                Toast.makeText(getApplicationContext(), R.string.mute_disabled, Toast.LENGTH_SHORT).show();
                sIsMute = false;
                EventBus.getInstance().post(new MuteEvent(sIsMute));
            } else if (ACTION_SHOW_LIVE_RUNNING_NOTIFICATION.equals(action)) {
                Intent activityIntent;
                String tips;
                // The notification opens the camera activity for mobile live and the screen
                // activity otherwise. startForeground then promotes the service under
                // NOTIFICATION_ID_LIVE.
                if (LiveManager.getInstance().isMobileLive()) {
                    activityIntent = new Intent(this, LiveCameraActivity.class);
                    tips = getString(R.string.camera_live_started);
                } else {
                    activityIntent = new Intent(this, LiveActivity.class);
                    tips = getString(R.string.screen_live_started);
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras each time.
                PendingIntent pi = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notification = new NotificationCompat.Builder(this, "channel_id_download")
                        .setContentTitle(tips)
                        .setContentText(liveName)
                        .setContentIntent(pi)
                        .setSmallIcon(R.drawable.icon)
                        .build();
                startForeground(NOTIFICATION_ID_LIVE, notification);
            } else if (ACTION_ADD_LIVE_WIDGET_NORMAL_DANMAKU.equals(action)) {
                // The danmaku is appended only when a widget exists and both extras are present. A
                // missing type would otherwise default to 0.
                if (liveWidget != null && intent.getExtras().containsKey("KeyDanmakuMsgType") &&
                        intent.getExtras().containsKey("KeyDanmakuMsgContent")) {
                    liveWidget.appendNormalDanmu(intent.getIntExtra("KeyDanmakuMsgType", 0),
                            intent.getStringExtra("KeyDanmakuMsgContent"));
                }
            } else if (ACTION_ADD_LIVE_WIDGET_GIFT_DANMAKU.equals(action)) {
                if (liveWidget != null && intent.getExtras().containsKey("KeyDanmakuMsgType") &&
                        intent.getExtras().containsKey("KeyDanmakuMsgContent")) {
                    liveWidget.appendGiftDanmu(intent.getIntExtra("KeyDanmakuMsgType", 0),
                            intent.getStringExtra("KeyDanmakuMsgContent"));
                }
            }
        }
        return START_NOT_STICKY;
    }

    private void startLive(Intent intent) {
        // Order matters. Extras are read and sLiveParams built first, then LiveManager is
        // initialised, configured and given its listeners. Only then does startWithConfig and the
        // StartLiveTask run.
        if (intent == null) {
            return;
        }

        // A restart with zero delay, tied to disposables so onDestroy cancels it.
        LocationHelper.INSTANCE.restartUpdateAnchorLocation(0L, disposables);

        // The last known fix may be null; LiveManager then gets no location. Otherwise longitude
        // comes before latitude, both as strings.
        Location location = LocationHelper.INSTANCE.getLastLocation();
        LiveManager.getInstance().locationInfo = location == null ? null :
                new SLocationInfo(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));

        sPassivePortReceived = false;
        videoWidth = intent.getIntExtra("KeyVideoWidth", 0);
        videoHeight = intent.getIntExtra("KeyVideoHeight", 0);
        liveName = intent.getStringExtra("KeyLiveName");
        liveDesc = intent.getStringExtra("KeyLiveDesc");
        gameAppId = intent.getStringExtra("KeyGameAppID");
        gameName = intent.getStringExtra("KeyGameName");
        Serializable sGameInfo = intent.getSerializableExtra("KeyGameInfo");
        if (sGameInfo instanceof GameInfo) {
            gameInfo = (GameInfo) sGameInfo;
        }
        gamePackageName = intent.getStringExtra("KeyPackageName");
        maskXPos = intent.getIntExtra("KeyGameMaskXPos", -1);
        maskYPos = intent.getIntExtra("KeyGameMaskYPos", -1);
        LiveMaskManager.INSTANCE.setMaskPosition(maskXPos, maskYPos);

        final int videoAspect = intent.getIntExtra("KeyVideoAspect", 0);
        // Portrait is derived from the intent size, e.g. 1080x1920 is portrait and 1920x1080 is
        // landscape; resolution comes from the model config.
        sLiveParams = new LiveParams(gameInfo, liveDesc, liveName, modelConfig.liveResolution, videoWidth < videoHeight, videoAspect);
        // Without a game, the bind fields are set to 0 or empty, so values from an earlier session
        // do not carry over.
        if (gameInfo != null) {
            // 设置标签列表
            LiveManager.getInstance().setGameTags(gameInfo.tagList);
            LiveManager.getInstance().bindUin = gameInfo.bindUin;
            LiveManager.getInstance().bindOpenId = gameInfo.bindWXOpenId;
            LiveManager.getInstance().bindUid = gameInfo.bindUid;
        } else {
            LiveManager.getInstance().bindUin = 0;
            LiveManager.getInstance().bindOpenId = "";
            LiveManager.getInstance().bindUid = 0;
        }

        LiveManager.getInstance().reconnectCount = modelConfig.netSpeedTestCnt;

        //清空之前的诊断ip
        SharedPreferences.Editor editor = getBaseContext().getSharedPreferences("sp_name_net_diagnose", MODE_PRIVATE).edit();
        String ip = "";
        editor.putString("rtmp_server_ip", ip);
        editor.commit();


        // Must run before the configuration and listener calls below, which all go to the same
        // LiveManager instance.
        LiveManager.getInstance().init(LiveAssistantApplication.getInstance());

        // Both strategy extras default to 2 and are converted by VideoLevels.toEncodeMode; the
        // results feed both the bitrate choice and PushConfig.
        int userConfigAdjustStrategy = intent.getIntExtra("KeyTxcloudAdjustStrategy", 2);
        int txcloudAdjustStrategy = VideoLevels.toEncodeMode(userConfigAdjustStrategy);
        LiveLog.debug(TAG, "startLive, release, userConfigAdjustStrategy=", userConfigAdjustStrategy, ", txcloudAdjustStrategy=", txcloudAdjustStrategy);

        int userConfigAdjustStrategyCamera = intent.getIntExtra("KeyTxcloudAdjustStrategyCamera", 2);
        int txcloudAdjustStrategyCamera = VideoLevels.toEncodeMode(userConfigAdjustStrategyCamera);
        LiveLog.debug(TAG, "startLive, release, userConfigAdjustStrategyCamera=", userConfigAdjustStrategyCamera, ", txcloudAdjustStrategyCamera=", txcloudAdjustStrategyCamera);

        LiveMonitor.getInstance().setThresholds(new LiveMonitor.ThresholdConfig(modelConfig.cpuThreshold, modelConfig.fpsThreshold, modelConfig.speedThreshold, modelConfig.signalWarnCacheSize,
                modelConfig.signalRedCacheSize, modelConfig.signalWarnSpeed, modelConfig.signalRedSpeed));

        // 决定码率配置
        int videoRate;
        // If either converted strategy is -1, the legacy rate is used: the PC rate in record mode,
        // the normal rate otherwise. For example, screen -1 and camera 3 give the legacy rate;
        // only when neither is -1 does newLiveVideoRate apply.
        if (txcloudAdjustStrategy == -1 || txcloudAdjustStrategyCamera == -1) {
            videoRate = LiveManager.getInstance().isRecordMode() ? modelConfig.liveVideoRatePC : modelConfig.liveVideoRate;
        } else {
            videoRate = modelConfig.newLiveVideoRate;
        }

        // 直播间配置
        NetworkConfig config = new NetworkConfig();
        config.setVideoWidth(videoWidth);
        config.setVideoHeight(videoHeight);
        config.setTimeoutMillis(NETWORK_TIMEOUT_MS);
        config.setGameAppId(gameAppId);

        // 配置云控SDK推流配置
        boolean enableAutoOrientation;
        // Record mode always enables auto orientation; other modes follow the gray features
        // config.
        if (LiveManager.getInstance().isRecordMode()) {
            enableAutoOrientation = true;
        } else {
            enableAutoOrientation = GrayFeaturesManager.getInstance().getFeaturesConfig().isOpenAutoRotate();
        }
        PushConfig qCloudPushConfig = new PushConfig(modelConfig.hardwareAcceleration, modelConfig.useGOP, modelConfig.liveResolution, modelConfig.soundChannelCount,
                modelConfig.soundSampleRate, videoRate, modelConfig.newMaxLiveVideoRate, modelConfig.newMinLiveVideoRate, txcloudAdjustStrategy,
                txcloudAdjustStrategyCamera, modelConfig.liveFrameRate, modelConfig.screenCaptureAutoRotate, modelConfig.enableMainProfile,
                modelConfig.enableRSScreenCapture, videoAspect, modelConfig.couldReverseConnect, enableAutoOrientation, modelConfig.liveFrameRateNormal, modelConfig.liveFrameRatePoor);
        config.setPushConfig(qCloudPushConfig);
        LiveLog.info(TAG, "qCloudPushConfig = " + qCloudPushConfig);

        // 直播流状态回调设置
        LiveManager.getInstance().setStateListener((IntResultCallback) this);

        // 错误回调设置
        LiveManager.getInstance().setErrorListener((LiveStateMachine.ErrorListener) this);

        // 设置推流配置
        LiveManager.getInstance().startWithConfig(config, "YOUR_APP_ID");

        // 设置游戏AppID
        LiveManager.getInstance().setLiveTitle(gameAppId);

        LiveManager.getInstance().setTransmitting(GrayFeaturesManager.getInstance().getFeaturesConfig().isQuic());

        // 设置直播事件回调
        LiveManager.getInstance().setEventListener((BundleResultCallback) this);

        // A first timestamp for start-failure durations. onResult overwrites it when the stream
        // actually starts, so a session's duration counts from real start.
        sLiveStartTime = SystemClock.uptimeMillis();

        LiveMonitor.getInstance().addListener(statsListener);

        StartLiveTask startLiveTask = new StartLiveTask(getBaseContext(), liveName, liveDesc, gameAppId, 0, modelConfig.newMaxLiveVideoRate);
        LiveManager.getInstance().startLive(startLiveTask);
        // Set once the start request is issued, before success is known; sIsLiving becomes true
        // only on a started status.
        sInLive = true;
        boolean locationEnabled = LocationHelper.INSTANCE.isOpenGPS(LiveAssistantApplication.getInstance().getApplicationContext());
        // Reports one of two event codes for each of GPS enabled, GPS permission and Wi-Fi
        // enabled.
        AssistantReportUtil.reportEvent(new ReportEvent(locationEnabled ? "100170101" : "100170102"));
        AssistantReportUtil.reportEvent(new ReportEvent(LocationHelper.INSTANCE.isHaveGPSPermission(getApplicationContext()) ? "100170201" : "100170202"));
        AssistantReportUtil.reportEvent(new ReportEvent(((android.net.wifi.WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled() ? "100170301" : "100170302"));
        ActivityStateManager.getInstance().report("LiveStart", "loginTypeName", AccountUtil.getLoginName());
    }

    //停止直播
    private void stopLiveInternal(boolean stopByUser) {
        LiveMonitor.getInstance().removeListener(statsListener);
        cleanUp();
        if (stopByUser) {
            LiveManager.getInstance().sendStopLiveMessage();
        }
    }

    public static LiveParams getLiveParams() {
        return sLiveParams;
    }

    private void showLiveWidget(Intent intent) {
        // The widget receives the config's change interval only when a model config exists.
        if (modelConfig != null) {
            intent.putExtra("KeyChangeInterval", modelConfig.changeInterval);
        }
        // Shows widget type 1 and registers it with LiveMonitor and both loaders, matching the
        // removals in cleanUp. It is seeded with the last guard rank response so it need not wait
        // for the next load.
        liveWidget = (LiveWidget) FloatWidgetManager.getInstance().showWidget(1, intent);
        LiveMonitor.getInstance().addListener(liveWidget);
        AnchorRadarMeterLoader.getInstance().addRadarMeterLoadListener(liveWidget);
        GuardRankLoader.getInstance().addGuardRankLoaderListener(liveWidget);
        liveWidget.updateGuardRank(GuardRankLoader.getInstance().mLastRsp);

        // Existing update messages are removed first, so repeated show commands never start a
        // second one-second loop.
        handler.removeMessages(MSG_UPDATE_WIDGET);
        FloatWidgetManager.getInstance().setCurrentType(1);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_WIDGET, UPDATE_INTERVAL_MS);
    }

    private void showWarnNotification(String title, String content) {
        showNotification(NOTIFICATION_ID_WARN, title, content);
    }

    public static void setAppForeground(boolean inForeground) {
        sIsAppForeground = inForeground;
    }

    /**
     * No-op when no session is running or the game is null. The app id, game name and GameInfo are
     * replaced together.
     */
    public static void updateGameInfo(GameInfo gameInfo) {
        if (sLiveParams != null && gameInfo != null) {
            sLiveParams.gameInfo = gameInfo;
            sLiveParams.gameAppId = gameInfo.gameAppId;
            // 换游戏除了appid之外，游戏名也要用新的
            sLiveParams.gameName = gameInfo.gameName;
        }
    }

    public static void updateShareInfo(String liveUrl, String liveTitle) {
        if (sLiveParams != null) {
            sLiveParams.shareTitle = liveUrl;
            sLiveParams.shareSummary = liveTitle;
        }
    }

    @Override
    public void onResult(int liveStatus) {
        LiveLog.debug(TAG, "onLiveStatusChanged, status=", liveStatus);
        switch (liveStatus) {

            case 4:
            case 6:
                // Foreground-process detection is skipped in record mode. The detector is created
                // once and restarted on every status 4 or 6.
                if (!LiveManager.getInstance().isRecordMode()) {
                    // 监听前台应用变化
                    if (processDetector == null) {
                        processDetector = new ForegroundProcDetector(this, this, null);
                    }
                    processDetector.start2();
                }
                AnchorRadarMeterLoader.getInstance().startLoad();
                GuardRankLoader.getInstance().startLoad();
                // The block below runs only for the first status 4 or 6; the lines above it run
                // every time.
                if (!liveStartHandled) {
                    sIsLiving = true;
                    liveStartHandled = true;
                    GlobalHeartBeatManager.INSTANCE.tryUpdateBeatSubscribeDelegate(getHeartBeatDataProvider());
                    PkManager.INSTANCE.startGetPkStatus(0L);
                    startInsertSEI();
                    // Resets the start time now that the stream is really live, so later durations
                    // exclude setup time.
                    sLiveStartTime = SystemClock.uptimeMillis();

                    // 监听亮灭屏与网络变化
                    IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
                    filter.addAction(Intent.ACTION_SCREEN_ON);
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(systemReceiver, filter);
                    receiverRegistered = true;

                    LiveStartRspInfo rspInfo = LiveManager.getInstance().roomInfo;
                    LiveApplyRspInfo applyRspInfo = LiveManager.getInstance().getLiveInfo();
                    // 开始直播后的广播
                    Intent liveStartedIntent = new Intent(ACTION_LIVE_STARTED);
                    // Share extras are added only when roomInfo exists and each value is not null
                    // or a "null" string; receivers must treat them as optional.
                    if (rspInfo != null) {
                        if (!EmptyUtil.isNullOrNullString(rspInfo.targetUrl)) {
                            liveStartedIntent.putExtra("KeyLiveShareUrl", rspInfo.targetUrl);
                        }
                        if (!EmptyUtil.isNullOrNullString(rspInfo.shareTitle)) {
                            liveStartedIntent.putExtra("KeyLiveShareTitle", rspInfo.shareTitle);
                        }
                        if (!EmptyUtil.isNullOrNullString(rspInfo.shareSubtitle)) {
                            liveStartedIntent.putExtra("KeyLiveShareSummary", rspInfo.shareSubtitle);
                        }
                    }
                    liveStartedIntent.putExtra("KeyProgramId", applyRspInfo.pid);
                    liveStartedIntent.putExtra("KeyStreamID", applyRspInfo.sid);
                    liveStartedIntent.putExtra("KeyStreamType", LiveManager.getInstance().getLiveType());
                    LocalBroadcastManager.getInstance(LiveService.this).sendBroadcast(liveStartedIntent);

                    // 直播信息分享
                    if (sLiveParams != null) {
                        if (rspInfo != null) {
                            sLiveParams.shareUrl = rspInfo.targetUrl;
                            sLiveParams.shareTitle = rspInfo.shareTitle;
                            sLiveParams.shareSummary = rspInfo.shareSubtitle;
                        }
                        sLiveParams.programId = applyRspInfo.pid;
                        sLiveParams.streamId = applyRspInfo.sid;
                    }

                    // While previewing, the widget is shown by sending a command back to this
                    // service, so it goes through onStartCommand like any other show request.
                    if (LiveManager.getInstance().isPreviewing()) {
                        Intent intent = new Intent(this, LiveService.class);
                        intent.setAction(ACTION_SHOW_LIVE_WIDGET);
                        intent.putExtra("KeyProgramId", applyRspInfo.pid);
                        startService(intent);
                    }

                    // 前台服务通知栏显示正在直播信息
                    Intent intent = new Intent(this, LiveService.class);
                    intent.setAction(ACTION_SHOW_LIVE_RUNNING_NOTIFICATION);
                    startService(intent);

                    if (LiveManager.getInstance().isStreaming()) {
                        // The processor filters the received list in place, walking backwards so a
                        // removal never shifts unvisited items. For example, with [a, b, c] and
                        // only b unmatched: i=2 keeps c, i=1 removes b, i=0 keeps a.
                        DanmakuLoaderRegistry.instance.getOrCreateLoader(AccountUtil.getUid(),
                                applyRspInfo.pid, 2048L).load(new IDanmakuProcessor() {
                            @Override
                            public void processDanmaku(@org.jetbrains.annotations.NotNull List<VideoDanmaku> data,
                                                       @org.jetbrains.annotations.Nullable DanmakuLoadListener listener) {
                                for (int i = data.size() - 1; i >= 0; i--) {
                                    VideoDanmaku danmaku = data.get(i);
                                    if (!danmaku.isAidMatched()) {
                                        data.remove(i);
                                    }
                                }
                            }
                        }, null);
                    }
                    // Mobile live and screen live report under separate event names and duration
                    // keys; case 8 and the stop-failure path end the matching duration.
                    if (LiveManager.getInstance().isMobileLive()) {
                        ActivityStateManager.getInstance().report("ShowStartSucceed", null, 0);
                        ActivityStateManager.getInstance().startDuration("ShowDuration", null);
                    } else {
                        ActivityStateManager.getInstance().report("LiveStartSucceed", null, 0);
                        ActivityStateManager.getInstance().startDuration("LiveDuration", null);
                    }
                }
                break;
            case 5:
                if (processDetector != null) {
                    processDetector.stop2();
                }
                break;
            case 8:
                // Stopped: stats are reported, the stopped broadcast is sent with the duration
                // since the real start, and cleanup runs. Then stopSelf leads to onDestroy.
                if (processDetector != null) {
                    processDetector.stop2();
                }
                if (LiveManager.getInstance().isMobileLive()) {
                    ActivityStateManager.getInstance().report("ShowStopSucceed", null, 0);
                    ActivityStateManager.getInstance().endDuration("ShowDuration", null);
                } else {
                    ActivityStateManager.getInstance().report("LiveStopSucceed", null, 0);
                    ActivityStateManager.getInstance().endDuration("LiveDuration", null);
                }
                sendLiveStoppedBroadcast(stopByUser, 0, "", (SystemClock.uptimeMillis() - sLiveStartTime));
                stopLiveInternal(false);
                stopSelf();
                break;
            default:
                break;
        }
    }

    /**
     * Lazily creates one provider per service. The session pair is the uid plus JSON holding
     * report_info with aid and pid, wid set to the server time, and uid. A JSONException is only
     * printed and the partial JSON is still returned.
     */
    private HeartBeatDataProvider getHeartBeatDataProvider() {
        if (heartBeatDataProvider == null) {
            heartBeatDataProvider = new HeartBeatDataProvider() {
                @org.jetbrains.annotations.Nullable
                @Override
                public Pair<Long, String> getSessionPair() {
                    JSONObject reportInfoObj = new JSONObject();
                    JSONObject session = new JSONObject();
                    try {
                        reportInfoObj.put("aid", AccountUtil.getUid());
                        reportInfoObj.put("pid", LiveManager.getInstance().getRoomId());

                        session.put("report_info", reportInfoObj);
                        session.put("wid", WnsManager.getInstance().getServerTime());
                        session.put("uid", AccountUtil.getUid());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new Pair<>(AccountUtil.getUid(), session.toString());
                }

                @org.jetbrains.annotations.Nullable
                @Override
                public GlobalHeartBeatReqData getHeartBeatReq() {
                    GlobalHeartBeatReqData globalHeartBeatReqData = new GlobalHeartBeatReqData();
                    globalHeartBeatReqData.update();
                    return globalHeartBeatReqData;
                }
            };
        }
        return heartBeatDataProvider;
    }

    /**
     * These setters are no-ops when no session is running.
     */
    public static void setVideoLevel(int videoLevel) {
        if (sLiveParams != null) {
            sLiveParams.videoLevel = videoLevel;
        }
    }

    public static void setPortrait(boolean portrait) {
        if (sLiveParams != null) {
            sLiveParams.portrait = portrait;
        }
    }

    private void sendLiveStartFailedBroadcast(int errCode, String message) {
        Intent intent = new Intent(ACTION_LIVE_START_FAILED);
        intent.putExtra("KeyErrorCode", errCode);
        intent.putExtra("KeyRetMsg", message);
        intent.putExtra("KeyStreamType", LiveManager.getInstance().getLiveType());
        LocalBroadcastManager.getInstance(LiveService.this).sendBroadcast(intent);
    }

    private void showAlertNotification(String title, String content) {
        showNotification(NOTIFICATION_ID_LIVE, title, content);
    }

    @Override
    public void notifyError(int type, int errCode, String errInfo) {
        LiveLog.debug(TAG, "onError, errorType=", type, ", errorCode=", errCode, ", errorMessage=", errInfo,
                " ,sIsLiving = ", sIsLiving);

        String showMessage = ErrorCodeUtil.getErrorMsg(errCode, errInfo);
        if (TextUtils.isEmpty(showMessage)) {
            showMessage = "未知错误";
        }
        showMessage = formatErrorMsg(errCode, showMessage);

        switch (type) {
            // Start failure: the stream never went live, so a start-failed broadcast is sent and
            // the stats listener is removed before the service stops.
            case 1:
                if (LiveManager.getInstance().isMobileLive()) {
                    ActivityStateManager.getInstance().report("ShowStartFailed", null, 0);
                } else {
                    ActivityStateManager.getInstance().report("LiveStartFailed", null, 0);
                }
                showAlertNotification(this.getString(R.string.live_aborted), getString(R.string.start_live_failed_colon) + showMessage);
                sendLiveStartFailedBroadcast(errCode, showMessage);
                LiveMonitor.getInstance().removeListener(statsListener);
                stopSelf();
                break;
            case 2:
                // Stop failure: the process detector is stopped and the matching duration is
                // ended. The service then cleans up without another stop message, broadcasts the
                // stop with the error and opens the live-end screen.
                if (processDetector != null) {
                    processDetector.stop2();
                }
                if (LiveManager.getInstance().isMobileLive()) {
                    ActivityStateManager.getInstance().report("ShowStopFailed", null, 0);
                    ActivityStateManager.getInstance().endDuration("ShowDuration", null);
                } else {
                    ActivityStateManager.getInstance().report("LiveStopFailed", null, 0);
                    ActivityStateManager.getInstance().endDuration("LiveDuration", null);
                }
                showAlertNotification(this.getString(R.string.stop_live_failed), showMessage);
                stopLiveInternal(false);
                sendLiveStoppedBroadcast(stopByUser, errCode, showMessage, (SystemClock.uptimeMillis() - sLiveStartTime));
                startLiveEndActivity(showMessage);
                stopSelf();
                break;
            case 3:
                LiveLog.debug(TAG, "onLiveError, txcloud error, errorInfo=", showMessage);
                showAlertNotification(this.getString(R.string.live_aborted), this.getString(R.string.txcloud_push_failed_colon) + showMessage);
                // A push error never counts as a user stop. If the stream was live it is treated
                // as a stop with cleanup and the end screen; otherwise it is treated as a start
                // failure.
                stopByUser = false;
                if (sIsLiving) {

                    if (processDetector != null) {
                        processDetector.stop2();
                    }
                    startLiveEndActivity(showMessage);
                    cleanUp();
                    sendLiveStoppedBroadcast(stopByUser, errCode, showMessage, SystemClock.uptimeMillis() - sLiveStartTime);

                    // Only error code -1310 also shows a dialog whose button returns to the main
                    // activity.
                    if (errCode == -1310) {
                        DialogUtil.showProjectionBreakDialog(this, "Projection break after start", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityUtils.startMainActivity(getApplicationContext());
                            }
                        });
                    }
                } else {
                    sendLiveStartFailedBroadcast(errCode, showMessage);
                }
                LiveMonitor.getInstance().removeListener(statsListener);
                stopSelf();
                break;
        }
    }

    /**
     * Appends the code in parentheses, e.g. ("timeout", 1001) becomes "timeout(1001)".
     */
    private String formatErrorMsg(int errCode, String showMessage) {
        StringBuilder sb = new StringBuilder();
        sb.append(showMessage);
        sb.append("(");
        sb.append(errCode);
        sb.append(")");
        return sb.toString();
    }

    private void startLiveEndActivity(String showMessage) {
        // Uses an empty program id when no session parameters exist. FLAG_ACTIVITY_NEW_TASK is
        // needed because a service context has no task to start the activity in.
        String pid = sLiveParams == null ? "" : sLiveParams.programId;
        Intent intent = ActivityUtils.createLiveEndIntent(this, liveName, gameName, gameAppId,
                0, SystemClock.uptimeMillis() - sLiveStartTime, pid, showMessage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The duration is in uptime milliseconds, and the stream type comes from LiveManager when the
     * broadcast is sent.
     */
    private void sendLiveStoppedBroadcast(boolean stopByUser, int errCode, String errMsg, long liveDuration) {
        Intent intent = new Intent(ACTION_LIVE_STOPPED);
        intent.putExtra("KeyStopByUser", stopByUser);
        intent.putExtra("KeyErrorCode", errCode);
        intent.putExtra("KeyRetMsg", errMsg);
        intent.putExtra("KeyLiveDuration", liveDuration);
        intent.putExtra("KeyStreamType", LiveManager.getInstance().getLiveType());
        LocalBroadcastManager.getInstance(LiveService.this).sendBroadcast(intent);
    }

    private void showNotification(int id, String title, String alertSummary) {
        // Built without a channel id. Defaults 1 is DEFAULT_SOUND and priority 1 is PRIORITY_HIGH.
        // From API 21 an empty vibrate pattern is set. Reusing an id replaces the earlier
        // notification with that id.
        NotificationCompat.Builder m = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(alertSummary)
                .setSmallIcon(R.drawable.icon)
                .setDefaults(1)
                .setPriority(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            m.setVibrate(new long[0]);
        }
        NotificationManager notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notifyMgr.notify(id, m.build());
    }

    /**
     * Does nothing for a null context. startService delivers ACTION_STOP_LIVE to the running
     * service, or starts one if none is running.
     */
    public static void stop(Context context, boolean stopByUser) {
        LiveLog.debug(TAG, "stop, isStopByUser=", stopByUser);
        if (context != null) {
            Intent intent = new Intent(context, LiveService.class);
            intent.setAction(ACTION_STOP_LIVE);
            intent.putExtra("KeyStopByUser", stopByUser);
            context.startService(intent);
        }
    }

    /**
     * Both danmaku helpers route through onStartCommand, which ignores them when no widget is
     * showing.
     */
    public static void addWidgetDanmakuToNormalBoard(Context context, int type, String msg) {
        LiveLog.debug(TAG, "addWidgetDanmakuToNormalBoard");
        if (context != null) {
            Intent intent = new Intent(context, LiveService.class);
            intent.setAction(ACTION_ADD_LIVE_WIDGET_NORMAL_DANMAKU);
            intent.putExtra("KeyDanmakuMsgType", type);
            intent.putExtra("KeyDanmakuMsgContent", msg);
            context.startService(intent);
        }
    }

    public static void addWidgetDanmakuToGiftBoard(Context context, int type, String msg) {
        LiveLog.debug(TAG, "addWidgetDanmakuToGiftBoard");
        if (context != null) {
            Intent intent = new Intent(context, LiveService.class);
            intent.setAction(ACTION_ADD_LIVE_WIDGET_GIFT_DANMAKU);
            intent.putExtra("KeyDanmakuMsgType", type);
            intent.putExtra("KeyDanmakuMsgContent", msg);
            context.startService(intent);
        }
    }

    @Override
    public void onForegroundProcesses(@NonNull List<String> processes) {
        LiveLog.debug(TAG, "Send processes " + processes + " to server for check");
        LiveApplyRspInfo applyRspInfo = LiveManager.getInstance().getLiveInfo();
        final String pid;
        if (applyRspInfo != null) {
            pid = applyRspInfo.pid;
        } else {
            pid = null;
        }

        new IllegalProcessChecker(gameAppId, processes, pid)
                .execute()
                .subscribe(new Consumer<ProcessCheckResult>() {
                    @Override
                    public void accept(ProcessCheckResult result) {
                        LiveLog.info(TAG, "process check success,pid=" + pid + ", result=", result);
                        handleProcessCheckResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.info(TAG, "process check failed", throwable);
                    }
                });
    }

    private void handleProcessCheckResult(ProcessCheckResult result) {
        // A null result or an unknown action changes nothing. Actions 0 and 1 continue with the
        // server's check interval, and 1 also shows a warning notification.
        if (result != null) {
            LiveLog.debug(TAG, result);
            switch (result.mAction) {
                case 0:
                    LiveLog.debug(TAG, "handleProcessCheckResult, normal");
                    updateProcessCheck(false, result.mCheckInterval);
                    break;

                case 1:
                    LiveLog.debug(TAG, "@net@ handleProcessCheckResult, warn");
                    showWarnNotification(this.getString(R.string.find_suspicious_action), result.mTips);
                    updateProcessCheck(false, result.mCheckInterval);
                    break;

                case 2:
                    // program_status 为 1 时重新获取 pid 并继续直播
                    if (result.program_status == 1) {
                        LiveLog.debug(TAG, "@net@ handleProcessCheckResult, program_status == 1,reNewPidAndLive ，mCheckInterval="
                                + result.mCheckInterval);
                        LiveManager.getInstance().sendRenewPidMessage();
                        updateProcessCheck(false, result.mCheckInterval);
                    } else {
                        LiveLog.debug(TAG, "@net@ handleProcessCheckResult, force stop live");
                        // The forced stop records the stop reason, shows an alert and broadcasts a
                        // non-user stop with code -20006. Then it stops the stream and opens the
                        // live-end screen with the server tips.
                        AssistantReportUtil.reportKeyEvent(new LiveConfig(7));
                        LiveMonitor.getInstance().setStopReason(4);
                        showAlertNotification(this.getString(R.string.find_illegal_action), result.mTips);
                        stopByUser = false;
                        sendLiveStoppedBroadcast(false, -20006, result.mTips, SystemClock.uptimeMillis() - sLiveStartTime);
                        stopLive();
                        startLiveEndActivity(result.mTips);
                    }
                    break;
            }
        }
    }

    @Override
    public void onResult(int eventCode, Bundle bundle) {
        String msg = bundle.getString("EVT_MSG");
        if (4001 == eventCode) {
            sPassivePortReceived = true;
            LiveLog.info(TAG, "SetPassageInfo PUSH_PASSIVE_INFO_PORT msg = " + msg);
            if (!EmptyUtil.isNullOrNullString(msg)) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String bindPort = jsonObject.getString("bindport");
                    String uniqueId = LiveManager.getInstance().getRoomId();
                    LiveLog.info(TAG, "SetPassageInfo bindPort =" + bindPort + ",uniqueId=" + uniqueId);
                    LiveManager.getInstance().putPassageExt("passiveport", bindPort);
                    SDataPassageInfoValue iLinkPassageInfo = LiveManager.getInstance().getPassageInfo();
                    disposables.add(new SetPassageInfo(uniqueId, iLinkPassageInfo).execute().subscribe(new Consumer<SSetDataPassageInfoRsp>() {
                        @Override
                        public void accept(SSetDataPassageInfoRsp sSetDataPassageInfoRsp) {
                            LiveLog.info(TAG, "SetPassageInfo success sSSetDataPassageInfoRsp");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            LiveLog.info(TAG, "SetPassageInfo failed throwable = " + throwable);
                        }
                    }));
                } catch (JSONException e) {
                    LiveLog.warn(TAG, e, "onLiveEnvent SetPassageInfo error");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * No-op until a status 4 or 6 has created the detector.
     */
    public void updateProcessCheck(boolean pause, int checkInterval) {
        if (processDetector != null) {
            processDetector.setInterval2(pause, checkInterval);
        }
    }

    /**
     * Called on the io scheduler from the SEI timer. It overwrites the shared seiJson fields each
     * time; gameid is empty when no session parameters exist and livetype is 1 for mobile live.
     */
    public String buildSeiMessage() {
        try {
            seiJson.put("header", "egamelive");
            seiJson.put("gameid", sLiveParams == null ? "" : sLiveParams.gameAppId);
            seiJson.put("network", NetworkUtil.getNetworkType(LiveAssistantApplication.getInstance()));
            seiJson.put("time", SystemTimeUtil.getWnsConnectTime());
            seiJson.put("time_ms", SystemTimeUtil.getLiveAssistantTime());
            seiJson.put("livetype", LiveManager.getInstance().isMobileLive() ? 1 : 0);
            seiJson.put("av", AppEnvConstants.APP_VERSION_NAME);
            seiJson.put("domain", 1);
            return seiJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //系统广播监听
    private final BroadcastReceiver systemReceiver = new BroadcastReceiver() {
        // Separates a pause caused by screen-off from a privacy pause chosen elsewhere. If the
        // stream was already private when the screen went off, the flag stays false and screen-on
        // does not resume it.
        private boolean pausedByScreenOff;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (!isPrivacy()) {
                    pausedByScreenOff = true;
                    LiveLog.debug(TAG, "Pause when screen off");
                    pauseLive();
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (pausedByScreenOff) {
                    pausedByScreenOff = false;
                    LiveLog.debug(TAG, "Resume when screen on");
                    resumeLive();
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // On any connected network whose type is not 1, a toast warns that carrier data
                // may cost extra, unless the start intent set confirmTraffic.
                int netType = NetworkUtil.getNetworkType(context);
                if (NetworkUtil.isNetworkConnected(context)) {
                    if(netType != 1 && !confirmTraffic){
                        Toast.makeText(LiveAssistantApplication.getInstance(), "正在使用运营商网络，可能会产生超额流量费用哟", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };
}
