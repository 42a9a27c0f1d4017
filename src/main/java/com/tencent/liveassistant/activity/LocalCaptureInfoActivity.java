/*
 * Lets the user pick portrait or landscape recording, checks the storage write permission and free
 * space, asks for screen projection, and then opens the capture screen and starts
 * LocalCaptureService. Control runs from onClick (through a permission request and
 * onRequestPermissionsResult when needed) to startCapture, then checkStorageAndStart, an optional
 * confirm dialog, grantProjectionPermission, and finally onProjectionGranted. startCapture and
 * checkStorageAndStart set captureFile and remainSeconds, and both are read again when the service
 * is started. The activity listens to its own views and to its dialog buttons.
 */
package com.tencent.liveassistant.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.service.BaseCaptureService;
import com.tencent.liveassistant.service.LocalCaptureService;
import com.tencent.liveassistant.storage.TimestampedStorageFile;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.BitrateCalculator;
import com.tencent.liveassistant.util.DialogUtil;
import com.tencent.liveassistant.util.StorageUtils;

import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Display local capture info. Select orientation, check the available storage, then start local capture.
 */
public class LocalCaptureInfoActivity extends BaseMediaProjectionActivity implements DialogInterface.OnClickListener {

    private static final String TAG = "LocalCaptureInfoActivity";

    /**
     * Recording is refused below this 600-second reserve, and the same reserve is taken off the
     * time passed to the service.
     */
    public static final long MIN_REMAIN_SECONDS = 60 * 10;
    /**
     * 1小时
     */
    public static final long HOUR_SECONDS = 60 * 60;
    /**
     * The pattern has only minutes and seconds; it is used only when under an hour remains, so no
     * hour field is needed.
     */
    public static final String TIME_FORMAT = "mm分ss秒";
    /**
     * 文件读写权限申请的请求值
     */
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 1000;


    /**
     * Set on click before any permission request, so the chosen orientation is still known when
     * startCapture runs after the permission result.
     */
    private boolean isPortrait;

    /**
     * 保存视频的临时文件
     */
    private File captureFile;

    /**
     * 剩余多少秒
     */
    private long remainSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_screen_capture);
        this.setTitle(R.string.screen_capture);
        // 绑定主要事件
        findViewById(R.id.btn_portrait_capture).setOnClickListener(this);
        findViewById(R.id.btn_landscape_capture).setOnClickListener(this);

        AssistantReportUtil.reportEvent(new ReportEvent("100070101"));
    }

    private void startCapture() {
        if (isPortrait) {
            AssistantReportUtil.reportEvent(new ReportEvent("100070103"));
        } else {
            AssistantReportUtil.reportEvent(new ReportEvent("100070102"));
        }
        ModelConfigInfo configInfo = getModelConfig();
        if (configInfo != null) {
            // The configured resolution is used as the height, and the width is derived from it;
            // the last argument of setProjectionSize is 1 for portrait and 0 for landscape.
            int resolution = configInfo.localResolution; //当前分辨率
            int width = ModelConfigInfo.getWidth(resolution);

            setProjectionSize(width, resolution, isPortrait ? 1 : 0);
            File file = getCaptureFile(Environment.DIRECTORY_MOVIES, ".mp4");
            // A null file stops the flow here with only a log entry, so no projection is
            // requested.
            if (file != null) {
                captureFile = file;
                checkStorageAndStart(captureFile, width, resolution);
            } else {
                LiveLog.warn(TAG, "This app has no permission of writing external storage!");
            }
        } else {
            // The model config is not loaded yet; the user is told to wait and can press again
            // later.
            Toast.makeText(getApplicationContext(), R.string.waiting_for_model_config, Toast.LENGTH_SHORT).show();
        }
    }

    private void startCaptureService(int resultCode, Intent resultData, int screenDensity, int width, int height) {
        Intent intent = new Intent(this, LocalCaptureService.class);
        intent.setAction("ACTION_START_CAPTURE");
        intent.putExtra("ResultCode", resultCode);
        intent.putExtra("ResultIntent", resultData);
        intent.putExtra("ScreenDensity", screenDensity);
        intent.putExtra("KeyVideoWidth", width);
        intent.putExtra("KeyVideoHeight", height);
        intent.putExtra("KeyVideoPath", captureFile.getPath());
        intent.putExtra("KeyModelConfig", getModelConfig());
        // Sends the time left after the reserve: for example, 3000 seconds of space gives 3000 −
        // 600 = 2400.
        intent.putExtra("KeyRemainSecs", remainSeconds - MIN_REMAIN_SECONDS);
        startService(intent);
    }

    @Override
    protected void onProjectionGranted(int resultCode, Intent resultData, int screenDensity, int width, int height) {
        // captureFile is set only when startCapture got a file, so without one neither the screen
        // nor the service starts.
        if (captureFile != null) {
            // The capture screen is opened before the service starts; both get the same size and
            // file path.
            startLocalCaptureActivity(width, height);
            startCaptureService(resultCode, resultData, screenDensity, width, height);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_occur), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_portrait_capture || id == R.id.btn_landscape_capture) {
            // Only one recording at a time: while the service is working, both buttons only show a
            // toast.
            if (!BaseCaptureService.isWorking()) {
                isPortrait = R.id.btn_portrait_capture == v.getId();
                // 进行权限校验
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
                } else {
                    startCapture();
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.capure_already_working, Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, is ignored, and neither the toast
        // nor the capture follows.
        if (grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {  // the permission is NOT granted
                if (REQUEST_CODE_STORAGE_PERMISSION == requestCode) {
                    Toast.makeText(getApplicationContext(), R.string.permission_grant_fail, Toast.LENGTH_SHORT).show();
                }
            } else {                                                     // the permission is Granted
                if (REQUEST_CODE_STORAGE_PERMISSION == requestCode) {
                    startCapture();
                }
            }
        }
    }

    private void checkStorageAndStart(File captureFile, int videoWidth, int videoHeight) {
        long availableStorage = StorageUtils.getAvailableSize(captureFile.getParentFile());
        ModelConfigInfo runningModelConfig = getModelConfig();
        int frameBitrate = BitrateCalculator.calculateBitrate(runningModelConfig.localBppFactor,
                runningModelConfig.localFrameRate, videoWidth, videoHeight);
        // Shifting right by 3 turns bits per second into bytes per second: a bitrate of 4,000,000
        // gives 500,000 bytes.
        int byteRate = frameBitrate >> 3;
        // A zero byte rate means invalid parameters, and it also keeps the division below from
        // dividing by zero.
        if (byteRate == 0) {
            Toast.makeText(getApplicationContext(), R.string.invalid_capture_params, Toast.LENGTH_SHORT).show();
        } else {
            // Example: 1,000,000,000 free bytes / 500,000 = 2000 seconds, which is between 600 and
            // 3600, so the confirm dialog is shown.
            remainSeconds = availableStorage / byteRate; // 剩余直播时长
            LiveLog.info(TAG, "You can still screen recording for " + remainSeconds + " seconds...");
            if (remainSeconds < MIN_REMAIN_SECONDS) {
                // The shortfall message shows the MB needed for the reserve: 500,000 × 600 / 1024
                // / 1024 = 286 after integer division.
                Toast.makeText(getApplicationContext(), getString(R.string.not_enough_storage, byteRate * MIN_REMAIN_SECONDS / 1024 / 1024), Toast.LENGTH_SHORT).show();
            } else if (remainSeconds < HOUR_SECONDS) {
                /* 低于1小时的可用时长 */
                SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT, Locale.CHINESE);
                /* 时间格式设置为GMT时区, 这样时间转换后为精确的分秒 */
                timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String tipsFormat = getString(R.string.available_storage);
                // Formatting seconds × 1000 as a GMT time gives a pure minutes-and-seconds value:
                // 2000 seconds shows as 33分20秒.
                String date = timeFormat.format(remainSeconds * 1000);
                String content = String.format(tipsFormat, date);
                Spannable sp = new SpannableString(content);
                int dateIndex = tipsFormat.indexOf("%1$s");
                // The red span starts where the placeholder sits in the template and covers 6
                // characters, the length of a formatted mm分ss秒 value.
                sp.setSpan(new ForegroundColorSpan(Color.RED), dateIndex, dateIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // This activity handles both buttons; onClick(DialogInterface, int) continues only
                // on the positive one.
                DialogUtil.createIntButtonDialog(this, getString(R.string.storage_confirm),
                        sp, R.string.cancel, R.string.go, this, this).show();
            } else {
                // An hour or more of space needs no confirmation and goes straight to the
                // projection request.
                grantProjectionPermission();
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button continues to the projection request. Any other button just closes the
        // dialog.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            grantProjectionPermission();
        }
    }

    private void startLocalCaptureActivity(int width, int height) {
        Intent intent = new Intent(this, LocalCaptureActivity.class);
        intent.putExtra("KeyVideoWidth", width);
        intent.putExtra("KeyVideoHeight", height);
        intent.putExtra("KeyVideoPath", captureFile.getPath());
        // Clearing the task means back from the capture screen does not return to this picker.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Nullable
    static File getCaptureFile(String directory, String suffix) {
        // Builds a timestamped file with the given suffix in the given public directory; a null
        // result means it could not be created, and callers treat that as missing write access.
        return new TimestampedStorageFile(directory, "QQLive", suffix).getFile();
    }
}
