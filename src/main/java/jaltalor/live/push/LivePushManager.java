/*
 * Drives the cloud RTMP push through the shared LivePusherImpl, registering itself as the pusher's
 * listener, and turns push events and network-status bundles into PushStateListener callbacks.
 * initialize must run first to store the Context and attach the listener. startPush then starts a
 * background handler thread, builds a TXLivePushConfig from LiveManager's push config and starts
 * pushing to the URL in the apply info. Network-status bundles are forwarded to that thread, where
 * they drive the stream-ready notification, an optional speed test over reconnectCount samples,
 * and saving of the server IP. Error events stop the push and report failure, and stopPush stops
 * the pusher and the thread.
 */
package jaltalor.live.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.liveassistant.data.config.AudioConfig;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;

import app.util.EmptyUtil;
import app.util.NetworkUtil;
import app.live.mask.LiveMaskManager;
import app.live.mask.ReportManager;
import app.media.LiveLog;
import app.media.LiveMonitor;
import app.media.VideoLevels;
import live.push.LivePusherImpl;
import app.live.sdk.push.report.ReportEvent;
import live.push.machine.LiveManager;
import live.push.machine.OverlayInfo;
import live.push.machine.PushConfig;

import java.util.Properties;

/**
 * 负责云端推流。
 */
public class LivePushManager implements ITXLivePushListener {

    /**
     * Preferences file and key under which processNetStatus saves the latest RTMP server IP found
     * in a status bundle.
     */
    public static final String SHARED_PREFS_NAME = "sp_name_net_diagnose";
    public static final String SERVER_IP_KEY = "rtmp_server_ip";
    private static final String TAG = "BaseManager";
    /**
     * The only message code PushStatusHandler acts on; other codes go to the default Handler
     * behaviour.
     */
    private static final int MSG_NET_STATUS = 1;

    private Context context;

    private HandlerThread statusHandlerThread;
    /**
     * Read without locking from the listener callback, so postNetStatus copies it to a local
     * first; once stopStatusHandlerThread nulls it, later bundles are dropped.
     */
    private volatile Handler statusHandler;
    private volatile boolean statusHandlerStarted = false;
    private PushStateListener pushStateListener;
    /**
     * Set by push event 1002 and cleared by startPush and by the error events; stream-ready logic
     * in processNetStatus only runs while it is true.
     */
    private volatile boolean pushStarted;
    /**
     * Latches after the first positive net speed seen once the push has started, so that block
     * runs once per startPush; also passed to onStartFailed as 0 when set and 1 when not.
     */
    private volatile boolean qcloudPushSuccessNotified;

    /**
     * Last server IP written to preferences; compared with each new bundle so preferences are only
     * rewritten when the IP changes.
     */
    public String serverIp;
    /**
     * Number of status samples counted by the speed test; it stops counting once it reaches
     * reconnectCount.
     */
    public int netStatusCount = 0;
    /**
     * Set once the speed test has notified onStreamReady, so the test notifies at most once.
     */
    public boolean netTestDone = false;

    /**
     * Runs on statusHandlerThread's looper, so every processNetStatus call happens on that one
     * background thread, one bundle at a time.
     */
    private class PushStatusHandler extends Handler {

        public PushStatusHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NET_STATUS:
                    Object bundleObj = msg.obj;
                    if (bundleObj != null && bundleObj instanceof Bundle) {
                        processNetStatus((Bundle) bundleObj);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Runs on the status thread and needs context from initialize for the network check and the
     * preferences write.
     */
    private void processNetStatus(Bundle bundle) {
        // An unavailable network is only reported; the bundle is still processed.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ReportManager.INSTANCE.report(new ReportEvent("14010206"));
        }
        final int netSpeed = bundle.getInt(TXLiveConstants.NET_STATUS_NET_SPEED);
        final int mediaSpeed = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE);
        final int audioSpeed = bundle.getInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE);
        final int resolutionW = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH);
        final int resolutionH = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);
        final int cacheSize = bundle.getInt(TXLiveConstants.NET_STATUS_CACHE_SIZE);
        LiveLog.info(TAG, "speed = " + netSpeed, ", queuesize = " + cacheSize, ", real bitrate = " + (mediaSpeed + audioSpeed), ", resolution = " + resolutionW, "*", resolutionH);
        // Bundle.getInt returns 0 when the key is absent, so a bundle without this entry sets push
        // mode 0.
        LiveManager.getInstance().setPushMode(bundle.getInt("RTMP_CHANNEL_TYPE"));
        // First sample with data after the push started: with no speed test configured
        // (reconnectCount 0) the listener is told the stream is ready right away, and the measured
        // video bitrate is stored in the push config.
        if (netSpeed > 0 && pushStarted && !qcloudPushSuccessNotified) {
            if (null != pushStateListener) {
                // 未设置测速次数时，推流有数据即回调
                if (0 == LiveManager.getInstance().reconnectCount) {
                    pushStateListener.onStreamReady(true);
                }
            }

            if (LiveManager.getInstance().liveConfig != null && LiveManager.getInstance().liveConfig.getPushConfig() != null) {
                LiveManager.getInstance().liveConfig.getPushConfig().realVideoBitrate = mediaSpeed;
            }
            qcloudPushSuccessNotified = true;
        }
        int reconnect = LiveManager.getInstance().reconnectCount;
        // Speed test: with reconnectCount 3 it counts samples while netStatusCount is 0, 1 or 2,
        // so at most three samples are counted; only samples with positive speed after the push
        // started take part.
        if (reconnect > 0 && !netTestDone && netSpeed > 0 && pushStarted && netStatusCount <= (reconnect - 1)) {
            netStatusCount++;
            LiveLog.debug(TAG, "nettest mNetStatusCnt=", netStatusCount);
            // The first counted sample clears retryCount, so shortfalls are counted fresh for this
            // test.
            if (1 == netStatusCount) /*重置*/ {
                LiveManager.getInstance().retryCount = 0;
            }
            // Upload speed below the encoded bitrate ends the test early, for example speed 800
            // against 900 video plus 64 audio; without a listener, netTestDone stays false and
            // counting goes on.
            if (netSpeed < mediaSpeed + audioSpeed) {

                LiveManager.getInstance().retryCount++;
                if (null != pushStateListener) {
                    netTestDone = true;
                    pushStateListener.onStreamReady(true);
                }
            }
        }
        // All reconnectCount samples passed without an early end: with reconnectCount 3 and three
        // counted samples, onStreamReady fires here once.
        if (reconnect > 0 && reconnect == netStatusCount && !netTestDone) {
            if (null != pushStateListener) {
                netTestDone = true;
                pushStateListener.onStreamReady(true);
            }
        }

        String tempServerIp = bundle.getString(TXLiveConstants.NET_STATUS_SERVER_IP);
        // Writes only when an IP is first seen or differs from the saved one; commit writes
        // synchronously, which runs on the status thread and not the caller's.
        if (!EmptyUtil.isEmpty(tempServerIp)) {
            if (EmptyUtil.isEmpty(serverIp)) {
                serverIp = tempServerIp;
                SharedPreferences settings = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(SERVER_IP_KEY, serverIp);
                editor.commit();
            } else if (!serverIp.equals(tempServerIp)) {
                serverIp = tempServerIp;
                SharedPreferences settings = context.getSharedPreferences(SHARED_PREFS_NAME, 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(SERVER_IP_KEY, serverIp);
                editor.commit();
            }

        }
        // Statistics go to LiveMonitor only while it is monitoring.
        if (LiveMonitor.getInstance().isMonitoring()) {
            LiveMonitor.getInstance().onStatsUpdate(bundle);
        }

    }

    /**
     * Guarded by statusHandlerStarted, so repeated startPush calls reuse one thread; getLooper
     * waits until the new thread's looper exists.
     */
    private void startStatusHandlerThread() {
        if (!statusHandlerStarted) {
            statusHandlerStarted = true;
            statusHandlerThread = new HandlerThread("NetStatusHandler", 5);
            statusHandlerThread.start();
            statusHandler = new PushStatusHandler(statusHandlerThread.getLooper());
        }
    }

    /**
     * Looper.quit drops bundles still queued, and nulling statusHandler makes postNetStatus ignore
     * later ones.
     */
    private void stopStatusHandlerThread() {
        if (statusHandlerStarted) {
            statusHandlerStarted = false;
            if (statusHandler != null) {
                statusHandler.getLooper().quit();
                statusHandler = null;
            }
            if (statusHandlerThread != null) {
                statusHandlerThread = null;
            }
        }
    }

    /**
     * Same effect as stopPush.
     */
    public void stopLive() {
        stopPush();
    }

    /**
     * Stops the pusher before the thread, so no new status arrives for a handler that is going
     * away.
     */
    public void stopPush() {
        LivePusherImpl.getInstance().stop();
        stopStatusHandlerThread();
    }

    @Override
    public void onNetStatus(Bundle status) {
        // Only queues the bundle for the status thread; all processing happens in
        // processNetStatus.
        postNetStatus(status);//包含网络状态参数和视频、音频等信息
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        String msg = param.getString(TXLiveConstants.EVT_MSG);
        LiveLog.debug(TAG, "onPushEvent, event=", event, ", msg=" + msg);
        LiveMonitor.getInstance().onTxCloudEvent(event, param);

        // Only the cases below change state; every other event is just logged and passed to
        // LiveMonitor above.
        switch (event) {
            // Any event from -1301 to -1310 ends the push: stop, record the code and stop reason
            // 3, report StartError with is_living 0 while LiveManager's state id is 3 or less,
            // else 1, then notify onStartFailed and clear pushStarted.
            case -1301:
            case -1302:
            case -1303:
            case -1304:
            case -1305:
            case -1306:
            case -1307:
            case -1308:
            case -1309:
            case -1310:
                LiveLog.info(TAG, "onPushEvent failed, stop live broadcast!");
                stopPush();
                LiveMonitor.getInstance().setTxCloudErrorCode(event);
                LiveMonitor.getInstance().setStopReason(3);
                Properties r = new Properties();
                r.put("is_living", LiveManager.getInstance().getCurrentStateId() <= 3 ? 0 : 1);
                r.put("event", event);
                r.put("msg", msg);
                ReportManager.INSTANCE.reportEvent("StartError", r);
                if (null != pushStateListener) {
                    pushStateListener.onStartFailed(event, msg, qcloudPushSuccessNotified ? 0 : 1);
                }
                pushStarted = false;
                break;
            // This event does not stop the push; it only logs and marks LiveManager as started.
            case -1311: {
                LiveLog.debug(TAG, "TXLiveConstants.PUSH_ERR_MIC_RECORD_FAIL, mQCloudPushSuccessNotified=", qcloudPushSuccessNotified);
                LiveManager.getInstance().started = true;
                break;
            }
            // Enables the stream-ready and speed-test logic in processNetStatus for later samples.
            case 1002:
                pushStarted = true;
                break;
            case 1005: { //分辨率调整
                // Both values are only logged; PARAM2 is logged as the resolution and PARAM1 as
                // the bitrate.
                int minBitrate = param.getInt(TXLiveConstants.EVT_PARAM2);
                int maxBitrate = param.getInt(TXLiveConstants.EVT_PARAM1);
                LiveLog.debug(TAG, "onPushEvent, adjust resolution=", minBitrate, ", bitrate=", maxBitrate);
                break;
            }
            case 1006: { //比特率调整
                int bitrate = param.getInt(TXLiveConstants.EVT_PARAM1);
                LiveLog.debug(TAG, "onPushEvent, adjust bitrate=", bitrate);
                break;
            }
            // Reports the device build fields with the event so it can be grouped by hardware.
            case 1009: {
                LiveLog.info(TAG, "TXLiveConstants.PUSH_EVT_RECORD_SAMPLERATE_CHANGE");
                Properties properties = new Properties();
                properties.put("BRAND", Build.BRAND);
                properties.put("MODEL", Build.MODEL);
                properties.put("HARDWARE", Build.HARDWARE);
                properties.put("FINGERPRINT", Build.FINGERPRINT);
                properties.put("SDK_INT", Build.VERSION.SDK_INT);
                ReportManager.INSTANCE.reportEvent("RECORD_SAMPLERATE_CHANGE", properties);
                break;
            }

            default:
                break;
        }

    }

    /**
     * A null bundle, or a handler that has not started or has stopped, drops the status silently.
     */
    private void postNetStatus(Bundle bundle) {
        Handler handler = statusHandler;
        if (bundle != null && handler != null) {
            Message sm = handler.obtainMessage(MSG_NET_STATUS);
            sm.obj = bundle;
            handler.sendMessage(sm);
        }
    }

    /**
     * Must run before startPush: it stores the Context used by processNetStatus and makes this
     * object the pusher's listener, and camera mode follows isMobileLive.
     */
    public void initialize(Context context) {
        this.context = context;

        LivePusherImpl.getInstance().setDebug(false);
        LivePusherImpl.getInstance().init(context);
        LivePusherImpl.getInstance().setPushListener(this);
        LivePusherImpl.getInstance().setCameraMode(LiveManager.getInstance().isMobileLive());
    }

    /**
     * Order: start the status thread, check the push URL, reset the per-push flags and store the
     * listener, build and apply the config, then start the pusher.
     */
    public void startPush(PushStateListener listener) {
        startStatusHandlerThread();
        LiveApplyRspInfo rspInfo = LiveManager.getInstance().getLiveInfo();
        if (rspInfo == null || EmptyUtil.isEmpty(rspInfo.pushUrl)) {
            LiveLog.error(TAG, "QCloudPushState, no pushUrl, start live failed!!!");
            // This reaches the listener passed in. That listener is stored only after this
            // check.
            if (null != listener) {
                listener.onPushError(-1000, "no pushUrl", 1);
            }
            return;
        }

        // Reset before the listener changes, so status from this push is judged afresh and
        // reported to the new listener.
        pushStarted = false;
        qcloudPushSuccessNotified = false;
        pushStateListener = listener;
        LiveLog.debug(TAG, "QCloudPushState, startPusher pushUrl=", rspInfo.pushUrl);

        TXLivePushConfig config = new TXLivePushConfig();
        LiveLog.debug(TAG, "media produce by qcloud");

        // Throws after the listener is stored and the status thread is running, so the caller sees
        // the exception without any listener callback.
        if (LiveManager.getInstance().liveConfig == null ||
                LiveManager.getInstance().liveConfig.getPushConfig() == null) {
            throw new NullPointerException("please set clound push config!!!");
        }

        PushConfig pushConfig = LiveManager.getInstance().liveConfig.getPushConfig();
        /* 判断屏幕方向，逻辑：未开启自动旋转且配置的高小于宽 -> 横屏(1)，否则 -> 竖屏(0) */
        int orientation = (!pushConfig.screenCaptureAutoRotate &&
                LiveManager.getInstance().liveConfig.getHeight() < LiveManager.getInstance().liveConfig.getWidth()) ?
                1 : 0;

        // 是否允许反向连接
        config.setCouldReverseConnect(pushConfig.couldReverseConnect);
        // 硬件加速
        config.setHardwareAcceleration(pushConfig.hardwareAcceleration ? 1 : 0);
        // 视频帧率
        config.setVideoFPS(pushConfig.fps);
        //音频采样率
        int sampleRate = pushConfig.soundSampleRate;
        // A missing or non-positive sample rate falls back to 44100 Hz.
        config.setAudioSampleRate(sampleRate > 0 ? sampleRate : 44100);
        //音频通道数
        int channelNum = pushConfig.soundChannelCount;
        // A missing or non-positive channel count falls back to mono.
        config.setAudioChannels(channelNum > 0 ? channelNum : 1);
        // 是否开启硬编主profile
        config.enableVideoHardEncoderMainProfile(pushConfig.hardEncoderMainProfile);
        // 暂停推流时的替换画面
        config.setPauseImg(LiveMaskManager.INSTANCE.getPrivacyLandscapeBitmap(), LiveMaskManager.INSTANCE.getPrivacyPortraitBitmap());

        // 关键帧间隔
        int videoEncodeGop = pushConfig.liveGop;
        // A GOP of 0 or less leaves the SDK default in place.
        if (videoEncodeGop > 0) {
            config.setVideoEncodeGop(videoEncodeGop);
        }
        // Mobile (camera) live uses adjustStrategyCamera and a fixed-orientation resolution
        // profile; otherwise adjustStrategy and an orientation-dependent profile. In both, -1
        // turns bitrate adaptation off, and any other value sets the min/max bounds and the
        // strategy.
        if (LiveManager.getInstance().isMobileLive()) {
            if (-1 == pushConfig.adjustStrategyCamera) {
                config.setAutoAdjustBitrate(false);
            } else {
                config.setAutoAdjustBitrate(true);
                config.setMaxVideoBitrate(pushConfig.maxLiveVideoRate);
                config.setMinVideoBitrate(pushConfig.minLiveVideoRate);
                config.setAutoAdjustStrategy(pushConfig.adjustStrategyCamera);
            }

            config.setVideoBitrate(pushConfig.liveVideoRate);
            config.setVideoResolution(VideoLevels.getProfileByType(pushConfig.liveResolution, pushConfig.resolutionMode));
            config.setHomeOrientation(orientation);
        } else {
            if (-1 == pushConfig.adjustStrategy) {
                config.setAutoAdjustBitrate(false);
            } else {
                config.setAutoAdjustBitrate(true);
                config.setMaxVideoBitrate(pushConfig.maxLiveVideoRate);
                config.setMinVideoBitrate(pushConfig.minLiveVideoRate);
                config.setAutoAdjustStrategy(pushConfig.adjustStrategy);
            }
            if (LiveManager.getInstance().isRecordMode()) {
                config.enableNearestIP(false);
            }
            config.setVideoBitrate(pushConfig.liveVideoRate);
            // 按屏幕方向设置分辨率
            config.setVideoResolution(VideoLevels.getProfileForMode(pushConfig.liveResolution, orientation != 0, pushConfig.resolutionMode));
            config.enableScreenCaptureAutoRotate(pushConfig.screenCaptureAutoRotate);
        }
        {
            // Render size follows the chosen resolution and orientation; it is passed to the mask
            // lookups as height first, then width.
            final int renderHeight = VideoLevels.getRenderHeight(pushConfig.liveResolution, orientation != 0, pushConfig.resolutionMode);
            final int renderWidth = VideoLevels.getRenderWidth(pushConfig.liveResolution, orientation != 0, pushConfig.resolutionMode);
            // Record mode gets no watermark; otherwise one is set only when both mask configs
            // exist, the reversed one supplying the bitmap and the first position, the other the
            // second position.
            if (!LiveManager.getInstance().isRecordMode()) {
                OverlayInfo wmConfigW = null;
                OverlayInfo wmConfigH = null;
                if (LiveManager.getInstance().isMobileLive()) {
                    wmConfigW = LiveMaskManager.INSTANCE.getReversedMaskConfig(renderHeight, renderWidth);
                    wmConfigH = LiveMaskManager.INSTANCE.getMaskConfig(renderHeight, renderWidth);
                    if (wmConfigW != null && wmConfigH != null) {
                        config.setWatermark(wmConfigW.waterMark, wmConfigW.xRatio, wmConfigW.yRatio, wmConfigW.widthRatio,
                                wmConfigH.xRatio, wmConfigH.yRatio, wmConfigH.widthRatio);
                    } else {
                        LiveLog.info(TAG, "getWaterMarkBitmapH null");
                    }
                } else {
                    wmConfigW = LiveMaskManager.INSTANCE.getReversedMaskConfig(renderHeight, renderWidth);
                    wmConfigH = LiveMaskManager.INSTANCE.getMaskConfig(renderHeight, renderWidth);
                    if (wmConfigW != null && wmConfigH != null) {
                        config.setWatermark(wmConfigW.waterMark, wmConfigW.xRatio, wmConfigW.yRatio, wmConfigW.widthRatio,
                                wmConfigH.xRatio, wmConfigH.yRatio, wmConfigH.widthRatio);
                    } else {
                        LiveLog.info(TAG, "getWaterMarkBitmapH wmConfigW = " + wmConfigW + ", wmConfigH = " + wmConfigH);
                    }
                }
            }
        }
        {
            // Channel type 0 only while LiveManager is pushing a stream outside record mode; every
            // other case uses 1.
            if (LiveManager.getInstance().isPushingStream() && !LiveManager.getInstance().isRecordMode()) {
                config.setRtmpChannelType(0);
            } else {
                config.setRtmpChannelType(1);
            }
        }

        // 本地地址推流使用较少的重连次数
        if (!EmptyUtil.isEmpty(rspInfo.pushUrl) && rspInfo.pushUrl.contains("127.0.0.1")) {
            config.setConnectRetryCount(21);
        } else {
            config.setConnectRetryCount(31);
        }
        //推流设置默认音频采集类型
        config.setAudioApi(AudioConfig.INSTANCE.getAudioApi());
        // 设置音频输入预设
        config.setAudioInputPreset(TXLiveConstants.AUDIO_INPUT_PRESET_Camcorder);
        // The config must be applied before start, since start takes the URL only.
        LivePusherImpl.getInstance().setConfig(config);

        // In record mode the pusher starts muted when LiveManager is paused.
        if (LiveManager.getInstance().isRecordMode()) {
            LivePusherImpl.getInstance().setMute(LiveManager.getInstance().isPaused());
        }
        LivePusherImpl.getInstance().start(rspInfo.pushUrl);
        LiveLog.error(TAG, "startPusher end");
    }

    /**
     * Releases the shared pusher; the status thread is not touched here.
     */
    public void destroy() {
        LiveLog.info(TAG, "destroy");
        LivePusherImpl.getInstance().destroy();
    }

    /**
     * Callbacks made by this class: onStreamReady always with true, onPushError with 1 when there
     * is no push URL, and onStartFailed with 0 or 1 depending on whether the stream had been
     * confirmed.
     */
    public interface PushStateListener {
        void onStreamReady(boolean isQCloud);

        void onPushError(int errorCode, String errorMessage, int isQCloud);

        void onStartFailed(int event, String msg, int isQCloud);
    }
}
