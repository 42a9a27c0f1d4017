package com.tencent.liveassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.data.ModelConfigLoader;

import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;

/**
 * Activity which requests MediaProjection permission
 */
abstract public class BaseMediaProjectionActivity extends TitleBarActivity {
    private static final String TAG = "BaseMediaProjectionActivity";

    protected int mScreenDensity;
    /**
     * onActivityResult matches on 31, so subclasses starting other activities for a result must
     * use a different code.
     */
    protected static final int REQUEST_CODE_PROJECTION = 31;

    private int mProjectionWidth;
    private int mProjectionHeight;
    // orientation passed to setProjectionSize
    private int mOrientation = Configuration.ORIENTATION_UNDEFINED;
    // live model config info
    private ModelConfigInfo mModelConfig;

    /**
     * mModelConfig stays null until loading succeeds, and stays null on error, so getModelConfig
     * can return null.
     */
    private ModelConfigLoader.ConfigLoadListener mConfigLoadListener = new ModelConfigLoader.ConfigLoadListener() {
        @Override
        public void onError(String errorMsg) {
            LiveLog.info(TAG, "Model config load failed!");
        }

        @Override
        public void onLoaded(ModelConfigInfo info) {
            mModelConfig = info;
            LiveLog.info(TAG, "Model config load succeed!");
        }
    };

    public ModelConfigInfo getModelConfig() {
        return mModelConfig;
    }

    protected int getOrientation() {
        return mOrientation;
    }

    /**
     * start activity for result to grant screenshot permission
     */
    void grantProjectionPermission() {
        // Both sides must be positive, which only setProjectionSize with positive values provides.
        if (mProjectionWidth <= 0 || mProjectionHeight <= 0) {
            throw new RuntimeException("Please call setProjectionSize at first!");
        }

        MediaProjectionManager mProjectionManager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // If the intent cannot be created or started, a toast is shown and no result will arrive.
        try {
            Intent intent = mProjectionManager.createScreenCaptureIntent();
            startActivityForResult(intent, REQUEST_CODE_PROJECTION);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.device_incompatible,
                    Toast.LENGTH_SHORT).show();
            LiveLog.info(TAG, "grantProjectionPermission exception", e);
        }
    }

    /**
     * set projection size, must be called before {@link #grantProjectionPermission()}
     *
     * @param width screen width
     * @param height screen height
     * @param orientation device's orientation
     */
    public void setProjectionSize(int width, int height, int orientation) {
        mOrientation = orientation;
        boolean isPortrait = (Configuration.ORIENTATION_PORTRAIT == orientation);
        // ensure projection width & height matches orientations
        mProjectionWidth = isPortrait ? Math.min(width, height) : Math.max(width, height);
        mProjectionHeight = isPortrait ? Math.max(width, height) : Math.min(width, height);
    }

    /**
     * receive grant result of MediaProjection
     * once granted, pass the result to {@link #onProjectionGranted(int, Intent, int, int, int)}
     *
     * @param requestCode request code of started activity
     * @param resultCode result code returned by started activity
     * @param data intent received by started activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored here. A denial reports an event and never reaches
        // onProjectionGranted.
        if (REQUEST_CODE_PROJECTION == requestCode) {
            if (resultCode != RESULT_OK) {
                AssistantReportUtil.reportEvent(new ReportEvent("100030110"));
                return;
            }

            onProjectionGranted(resultCode, data, mScreenDensity, mProjectionWidth, mProjectionHeight);
            AssistantReportUtil.reportEvent(new ReportEvent("100030109"));
        }
    }

    /**
     * be invoked by {@link #onActivityResult(int, int, Intent)}
     *
     * @param resultCode result code of started activity
     * @param data intent received by started activity
     * @param screenDensity device screen dpi
     * @param projectionWidth projection width
     * @param projectionHeight projection height
     */
    abstract protected void onProjectionGranted(int resultCode, Intent data, int screenDensity,
            int projectionWidth, int projectionHeight);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Read in onCreate; before it runs, mScreenDensity is 0.
        mScreenDensity = metrics.densityDpi;

        // load model config
        ModelConfigLoader.INSTANCE.loadModelConfig(mConfigLoadListener);
    }

}
