/*
 * Serves as the common activity base: it logs each lifecycle step, keeps paused and stopped flags,
 * and relays start, resume, pause, stop, destroy and activity-result events to the registered
 * ActivityCallback listeners in the order they were added. onCreate also registers a one-shot idle
 * handler on the main thread's queue that calls the onMainIdle hook, and onDestroy removes it. A
 * subclass turns on fling gestures by overriding isFlingEnabled; onCreate then builds a
 * FlingGestureHandler, which onStart starts and binds. Back key, finish, content-view and
 * activity-launch calls go through overridable methods, and failures in state saving and activity
 * launch are logged instead of thrown.
 */
package com.tencent.qgame.presentation.widget.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qgame.presentation.widget.fling.FlingGestureController;
import com.tencent.qgame.presentation.widget.fling.FlingGestureHandler;

import app.permission.request.PermissionHelper;
import app.util.ActivityCallback;
import app.util.SinkLogger;
import app.popup.binding.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity {

    public static final int NO_VALUE = -1;
    public static final int NO_FLAGS = 0;
    public static final int REQUEST_CODE = 100;

    public static final String TAG = "BaseActivity";
    public f.a.u0.b_2 disposables = new f.a.u0.b_2();
    /**
     * Holds the Bundle passed to onCreate. It is assigned before super.onCreate so it is already
     * set during the superclass call, and it is null on a fresh launch.
     */
    public Bundle savedState;
    /**
     * Points to this activity from onCreate until onDestroy clears it, so code that reads it after
     * destruction gets null.
     */
    protected Context activity;
    /**
     * Created only in onCreate and only when isFlingEnabled returns true; otherwise it stays null.
     */
    protected FlingGestureController flingHelper;
    /**
     * onStart clears both flags; onPause sets paused and onStop sets stopped.
     */
    protected boolean stopped = false;
    protected boolean paused = false;

    /**
     * Kept so that onDestroy can remove the handler if it has not run yet.
     */
    private MessageQueue.IdleHandler idleHandler;
    /**
     * Listeners in insertion order, with no duplicates or nulls because addLifeCycleListener
     * enforces that; onDestroy clears it.
     */
    private List<ActivityCallback> lifeCycleListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        this.activity = this;
        if (isFlingEnabled()) {
            flingHelper = new FlingGestureHandler(this);
        }
        // Any listener added before this point is sent onStart here as well as from onStart.
        for (ActivityCallback callback : lifeCycleListeners) {
            callback.onStart();
        }
        registerIdleHandler();
    }

    private void registerIdleHandler() {
        try {
            idleHandler = new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    SinkLogger.info(TAG, "start initMidasPay=" + Thread.currentThread().getName());
                    onMainIdle();
                    // Returning false tells the MessageQueue to drop this handler after one run,
                    // so onMainIdle fires once per onCreate.
                    return false;
                }
            };
            // Looper.myQueue is the calling thread's queue, and onCreate runs on the main thread.
            Looper.myQueue().addIdleHandler(idleHandler);
        } catch (Throwable e) {
            SinkLogger.error(TAG, "main idle handler exception=" + e.getMessage());
        }
    }

    /**
     * Hook for subclasses, called once the main queue first goes idle after onCreate; empty by
     * default.
     */
    protected void onMainIdle() {

    }

    /**
     * Read in both onCreate and onStart; overriding it to return true is the only way flingHelper
     * gets created.
     */
    public boolean isFlingEnabled() {
        return false;
    }

    @Override
    protected void onStart() {
        SinkLogger.info(TAG, "##@baseActivity onStart className=" + getClass().getSimpleName());
        super.onStart();
        stopped = false;
        paused = false;
        if (isFlingEnabled() && flingHelper != null) {
            flingHelper.onActivityStart();
            bindFlingGesture();
        }
        for (ActivityCallback callback : lifeCycleListeners) {
            callback.onStart();
        }
    }

    public void bindFlingGesture() {
        // Only a FlingGestureHandler can be set as the layout's fling listener, so other
        // FlingGestureController types are left unbound.
        if (flingHelper instanceof FlingGestureHandler) {
            flingHelper.flingLayout.setOnFlingGesture((FlingGestureHandler) flingHelper);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SinkLogger.info(TAG, "baseActivity onResume className=" + getClass().getSimpleName());
        for (ActivityCallback callback : lifeCycleListeners) {
            callback.onResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SinkLogger.info(TAG, "baseActivity onNewIntent className=" + getClass().getSimpleName());
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        SinkLogger.info(TAG, "##@baseActivity onPause className=" + getClass().getSimpleName());
        super.onPause();
        paused = true;
        for (ActivityCallback callback : lifeCycleListeners) {
            callback.onPause();
        }
    }

    @Override
    protected void onStop() {
        SinkLogger.info(TAG, "##@baseActivity onStop className=" + getClass().getSimpleName());
        super.onStop();
        stopped = true;
        for (ActivityCallback callback : lifeCycleListeners) {
            callback.onStop();
        }
    }

    /**
     * Does nothing when no fling helper was created.
     */
    public void releaseFling() {
        if (flingHelper != null) {
            flingHelper.release();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    protected void onDestroy() {
        SinkLogger.info(TAG, "##@baseActivity onDestroy className=" + getClass().getSimpleName() + ",this=" + this);
        disposables.a();
        activity = null;
        for (ActivityCallback callback : lifeCycleListeners) {
            callback.onDestroy();
        }
        // Clearing after the dispatch means each listener gets onDestroy once and gets no events
        // afterwards.
        lifeCycleListeners.clear();
        // The handler may already have run and removed itself; removing an absent handler leaves
        // the queue unchanged.
        if (null != idleHandler) {
            Looper.myQueue().removeIdleHandler(idleHandler);
        }
        super.onDestroy();
    }

    public int getTitleBarHeight() {
        // Converts the title_bar_height dimension resource to whole pixels for the current display
        // density.
        return getResources().getDimensionPixelSize(ResourceIds.dimen.title_bar_height);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityCallback callback : lifeCycleListeners) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public SharedPreferences getPreferencesByName(String name, int mode) {
        return super.getSharedPreferences(name, mode);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences(name, mode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled: repeat count zero, compared
        // through NO_FLAGS. It finishes the activity and consumes the event, while auto-repeated
        // events go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == NO_FLAGS) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root's layout_ attributes. The view then goes
        // through setContentView(View), so a subclass override of that method also handles this
        // path.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The params are attached to the view itself before it is passed on, so the
        // single-argument overload, or a subclass override of it, installs it.
        view.setLayoutParams(params);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // A null view is ignored and the current content stays as it is.
        if (view == null) {
            return;
        }
        super.setContentView(view);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An exception from the superclass save is logged and swallowed, so the activity keeps
        // running and outState holds whatever was written before the failure.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            SinkLogger.error(TAG, "onSaveInstanceState error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        SinkLogger.error(TAG, "onTrimMemory level=" + level);
        super.onTrimMemory(level);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限请求结果回调
        PermissionHelper.dispatchResult(requestCode,permissions,grantResults);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            // A launch failure, for example when no activity matches the intent, is only logged;
            // the caller gets no exception.
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            SinkLogger.error(TAG, "startActivityForResult error:" + e.getMessage());
        }
    }

    /**
     * Ends the activity through Activity.finish directly. finish delegates here, so overriding
     * finishActivity changes both paths.
     */
    public void finishActivity(){
        super.finish();
    }

    @Override
    public void finish(){
        finishActivity();
    }
    /**
     * Null and already-registered callbacks are ignored, so each listener is told of each event
     * once.
     */
    public void addLifeCycleListener(ActivityCallback callback) {
        SinkLogger.info(TAG, "addActivityLifeCycleListener " + callback);
        if (callback != null) {
            if (!lifeCycleListeners.contains(callback)) {
                lifeCycleListeners.add(callback);
            }
        }
    }

    /**
     * Null or unregistered callbacks leave the list unchanged.
     */
    public void removeLifeCycleListener(ActivityCallback callback) {
        SinkLogger.info(TAG, "removeActivityLifeCycleListener " + callback);
        if (callback != null) {
            lifeCycleListeners.remove(callback);
        }
    }
}
