/*
 * Runs a screen-capture session as an Android service driven by intent actions. A start action
 * stores the projection grant, video size and density, calls the onCaptureStart hook, and builds
 * and prepares a mixer from the subclass. When the mixer reports its video producer prepared, the
 * service obtains a MediaProjection, mirrors the screen into a VirtualDisplay on the subclass's
 * surface and goes foreground. Pause and resume actions toggle the producers and publish the new
 * state through static flags, EventBus events and local broadcasts. Shutdown is counted: mixing
 * stopping and the virtual display stopping each call onModuleReleased, and stopSelf runs once the
 * count reaches releaseThreshold; onDestroy then resets the flags and broadcasts a destroy intent
 * carrying any error.
 */
package com.tencent.liveassistant.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import app.util.EmptyUtil;
import com.tencent.liveassistant.data.ClearFlagEvent;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.data.MuteEvent;
import com.tencent.liveassistant.data.PrivacyEvent;
import com.tencent.liveassistant.capture.BaseMediaMixer;
import com.tencent.liveassistant.capture.CaptureProducer;
import com.tencent.liveassistant.widget.CameraPreviewWidget;
import com.tencent.liveassistant.widget.FloatWidgetManager;

import app.media.LiveLog;
import app.util.EventBus;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 屏幕录制 service
 */
public abstract class BaseCaptureService extends Service
        implements CaptureProducer.CaptureProducerListener, Handler.Callback, BaseMediaMixer.StreamMixerListener {
    public static final String TAG = "BaseCaptureService";
    /**
     * Actions handled by onStartCommand; the two audio pause/resume strings are also sent back out
     * as local broadcast actions.
     */
    public static final String ACTION_START_CAPTURE = "ACTION_START_CAPTURE";
    public static final String ACTION_STOP_CAPTURE = "ACTION_STOP_CAPTURE";
    public static final String ACTION_PAUSE_CAPTURE = "ActionPauseCapture";
    public static final String ACTION_RESUME_CAPTURE = "ActionResumeCapture";
    public static final String ACTION_PAUSE_CAPTURE_AUDIO = "ActionPauseCaptureAudio";
    public static final String ACTION_RESUME_CAPTURE_AUDIO = "ActionResumeCaptureAudio";
    public static final String ACTION_SHOW_LIVE_WIDGET = "ACTION_SHOW_LIVE_WIDGET";
    public static final String ACTION_SHOW_RECORD_WIDGET = "ACTION_SHOW_RECORD_WIDGET";

    /**
     * Actions of the local broadcasts this class sends to report projection state and its own
     * destruction.
     */
    public static final String ACTION_PROJECTION_PAUSED = "ActionProjectionPaused";
    public static final String ACTION_PROJECTION_RESUMED = "ActionProjectionResumed";
    public static final String ACTION_PROJECTION_STARTED = "ActionProjectionStarted";
    public static final String ACTION_PROJECTION_STOPPED = "ActionProjectionStopped";
    public static final String ACTION_CAPTURE_SERVICE_DESTROY = "ActionCaptureServiceDestroy";
    public static final String ACTION_SHOW_NOTIFICATION = "ActionShowNotification";

    /**
     * Keys for extras read from the start intent; a missing result code reads as -1 and a missing
     * density as 240.
     */
    public static final String EXTRA_SCREEN_DENSITY = "ScreenDensity";
    public static final String EXTRA_RESULT_CODE = "ResultCode";
    public static final String EXTRA_RESULT_INTENT = "ResultIntent";
    public static final int NOTIFICATION_ID = -84148995;
    protected static final long TIMEOUT_MS = 1000;


    /**
     * Stored when mixer preparation fails; any nonzero code makes onDestroy attach error extras to
     * its broadcast.
     */
    private static final int ERROR_CODE_FAILED = 0xFFFF;

    /**
     * Process-wide state read through the static getters from any thread, hence volatile; all
     * three are reset to false by stopRecording's teardown branch, onMixingStopped and onDestroy.
     */
    private static volatile boolean working = false;
    private static volatile boolean privacyPaused = false;
    private static volatile boolean audioMuted = false;
    /**
     * Uptime in milliseconds at which recording started; set only in startRecording and not
     * cleared on stop.
     */
    static volatile long startTimeMs = 0L;
    protected static final int MSG_UPDATE_WIDGET = 1;

    /**
     * Non-null once a session is set up; startRecording builds one only while this is null, and
     * stopRecording drops it after stopping a mixer that is mixing.
     */
    protected BaseMediaMixer mixer;

    /**
     * Required for a start; when the start intent lacks it the service shows a toast and stops.
     */
    private ModelConfigInfo modelConfig;

    private NotificationManager notificationManager;
    /**
     * Cleared by onCaptureStart, set on mixer prepare failure, and reported by onDestroy.
     */
    private int errorCode;
    private String errorMessage;
    // screen info

    private int videoWidth, videoHeight;

    // projection
    private MediaProjectionManager projectionManager;
    /**
     * Kept across video producer preparations, so a later preparation reuses it instead of asking
     * the manager again.
     */
    private MediaProjection mediaProjection;
    private MediaProjection.Callback projectionCallback;

    // virtual display
    private VirtualDisplay virtualDisplay;
    /**
     * Projection grant from the start intent, passed unchanged to getMediaProjection.
     */
    private int resultCode;
    private Intent resultIntent;

    // capture producers
    protected CaptureProducer videoProducer;
    /**
     * Set in onProducerPrepared and cleared in onProducerStopped; while null, the pause and resume
     * methods do nothing.
     */
    protected CaptureProducer audioProducer;

    // if released module num >= releaseThreshold. then call stopSelf.
    protected volatile int releaseThreshold = 2;
    /**
     * Default dots-per-inch for the virtual display, overwritten by the start intent's extra.
     */
    protected int screenDensity = 240;
    /**
     * Counts onModuleReleased calls and is reset to 0 on each start; with the default threshold of
     * 2, the service stops once both the mixing-stopped and display-stopped callbacks have
     * arrived.
     */
    protected AtomicInteger releasedModuleCount = new AtomicInteger(0);

    /**
     * Bound to the main looper with this service as callback, so widget updates and projection
     * callbacks run on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Holds the service only weakly, so the callback handed to createVirtualDisplay does not keep
     * a destroyed service reachable.
     */
    VirtualDisplayCallback displayCallback = new VirtualDisplayCallback(this);

    public static long getStartTime() {
        return startTimeMs;
    }

    /**
     * May return null, in which case startRecording leaves the service idle.
     */
    protected abstract BaseMediaMixer createMixer();


    /**
     * The service is start-only; binding yields no interface.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean isAudioMuted() {
        return audioMuted;
    }

    public static boolean isPrivacyPaused() {
        return privacyPaused;
    }

    public static boolean isWorking() {
        LiveLog.verbose(TAG, "isWorking:  " + working);
        return working;
    }

    /**
     * Receives a tag naming the failing step, from both a projection stop and a SecurityException
     * while creating the display.
     */
    abstract void handleSetupError(String setUpVirtualDisplay);

    /**
     * Needs resultCode and resultIntent from a start intent; the stop callback is registered on
     * the main handler, so a stopped projection reaches handleSetupError on the main thread.
     */
    private void setUpMediaProjection() {
        mediaProjection = projectionManager.getMediaProjection(resultCode, resultIntent);
        projectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                handleSetupError("setUpMediaProjectionCallBack");
            }
        };
        mediaProjection.registerCallback(projectionCallback, handler);
    }

    /**
     * AUTO_MIRROR mirrors the screen into the surface from createSurface at the session size; on
     * SecurityException the error is reported and virtualDisplay stays null, so a later start
     * intent is not ignored.
     */
    private void setUpVirtualDisplay() {
        LiveLog.debug(TAG, "Setting up a VirtualDisplay: " + videoWidth + "x" + videoHeight + " (" + screenDensity + ")");
        try {
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenCapture", videoWidth, videoHeight, screenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, createSurface(), displayCallback, null);
        } catch (SecurityException e) {
            handleSetupError("setUpVirtualDisplay");
            LiveLog.warn(TAG, e, "SecurityException");
        }
    }

    protected abstract Surface createSurface();

    /**
     * Called when the virtual display reports it has stopped, before that stop is counted as a
     * released module.
     */
    protected abstract void releaseSurface();

    /**
     * Called only from stopRecording's branch where no mixer is mixing, just before stopSelf.
     */
    protected abstract void releaseResources();

    static class VirtualDisplayCallback extends VirtualDisplay.Callback {
        private WeakReference<BaseCaptureService> ownerRef;

        public VirtualDisplayCallback(BaseCaptureService owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        /**
         * Releases the surface and counts one released module; if the service is already
         * collected, only a warning is logged.
         */
        @Override
        public void onStopped() {
            super.onStopped();
            LiveLog.info(TAG, "VirtualDisplay stopped");
            BaseCaptureService service = ownerRef.get();
            if (null != service) {
                service.releaseSurface();
                service.onModuleReleased();
            } else {
                LiveLog.warn(TAG, "Service already stopped, can't release surface!");
            }
        }
    }

    /**
     * The base createNotification returns null, so without a subclass override the service never
     * enters the foreground.
     */
    private void showForegroundNotification() {
        Notification notification = createNotification();
        if (null != notification) {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Passing true also removes the notification.
     */
    private void stopForegroundNotification() {
        stopForeground(true);
    }


    /**
     * Stops the projection before dropping the callback and reference; called only from onDestroy.
     */
    private void  releaseMediaProjection() {
        if (null != mediaProjection) {
            mediaProjection.stop();
            if (null != projectionCallback) {
                mediaProjection.unregisterCallback(projectionCallback);
            }
            mediaProjection = null;
        }
    }

    /**
     * Safe to call twice: a second call only logs, because the field is nulled after release.
     */
    private void releaseVirtualDisplay() {
        if (null == virtualDisplay) {
            LiveLog.info(TAG, "Virtual Display already tear down.");
            return;
        }
        virtualDisplay.release();
        virtualDisplay = null;
    }

    protected Notification createNotification() {
        return null;
    }

    /**
     * Uses the same id as the foreground notification, so it replaces it in place.
     */
    public void showNotification(Notification notification) {
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * A video producer stop tears down the display and foreground state and broadcasts the stop;
     * any other source type is treated as the audio producer.
     */
    @Override
    public void onProducerStopped(CaptureProducer producer) {
        LiveLog.verbose(TAG, "onStopped:producer=" + producer);
        if (CaptureProducer.CaptureSourceType.VIDEO_PRODUCER == producer.getSourceType()) {
            releaseVirtualDisplay();
            stopForegroundNotification();
            LiveLog.info(TAG, "Screen capture was stopped");
            Intent intent = new Intent(ACTION_PROJECTION_STOPPED);
            LocalBroadcastManager.getInstance(BaseCaptureService.this).sendBroadcast(intent);
            videoProducer = null;
        } else {
            audioProducer = null;
        }
    }

    /**
     * Acts only when an audio producer exists and is running, so repeated pause intents neither
     * toast nor broadcast twice.
     */
    protected void pauseAudio() {
        if (null != audioProducer && !audioProducer.isPaused()) {
            Toast.makeText(getApplicationContext(),"已关闭麦克风",Toast.LENGTH_SHORT).show();
            audioProducer.pause();
            audioMuted = true;
            EventBus.getInstance().post(new MuteEvent(audioMuted));
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_PAUSE_CAPTURE_AUDIO));
            LiveLog.info(TAG, "Pause audio service");
        }
    }

    /**
     * Same guard as pauseAudio; publishes privacyPaused=true as an event and a paused broadcast.
     */
    protected void pauseCapture() {
        if (null != videoProducer && !videoProducer.isPaused()) {
            videoProducer.pause();
            privacyPaused = true;
            EventBus.getInstance().post(new PrivacyEvent(privacyPaused));
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_PROJECTION_PAUSED));
            LiveLog.info(TAG, "Pause capture service");
        }
    }

    /**
     * MSG_UPDATE_WIDGET reschedules itself every second, syncing the float widget to the feature
     * flag until stopService or onDestroy removes it; returning false lets Handler's own
     * handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_UPDATE_WIDGET) {
            FloatWidgetManager widgetManager = FloatWidgetManager.getInstance();
            if(LiveAssistantApplication.getInstance().isFeatureEnabled()) {
                widgetManager.resume();
            } else {
                widgetManager.pause();
            }
            handler.sendEmptyMessageDelayed(MSG_UPDATE_WIDGET, 1000);

        }
        return false;
    }

    /**
     * Counterpart of pauseAudio; acts only on an existing, paused audio producer.
     */
    protected void resumeAudio() {
        if (null != audioProducer && audioProducer.isPaused()) {
            Toast.makeText(getApplicationContext(),"已开启麦克风",Toast.LENGTH_SHORT).show();
            audioProducer.resume();
            audioMuted = false;
            EventBus.getInstance().post(new MuteEvent(audioMuted));
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_RESUME_CAPTURE_AUDIO));
            LiveLog.info(TAG, "Resume audio service");
        }
    }

    /**
     * Counterpart of pauseCapture; acts only on an existing, paused video producer.
     */
    protected void resumeCapture() {
        if (null != videoProducer && videoProducer.isPaused()) {
            videoProducer.resume();
            privacyPaused = false;
            EventBus.getInstance().post(new PrivacyEvent(privacyPaused));
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_PROJECTION_RESUMED));
            LiveLog.info(TAG, "Resume capture service");
        }
    }

    /**
     * Does nothing while a mixer exists, so repeated starts do not rebuild it; on prepare failure
     * the error fields are set and stopService runs before working or the start time are touched.
     */
    protected void startRecording() {
        if (null == mixer) {
            LiveLog.verbose(TAG, "startRecording:");
            mixer = createMixer();

            if (null != mixer) {
                mixer.setListener(this);
                try {
                    mixer.prepare();
                } catch (Exception e) {
                    LiveLog.info(TAG, "startCapture failed:", e);
                    errorCode = ERROR_CODE_FAILED;
                    errorMessage = getString(R.string.mixer_prepare_failed);
                    stopService();
                    return;
                }
                mixer.startRecording();
                working = true;
                startTimeMs = SystemClock.uptimeMillis();
            }
        }
    }

    /**
     * If the mixer is mixing, it is only told to stop and the service waits for the release
     * callbacks; otherwise the state is reset and the service stops at once.
     */
    protected void stopRecording() {
        LiveLog.verbose(TAG, "stopRecording:Mixer=" + mixer + ",sInWorking = " + working);
        if (null != mixer && mixer.isMixing()) {
            LiveLog.verbose(TAG, "stopRecording:  stopMixing");
            mixer.stopRecording();
            mixer = null;
        } else {
            audioMuted = false;
            privacyPaused = false;
            working = false;
            releaseResources();
            stopSelf();
            LiveLog.info(TAG, "Will kill myself...");
        }
    }

     /**
      * Posts the clear event, stops recording, then cancels the widget timer and hides both
      * widgets.
      */
     void stopService() {
        LiveLog.debug(TAG, "stopService..");
        EventBus.getInstance().post(new ClearFlagEvent());
        stopRecording();
        handler.removeMessages(MSG_UPDATE_WIDGET);
        FloatWidgetManager.getInstance().reset();
        CameraPreviewWidget.hideWidget();
    }

    /**
     * The atomic increment keeps the count right if release callbacks come from different threads;
     * with threshold 2, the first call logs count 1 and the second reaches 2 and calls stopSelf.
     */
    protected void onModuleReleased() {
        if (releasedModuleCount.incrementAndGet() >= releaseThreshold) {
            stopSelf();
            LiveLog.info(TAG, "Already released module num=" + releasedModuleCount.get() +", will stop self...");
        } else {
            LiveLog.info(TAG, "Already released module num=" + releasedModuleCount.get() );
        }
    }

    /**
     * Managers are fetched here so they exist before any start command is handled.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LiveLog.info(TAG, "onCreate");
    }

    /**
     * Error extras are added when either error field is set: code 0xFFFF with a message sends
     * both; a nonzero code with an empty message sends the unknown_error string; code 0 and no
     * message sends a bare intent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaProjection();
        if (null != videoProducer) {
            LiveLog.warn(TAG, "Service killed by system...");
        }
        audioMuted = false;
        privacyPaused = false;
        working = false;
        Intent intent = new Intent(ACTION_CAPTURE_SERVICE_DESTROY);
        if (0 != errorCode || !EmptyUtil.isNullOrNullString(errorMessage)) {
            intent.putExtra("KeyErrorCode", errorCode);
            intent.putExtra("KeyRetMsg", !EmptyUtil.isNullOrNullString(errorMessage) ? errorMessage : getString(R.string.unknown_error));
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        handler.removeCallbacksAndMessages(null);
        LiveLog.info(TAG, "onDestroy");
    }

    /**
     * A start is ignored while a virtual display exists; every path returns START_NOT_STICKY, so
     * the system does not restart the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            String action = intent.getAction();
            if (ACTION_START_CAPTURE.equals(action)) {
                if (null == virtualDisplay) {
                    modelConfig = (ModelConfigInfo) intent.getSerializableExtra("KeyModelConfig");
                    if (null == modelConfig) {
                        Toast.makeText(getApplicationContext(), R.string.device_unsupported, Toast.LENGTH_SHORT).show();
                        stopSelf(startId);
                        return Service.START_NOT_STICKY;
                    }

                    // -1 marks a missing result code; both values are used only later, when the
                    // projection is created.
                    resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, -1);
                    resultIntent = intent.getParcelableExtra(EXTRA_RESULT_INTENT);

                    videoWidth = intent.getIntExtra("KeyVideoWidth", 0);
                    videoHeight = intent.getIntExtra("KeyVideoHeight", 0);
                    screenDensity = intent.getIntExtra(EXTRA_SCREEN_DENSITY, 240);
                    LiveLog.info(TAG, "Video size=" + videoWidth + "x" + videoHeight + ", density=" + screenDensity);
                    // Reset before the new session so releases from an earlier session do not
                    // count toward stopping this one.
                    releasedModuleCount.set(0);
                    onCaptureStart(videoWidth, videoHeight, intent);
                    startRecording();
                }
            } else if (ACTION_STOP_CAPTURE.equals(action)) {
                stopService();
            } else if (ACTION_PAUSE_CAPTURE.equals(action)) {
                pauseCapture();
            } else if (ACTION_RESUME_CAPTURE.equals(action)) {
                resumeCapture();
            } else if (ACTION_PAUSE_CAPTURE_AUDIO.equals(action)) {
                pauseAudio();
            } else if (ACTION_RESUME_CAPTURE_AUDIO.equals(action)) {
                resumeAudio();
            }
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Clears the error state for the new session; overrides that skip super keep the previous
     * error, which onDestroy would report.
     */
    protected void onCaptureStart(int videoWidth, int videoHeight, Intent intent) {
        LiveLog.verbose(TAG, "onCaptureStart");
        errorCode = 0;
        errorMessage = null;
    }

    /**
     * The video producer triggers display setup, reusing an existing projection or creating one
     * first, then goes foreground and broadcasts the start; any other source type is taken as the
     * audio producer.
     */
    @Override
    public void onProducerPrepared(CaptureProducer producer) {
        LiveLog.verbose(TAG, "onPrepared:producer=" + producer);
        if (CaptureProducer.CaptureSourceType.VIDEO_PRODUCER == producer.getSourceType()) {
                videoProducer = producer;
            if (null != mediaProjection) {
                setUpVirtualDisplay();
            } else {
                setUpMediaProjection();
                setUpVirtualDisplay();
            }
            showForegroundNotification();
            LiveLog.info(TAG, "Start screen capture...");
            Intent intent = new Intent(ACTION_PROJECTION_STARTED);
            LocalBroadcastManager.getInstance(BaseCaptureService.this).sendBroadcast(intent);
        } else {
            audioProducer = producer;
        }
    }

    /**
     * Resets the static flags and counts mixing as one of the modules that must be released before
     * the service stops.
     */
    @Override
    public void onMixingStopped(BaseMediaMixer mixer) {
        LiveLog.info(TAG, "onStopMixing");
        working = false;
        privacyPaused = false;
        audioMuted = false;
        onModuleReleased();
    }

    @Override
    public void onMixingStarted(BaseMediaMixer mixer) {
        LiveLog.info(TAG, "onStartMixing");
    }

    /**
     * Non-null only after a start intent that carried a model config.
     */
    protected ModelConfigInfo getModelConfig() {
        return modelConfig;
    }
}
