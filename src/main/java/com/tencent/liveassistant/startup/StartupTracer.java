/*
 * Wraps one shared TimeTrace, looked up by the "Startup" tag, so that startup phases can be timed
 * by name. traceStart and traceStartWithDetail record a point and print it to logcat with the
 * current process name, but only when recordPoint returns one. traceEnd only marks the point and
 * prints nothing. Step.execute2 calls traceEnd before a step's work and traceStart after it,
 * passing the step's name both times.
 */
package com.tencent.liveassistant.startup;

import android.util.Log;

import com.tencent.liveassistant.LiveAssistantApplication;

import app.util.NetworkUtils;
import app.util.TimeTrace;

public class StartupTracer {
    public static final String TAG = "Startup";

    public static final String STEP_APPLICATION_CREATED = "onApplicationCreated";
    public static final String STEP_APPLICATION_LOAD_DEX = "onApplicationLoadDex";
    public static final String STEP_SPLASH_START = "onSplashStart";
    public static final String STEP_LOGIN_START="onLoginStart";
    public static final String STEP_MAIN_START="onMainStart";


    public static void traceStart(String step) {
        TimeTrace.TimePoint timePoint = TimeTrace.getInstance(TAG).recordPoint(step);
        if (timePoint != null) {
            // Reading the process name goes through LiveAssistantApplication.getInstance(), so
            // this logging depends on the application instance.
            Log.d(TAG, "processName:" + NetworkUtils.getProcessName(LiveAssistantApplication.getInstance().getApplicationContext()) + "," + timePoint.toString());
        }
    }

    public static void traceEnd(String step) {
        TimeTrace.getInstance(TAG).markPoint(step);
    }

    public static void traceStartWithDetail(String step,String detail){
        TimeTrace.TimePoint timePoint = TimeTrace.getInstance(TAG).recordPoint(step,detail);
        if (timePoint != null) {
            Log.d(TAG, "processName:" + NetworkUtils.getProcessName(LiveAssistantApplication.getInstance().getApplicationContext()) + "," + timePoint.toString());
        }
    }

}
