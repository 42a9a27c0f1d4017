/*
 * A camera live screen fixed to landscape, reusing LiveCameraActivity with two inherited fields
 * preset.
 */
package com.tencent.liveassistant.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import app.media.LiveLog;

public class LandLiveCameraActivity extends LiveCameraActivity {

    private static final String TAG = "LandLiveCameraActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LiveLog.info(TAG, "onCreate");
        // Assigned before super.onCreate, so the inherited onCreate already sees the landscape
        // values.
        isLandscape = true;
        homeOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        super.onCreate(savedInstanceState);
    }

}
