/*
 * Records the screen and audio to a local video file, reporting its state through local
 * broadcasts. When capture starts, the size, output path and time limit are stored, and
 * createMixer builds a LocalMediaMixer fed by a SurfaceCapture and an AudioCapture. Once the video
 * producer is prepared, two self-rescheduling loops run on taskHandler: frameUpdateTask pulls
 * frames and enforces the time limit, and projectionCheckTask watches for stalled frames. Either
 * loop can broadcast ACTION_LOCAL_CAPTURE_BREAK and stop the service. The DurationTimer runs from
 * onMixingStarted until a stop callback.
 */
package com.tencent.liveassistant.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LocalCaptureActivity;
import com.tencent.liveassistant.capture.BaseMediaMixer;
import com.tencent.liveassistant.capture.CaptureProducer;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.media.AudioCapture;
import com.tencent.liveassistant.media.LocalMediaMixer;
import com.tencent.liveassistant.media.SurfaceCapture;
import com.tencent.liveassistant.util.CaptureStateListener;
import com.tencent.liveassistant.util.DurationTimer;
import com.tencent.liveassistant.widget.FloatWidgetManager;

import app.media.LiveLog;

import java.io.IOException;

public class LocalCaptureService extends BaseCaptureService implements DurationTimer.DurationListener {

    public static final String TAG = "LocalCaptureService";
    public static final String ACTION_MIXING_STOPPED = "ActionMixingStopped";
    public static final String ACTION_MIXING_STOPPED_BUT_NOT_START = "ActionMixingStoppedButNotStart";
    public static final String ACTION_LOCAL_CAPTURE_BREAK = "ActionLocalCaptureBreak";
    /**
     * Values for the KeyReason extra of ACTION_LOCAL_CAPTURE_BREAK: 1 when the time limit in
     * remainingTimeMs passes, 2 when frames stop arriving.
     */
    public static final int REASON_REMAIN_TIME_ARRIVED = 1;
    public static final int REASON_PROJECTION_BREAK = 2;

    private DurationTimer screenRecorder;
    private NotificationCompat.Builder notificationBuilder;
    private int captureX;  //录屏的屏幕参数
    private int captureY;

    private SurfaceCapture surfaceCapture;
    private AudioCapture audioCapture;

    private String videoPath;
    private long remainingTimeMs;         //录屏剩余时长

    private int frameIntervalMs = 20;     // 20ms = 50 frames per second
    private int projectionCheckIntervalMs = 1000;
    /**
     * A capture must run longer than breakCheckTimeoutMs before stalls are judged, and a stall
     * means no frame update for more than frameUpdateThresholdMs; the same 4000 ms also spaces the
     * warning toast from the break.
     */
    private final int breakCheckTimeoutMs = 10000;
    private final int frameUpdateThresholdMs = 4000;

    /**
     * Two-stage stall state: set when the warning toast is shown, cleared when frames resume or a
     * new video producer is prepared.
     */
    private boolean firstBreakCheckDone = false;
    private long firstBreakCheckTime = 0;
    /**
     * A no-arg Handler binds to the looper of the thread constructing the service, which for an
     * Android service is the main thread, so both loops and their toasts run there.
     */
    private Handler taskHandler = new Handler();

    private boolean projectionBreakHandled = false; //防止重复发送中断广播
    private CaptureStateListener captureListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself is the timer's DurationListener.
        screenRecorder = new DurationTimer(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("ACTION_SHOW_RECORD_WIDGET".equals(intent.getAction())) {
                // Clears any pending MSG_UPDATE_WIDGET first, so repeated requests leave one
                // delayed message that fires 1 s after the latest request.
                handler.removeMessages(MSG_UPDATE_WIDGET);
                FloatWidgetManager.getInstance().setCurrentType(2);
                handler.sendEmptyMessageDelayed(MSG_UPDATE_WIDGET, 1000L);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    void handleSetupError(String callFrom) {
        LiveLog.warn(TAG, "onMediaProjectionBreak callFrom = " + callFrom + " ,haveHandleProjectionBreak = " + projectionBreakHandled);
        if (!this.projectionBreakHandled) {
            this.projectionBreakHandled = true;
            Intent intent = new Intent(ACTION_LOCAL_CAPTURE_BREAK);
            intent.putExtra("KeyReason", REASON_PROJECTION_BREAK);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    protected BaseMediaMixer createMixer() {
        BaseMediaMixer mixer = null;
        try {
            ModelConfigInfo config = getModelConfig();
            if (config != null && config.localFrameRate > 0) {
                // Integer division: a localFrameRate of 30 gives 33 ms between frames; a missing
                // or non-positive rate keeps 20 ms.
                frameIntervalMs = 1000 / config.localFrameRate;
            }
            mixer = new LocalMediaMixer(videoPath);
            surfaceCapture = new SurfaceCapture(mixer, this, captureX, captureY, config);
            audioCapture = new AudioCapture(mixer, this, config);
        } catch (IOException ex) {
            LiveLog.i(TAG, "startCapture:", ex);
        }
        return mixer;
    }

    @Override
    protected Notification createNotification() {
        Intent it = new Intent(this, LocalCaptureActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);

        // The builder is kept so updateNotificationText can change the text later; the text starts
        // at zero elapsed time.
        notificationBuilder = new NotificationCompat.Builder(this, "channel_id_download")
                .setContentTitle(getString(R.string.screen_capture_started))
                .setContentText("00:00:00")
                .setContentIntent(pIntent)
                .setSmallIcon(R.drawable.icon);

        return notificationBuilder.build();
    }

    @Override
    protected Surface createSurface() {
        CaptureProducer videoProducer = this.videoProducer;
        if (videoProducer instanceof SurfaceCapture) {
            return ((SurfaceCapture) videoProducer).getSurface();
        }
        return null;
    }

    @Override
    protected void releaseSurface() {

    }

    @Override
    protected void releaseResources() {
        LiveLog.verbose(TAG, "onStopRecodingButMixerNotStart");
        screenRecorder.stop();
        Intent intent = new Intent(ACTION_MIXING_STOPPED_BUT_NOT_START);
        intent.putExtra("KeyVideoPath", videoPath);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onProducerPrepared(CaptureProducer cp)
    {
        super.onProducerPrepared(cp);
        if (CaptureProducer.CaptureSourceType.VIDEO_PRODUCER == cp.getSourceType()) {
            // Resets the break state so a new video producer starts a fresh check. Both loops then
            // run on taskHandler.
            this.firstBreakCheckDone = false;
            this.taskHandler.post(this.frameUpdateTask);
            taskHandler.post(this.projectionCheckTask);
        }
    }

    @Override
    public void onMixingStopped(BaseMediaMixer mixer) {
        super.onMixingStopped(mixer);
        LiveLog.debug(TAG, "onStopMixing");
        screenRecorder.stop();

        Intent intent = new Intent(ACTION_MIXING_STOPPED);
        intent.putExtra("KeyVideoPath", videoPath);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // Each capture is released once and nulled, so a later call skips it.
        if (null != this.surfaceCapture) {
            this.surfaceCapture.release();
            this.surfaceCapture = null;
        }
        if (null != this.audioCapture) {
            this.audioCapture.release();
            this.audioCapture = null;
        }
    }

    @Override
    protected void onCaptureStart(int width, int height, Intent param) {
        super.onCaptureStart(width, height, param);
        this.captureX = width;
        this.captureY = height;
        this.videoPath = param.getStringExtra("KeyVideoPath");
        // Seconds to milliseconds: KeyRemainSecs 600 gives 600000 ms. Without the extra the limit
        // is 0, so the first frame tick after any elapsed time stops the capture.
        this.remainingTimeMs = param.getLongExtra("KeyRemainSecs", 0) * 1000;
        if (null != this.captureListener) {
            this.captureListener.onCaptureStarted();
        }
        // Re-arms handleSetupError for this capture.
        this.projectionBreakHandled = false;
    }

    @Override
    public void updateNotificationText(long durationMs, String text) {
        if (notificationBuilder != null) {
            notificationBuilder.setContentText(text);
            showNotification(notificationBuilder.build());
        }
    }

    @Override
    public void onMixingStarted(BaseMediaMixer mixer) {
        super.onMixingStarted(mixer);
        // The timer shares getStartTime with the elapsed-time checks in both loops.
        screenRecorder.start(getStartTime());
    }

    /**
     * Asks the running service to stop by delivering ACTION_STOP_CAPTURE; a null context does
     * nothing.
     */
    public static void stopCapture(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LocalCaptureService.class);
            intent.setAction("ACTION_STOP_CAPTURE");
            context.startService(intent);
        }
    }

    /**
     * Detects a stalled screen capture: returns false only when frames have stayed stopped through
     * a second window, after broadcasting the break and stopping the service. Paused, missing or
     * idle producers always pass. Example with 1 s checks: a stall first seen at 15000 ms shows a
     * toast; checks at 16000 to 19000 pass since 4000 is not over 4000, and the check at 20000 ms
     * ends the capture.
     */
    private boolean setUpMediaProjection() {
        boolean isOk = true;
        if (null != this.videoProducer && !this.videoProducer.isPaused() && BaseCaptureService.isWorking()) {
            long curTime = SystemClock.uptimeMillis();
            long duration = curTime - BaseCaptureService.getStartTime();
            long frameUpdateSlot = this.videoProducer.getFrameUpdateSlot();
            if (duration > this.breakCheckTimeoutMs && frameUpdateSlot > this.frameUpdateThresholdMs) {
                LiveLog.debug(TAG, "checkProjectionOK frameUpdateSlot = " + frameUpdateSlot + ",getDuration = " + this.screenRecorder.getDuration() + ",duration = " + duration);
                if (!this.firstBreakCheckDone) {
                    Toast.makeText(getApplicationContext(), R.string.mediaprojection_maybe_break, Toast.LENGTH_LONG).show();
                    this.firstBreakCheckDone = true;
                    this.firstBreakCheckTime = curTime;
                    isOk = true;
                } else {
                    long secondCheckSlot = curTime - this.firstBreakCheckTime;
                    if (secondCheckSlot > this.frameUpdateThresholdMs) {
                        isOk = false;
                        LiveLog.warn(TAG, "checkProjectionOK secondCheckSlot = " + secondCheckSlot);
                        handleSetupError("TimeCheck");
                        stopService();
                    }
                }
            } else {
                // Frames are flowing again or the warm-up has not passed, so a later stall
                // restarts the two-stage check with a new toast.
                this.firstBreakCheckDone = false;
            }
        }
        return isOk;
    }

    /**
     * Enforces the time limit: once elapsed time since getStartTime exceeds remainingTimeMs,
     * broadcasts ACTION_LOCAL_CAPTURE_BREAK with reason 1, shows a toast, stops the service and
     * returns false so the frame loop ends.
     */
    private boolean setUpVirtualDisplay() {
        boolean isOk = true;
        long duraionMs = SystemClock.uptimeMillis() - BaseCaptureService.getStartTime();
        if (duraionMs > remainingTimeMs) {
            Intent intent = new Intent(LocalCaptureService.ACTION_LOCAL_CAPTURE_BREAK);
            intent.putExtra("KeyReason", REASON_REMAIN_TIME_ARRIVED);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            Toast.makeText(this.getApplicationContext(), R.string.remain_time_arrived, Toast.LENGTH_SHORT).show();
            isOk = false;
            stopService();
        }
        return isOk;
    }

    /**
     * Runs every projectionCheckIntervalMs and stops rescheduling once capture is not working or
     * the stall check fails.
     */
    private Runnable projectionCheckTask = new Runnable() {
        @Override
         public void run() {
            if (BaseCaptureService.isWorking() && setUpMediaProjection()) {
                taskHandler.postDelayed(projectionCheckTask, projectionCheckIntervalMs);
            }
        }
    };

    private Runnable frameUpdateTask = new Runnable() {
        @Override
        public void run() {
            // With no video producer the loop ends without rescheduling.
            if (null == LocalCaptureService.this.videoProducer) {
                return;
            }

            LocalCaptureService.this.videoProducer.updateFrame();
            if (null != LocalCaptureService.this.captureListener) {
                LocalCaptureService.this.captureListener.onFrameUpdate();
            }

            // Reschedules after frameIntervalMs only while capture works and the time limit is not
            // reached; the delay counts from the end of this run, so update work adds to the
            // interval.
            if (BaseCaptureService.isWorking() && LocalCaptureService.this.setUpVirtualDisplay()) {
                LocalCaptureService.this.taskHandler.postDelayed(LocalCaptureService.this.frameUpdateTask, (long)LocalCaptureService.this.frameIntervalMs);
            }
        }
    };
}
