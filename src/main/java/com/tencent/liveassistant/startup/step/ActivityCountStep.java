/*
 * Startup step that counts visible activities by registering lifecycle callbacks on the
 * application. Each onActivityStarted adds one, each onActivityStopped subtracts one, and
 * isInBackground reports true when the count is zero. Only starts and stops after doStep registers
 * the callbacks are counted, and the count is zero before registration, so isInBackground is true
 * then as well.
 */
package com.tencent.liveassistant.startup.step;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.media.LiveLog;

public class ActivityCountStep extends Step {


    Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            mActiveActivityCount++;
            // TAG here is Step.TAG, "Step", because this class declares none.
            LiveLog.debug(TAG, "onActivityStarted, mActiveActivityCount=", mActiveActivityCount, ", activity=", activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            mActiveActivityCount--;
            LiveLog.debug(TAG, "onActivityStopped, mActiveActivityCount=", mActiveActivityCount, ", activity=", activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }


        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * The count is static, so it is shared by every instance and isInBackground can read it
     * without a reference to the step.
     */
    private static volatile int mActiveActivityCount = 0;

    public static boolean isInBackground() {
        return mActiveActivityCount == 0;
    }

    @Override
    protected boolean doStep() {
        getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
        return true;
    }

}
