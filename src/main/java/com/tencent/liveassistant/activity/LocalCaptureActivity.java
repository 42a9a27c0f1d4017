/*
 * Runs the screen shown while a local screen recording is in progress: it shows the elapsed time,
 * a camera-preview toggle and a stop button, and it reacts to local broadcasts from the capture
 * service. onCreate reads the video size from the launching intent, fixes the orientation from
 * that size, shows the record widget and asks LocalCaptureService to show it too. onResume resumes
 * the duration timer and registers the receiver, onPause pauses the timer, and onDestroy
 * unregisters the receiver. Stopping goes through a confirm dialog, a waiting dialog and
 * stopCapture. The activity then stays open until a mixing broadcast sends it to the preview
 * screen or the main screen.
 */
package com.tencent.liveassistant.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.CameraEvent;
import com.tencent.liveassistant.service.BaseCaptureService;
import com.tencent.liveassistant.service.LocalCaptureService;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import com.tencent.liveassistant.util.DurationTimer;
import app.util.EmptyUtil;
import com.tencent.liveassistant.widget.CameraPreviewWidget;
import com.tencent.liveassistant.widget.CustomDialog;
import com.tencent.liveassistant.widget.FloatWidgetManager;
import com.tencent.liveassistant.widget.RecordWidget;

import app.util.EventBus;
import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;

import io.reactivex.functions.Consumer;

/**
 * Acts as the DurationTimer listener so that each tick lands in updateNotificationText, which
 * keeps the on-screen duration in step with the service.
 */
public class LocalCaptureActivity extends TitleBarActivity implements DurationTimer.DurationListener {

    private static final String TAG = "LocalCaptureActivity";

    /**
     * 默认的视频采集的宽度(像素)
     */
    public static final int DEFAULT_VIDEO_WIDTH = 1280;

    /**
     * 默认的视频采集的高度(像素)
     */
    public static final int DEFAULT_VIDEO_HEIGHT = 720;

    /**
     * 摄像头按钮两次点击的最小间隔(毫秒)
     */
    private static final long CAMERA_CLICK_INTERVAL = 1000L;

    /**
     * Handles the four actions registered in onResume; most branches first dismiss the saving
     * dialog if it is showing, so it does not outlive the activity.
     */
    private BroadcastReceiver mixingStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                LiveLog.info(TAG, "onReceive action: " + action);
                // Mixing finished: the saved file path and this activity's width and height go to
                // the preview screen, and NEW_TASK|CLEAR_TASK clears the task so back does not
                // return to the finished recording.
                if ("ActionMixingStopped".equals(action)) {
                    if (stopDialog != null && stopDialog.isShowing()) {
                        stopDialog.dismiss();
                    }
                    //Get the mixing video path
                    String filePath = intent.getStringExtra("KeyVideoPath");
                    //jump to VideoRecordPreviewActivity with the mixing video
                    Intent newIntent = new Intent(LocalCaptureActivity.this, VideoRecordPreviewActivity.class);
                    newIntent.putExtra("KeyVideoPath", filePath);
                    newIntent.putExtra("KeyVideoWidth", videoWidth);
                    newIntent.putExtra("KeyVideoHeight", videoHeight);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    LocalCaptureActivity.this.startActivity(newIntent);
                    LocalCaptureActivity.this.finish();
                } else if ("ActionMixingStoppedButNotStart".equals(action)) {
                    if (stopDialog != null && stopDialog.isShowing()) {
                        stopDialog.dismiss();
                    }
                    Intent newIntent = new Intent(LocalCaptureActivity.this, MainActivity.class);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    LocalCaptureActivity.this.startActivity(newIntent);
                    LocalCaptureActivity.this.finish();
                } else if ("ActionLocalCaptureBreak".equals(action)) {
                    // A missing extra reads as 0; reason 0 matches neither branch below, so the
                    // broadcast is ignored.
                    int reason = intent.getIntExtra("KeyReason", 0);
                    // 2: REMAIN_PROJECTION_BREAK
                    if (reason == 2) {
                        LiveLog.debug(TAG, "REMAIN_PROJECTION_BREAK start main");
                        DialogUtil.showProjectionBreakDialog(LocalCaptureActivity.this, "local Rec", true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LocalCaptureActivity.this.finish();
                            }
                        });
                    }
                    // For reason 2, stopCapture runs right after the dialog is shown, not when its
                    // button is pressed; reason 1 stops capture without any dialog.
                    if (reason == 1 || reason == 2) {
                        stopCapture();
                    }
                } else if ("ActionCaptureServiceDestroy".equals(action)) {
                    if (stopDialog != null && stopDialog.isShowing()) {
                        stopDialog.dismiss();
                    }
                    // An error code of 0, or a missing extra, is treated as a normal service
                    // shutdown: only the saving dialog is dismissed.
                    int errorCode = intent.getIntExtra("KeyErrorCode", 0);
                    if (errorCode != 0) {
                        String errorMsg = intent.getStringExtra("KeyRetMsg");
                        CustomDialog customDialog =
                                DialogUtil.createIntButtonDialog(LocalCaptureActivity.this, "", errorMsg, R.string.cancel, R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Leaving through this button clears nothing itself, so
                                        // the activity is finished explicitly after the main
                                        // screen starts.
                                        ActivityUtils.startMainActivity(LocalCaptureActivity.this);
                                        LocalCaptureActivity.this.finish();
                                    }
                                }, null);
                        customDialog.useSingleButton();
                        customDialog.show();
                    }
                }

            }
        }
    };

    /**
     * Starts true on a fresh launch; it becomes false only when onCreate gets a bundle written by
     * onSaveInstanceState, meaning the activity was recreated.
     */
    private boolean isFirstEntry = true;

    private static final String KEY_ENTER_AGAIN = "EnterAgain";

    private TextView captureDurationText;

    private ImageButton cameraButton;

    private TextView cameraStateText;

    /**
     * videoHeight and videoWidth come from the launching intent and are passed on unchanged to the
     * preview screen.
     */
    private int videoHeight;

    private int videoWidth;

    private DurationTimer recordTimer;

    /**
     * 当停止采集的时候的时候显示
     */
    private Dialog stopDialog;

    /**
     * Updated on every camera press, even an ignored one, so taps closer than one second apart
     * keep being ignored.
     */
    private long lastCameraClickTime;

    private RecordWidget recordWidget;

    /**
     * 根据摄像头是否开启刷新按钮状态
     */
    private void createTitleBarArgs(boolean isCameraOn) {
        if (!isCameraOn) {
            cameraButton.setBackgroundResource(R.drawable.bg_circle_btn);
            cameraButton.setImageResource(R.drawable.icon_local_open_camera);
            cameraStateText.setText(R.string.open_camera);
        } else {
            cameraButton.setBackgroundResource(R.drawable.bg_circle_highlight_btn);
            cameraButton.setImageResource(R.drawable.icon_local_close_camera);
            cameraStateText.setText(R.string.close_camera);
        }
    }

    /**
     * Stops current capture, or goes back to the main page if the service is no longer working
     */
    private void stopCapture() {
        // When the service is running, stopping it only starts the save; the activity waits for a
        // mixing broadcast. When it is not running, no broadcast will come, so the main screen is
        // opened at once.
        if (BaseCaptureService.isWorking()) {
            LocalCaptureService.stopCapture(this);
            CameraPreviewWidget.hideWidget();
            LiveLog.info(TAG, "stopCapture, waiting for save file...");
        } else {
            LiveLog.warn(TAG, "stopCapture Local capture service stopped unexpected!");
            //start main
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.handleBackPressed(this);
    }

    @Override
    protected void onBackButtonClick(@NonNull View v) {
        Intent backHome = new Intent(Intent.ACTION_MAIN);
        backHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        backHome.addCategory(Intent.CATEGORY_HOME);
        startActivity(backHome);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_stop_capture) {
            AssistantReportUtil.reportEvent(new ReportEvent("100080104"));
            DialogUtil.createIntButtonDialog(this, "", getResources().getString(R.string.confirm_stop_capture), R.string.cancel,
                    R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The waiting dialog is created once and reused by later stops;
                            // showing it is wrapped in try so a failure to show cannot block
                            // stopCapture.
                            if (stopDialog == null) {
                                stopDialog = DialogUtil.createWaitingDialog(LocalCaptureActivity.this, LocalCaptureActivity.this.getString(R.string.video_saving));
                            }
                            try {
                                stopDialog.show();
                            } catch (Exception e) {
                                LiveLog.info(TAG, "show stop dialog error", e);
                            }
                            stopCapture();

                            ReportEvent reportEvent = new ReportEvent("100080105");
                            // Reports the number of recorded seconds counted by recordTimer when
                            // the stop was confirmed.
                            reportEvent.params[0] = String.valueOf(recordTimer.getSecondCount());
                            AssistantReportUtil.reportEvent(reportEvent);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AssistantReportUtil.reportEvent(new ReportEvent("100080106"));
                        }
                    }).show();
        } else if (id == R.id.btn_camera) {
            // Debounce example: presses at 0 ms, 500 ms and 1600 ms toggle, skip (500 < 1000) and
            // toggle (1600 − 500 = 1100 ≥ 1000).
            if (System.currentTimeMillis() - lastCameraClickTime >= CAMERA_CLICK_INTERVAL) {
                CameraPreviewWidget.toggleWidget();
            }
            lastCameraClickTime = System.currentTimeMillis();
        } else {
            super.onClick(v);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved bundle exists only after recreation; the KEY_ENTER_AGAIN flag written in
        // onSaveInstanceState marks this as a repeat entry.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(KEY_ENTER_AGAIN)) {
                isFirstEntry = false;
                LiveLog.info(TAG, "Enter again");
            }
        } else {
            LiveLog.info(TAG, "Enter first time");
        }
        setContentView(R.layout.activity_local_capture);
        this.setTitle(R.string.screen_capture);

        recordTimer = new DurationTimer(this, "HH:mm:ss");

        captureDurationText = findViewById(R.id.capture_duration);
        //get parameters from intent
        Intent intent = getIntent();
        // Without extras the size is 1280×720, which gives landscape below.
        videoWidth = intent.getIntExtra("KeyVideoWidth", DEFAULT_VIDEO_WIDTH);
        videoHeight = intent.getIntExtra("KeyVideoHeight", DEFAULT_VIDEO_HEIGHT);

        // Only a strictly taller size gives portrait; an equal width and height falls back to
        // landscape.
        setRequestedOrientation(videoHeight > videoWidth ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        findViewById(R.id.btn_stop_capture).setOnClickListener(this);

        cameraButton = findViewById(R.id.btn_camera);
        cameraStateText = findViewById(R.id.camera_state);
        createTitleBarArgs(CameraPreviewWidget.isWidgetShown());
        cameraButton.setOnClickListener(this);

        // The returned widget is kept so onResume can refresh it.
        recordWidget = (RecordWidget) FloatWidgetManager.getInstance().showWidget(2, null);
        Intent serviceIntent = new Intent(this, LocalCaptureService.class);
        serviceIntent.setAction("ACTION_SHOW_RECORD_WIDGET");
        startService(serviceIntent);

        // listen camera state event
        mDisposables.add(EventBus.getInstance().observe(CameraEvent.class).subscribe(new Consumer<CameraEvent>() {
            @Override
            public void accept(CameraEvent cameraEvent) {
                createTitleBarArgs(cameraEvent.previewOpen);
            }
        }));

        AssistantReportUtil.reportEvent(new ReportEvent("100080101"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after unregistering makes a repeated call do nothing.
        if (mixingStopReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mixingStopReceiver);
            mixingStopReceiver = null;
            LiveLog.info(TAG, "Mixing stop broadcast receiver unregister");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        recordTimer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveLog.info(TAG, "isWorking = " + BaseCaptureService.isWorking());
        //service not working and enter again, we need jump to MainActivity
        if (!isFirstEntry && !BaseCaptureService.isWorking()) {
            LiveLog.info(TAG, "Enter again, and service was dead");
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            //first entry or service still working
            recordTimer.resume();
            if (recordWidget != null) {
                recordWidget.refresh();
            }
            IntentFilter filter = new IntentFilter("ActionMixingStopped");
            filter.addAction("ActionMixingStoppedButNotStart");
            filter.addAction("ActionLocalCaptureBreak");
            filter.addAction("ActionCaptureServiceDestroy");
            // Unregistering first means repeated onResume calls never leave the receiver
            // registered twice.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mixingStopReceiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(mixingStopReceiver, filter);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks every saved state so that a later onCreate knows it is a re-entry.
        outState.putBoolean(KEY_ENTER_AGAIN, true);
    }

    @Override
    public void updateNotificationText(long secondCount, String formattedDuration) {
        // Moves the timer's start to the service's start time, so the display counts from when
        // capture really began, including time spent paused or recreated; a start time of 0 is
        // skipped.
        if (BaseCaptureService.isWorking()
                && BaseCaptureService.getStartTime() != 0) {
            recordTimer.setStartTime(BaseCaptureService.getStartTime());
        }
        // A null or empty string leaves the last shown duration in place.
        if (!EmptyUtil.isNullOrNullString(formattedDuration)) {
            captureDurationText.setText(formattedDuration);
        }
    }
}
