/*
 * Tracks whether the app is in the foreground by counting started activities, and forwards every
 * Android activity lifecycle event to registered callbacks. The single instance from getInstance
 * must be attached to the Application before listeners are added or isForeground is called.
 * Attaching registers an ActivityLifecycleCallbacks whose methods call the private dispatch
 * methods. dispatchStarted and dispatchStopped update foregroundCount and fire ForegroundListener
 * events on the 0-to-1 and 1-to-0 transitions, except when the transition comes from a
 * configuration change. Each listener list is guarded by its own lock and copied into a reusable
 * array before each dispatch, so a listener may add or remove listeners while being notified.
 */
package com.tencent.liveassistant.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 监听应用进入前后台
 */
public class ActivityLifecycleMonitor {

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile ActivityLifecycleMonitor sInstance = null;

    private Application application;
    /**
     * Guarded by synchronizing on the list itself; dispatch iterates over a snapshot array instead
     * of this list.
     */
    private final ArrayList<ForegroundListener> foregroundListeners = new ArrayList<>();
    private final ArrayList<ActivityCallback> activityCallbacks = new ArrayList<>();
    /**
     * Cached array filled by snapshotForegroundListeners; it is reallocated only when its length
     * no longer equals the list size.
     */
    private ForegroundListener[] foregroundListenersSnapshot;
    private ActivityCallback[] activityCallbacksSnapshot;
    /**
     * Number of activities started but not yet stopped; any value above zero means the app is in
     * the foreground.
     */
    private int foregroundCount = 0;
    /**
     * Held weakly so that the monitor does not keep a finished activity in memory.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Set by dispatchStopped and read then cleared by the next dispatchStarted, so a config-change
     * stop/start pair is handled as one step.
     */
    private boolean changingConfigurations = false;

    private ActivityLifecycleMonitor() {
    }

    /**
     * 应用进入后台
     */
    private void notifyBackground() {
        ActivityLifecycleMonitor.ForegroundListener[] foregroundListeners = snapshotForegroundListeners();
        if (foregroundListeners != null) {
            for (ForegroundListener foregroundListener : foregroundListeners) {
                foregroundListener.onBackground(application);
            }
        }
    }

    private void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads from both creating an instance.
     */
    public static ActivityLifecycleMonitor getInstance() {
        if (sInstance == null) {
            synchronized (ActivityLifecycleMonitor.class) {
                if (sInstance == null) {
                    sInstance = new ActivityLifecycleMonitor();
                }
            }
        }
        return sInstance;
    }

    /**
     * Guards every public method except getCurrentActivity, so attach or attachIfSupported must
     * run first.
     */
    private void ensureAttached() {
        if (application == null) {
            throw new IllegalStateException("Application not attach to this manager.");
        }
    }

    /**
     * 注册生命周期管理
     */
    @TargetApi(14)
    private void registerLifecycleCallbacks() {
        // Each platform callback forwards straight to the matching dispatch method, which is where
        // foreground state and listener fan-out happen.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                dispatchCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchDestroyed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                dispatchPaused(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                dispatchResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                dispatchSaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                dispatchStarted(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                dispatchStopped(activity);
            }
        });
    }

    /**
     * Returns null when no callbacks are registered. Otherwise it copies the list into the cached
     * array; because that array's length equals the list size, toArray fills it and returns it.
     */
    private ActivityLifecycleMonitor.ActivityCallback[] snapshotActivityCallbacks() {
        ActivityLifecycleMonitor.ActivityCallback[] result = null;
        synchronized (activityCallbacks) {
            if (activityCallbacks.size() > 0) {
                if (activityCallbacksSnapshot == null
                        || activityCallbacksSnapshot.length != activityCallbacks.size()) {
                    activityCallbacksSnapshot = new ActivityLifecycleMonitor.ActivityCallback[
                            activityCallbacks.size()];
                }
                result = activityCallbacks.toArray(activityCallbacksSnapshot);
            }
        }
        return result;
    }

    private ForegroundListener[] snapshotForegroundListeners() {
        ForegroundListener[] result = null;
        synchronized (foregroundListeners) {
            if (foregroundListeners.size() > 0) {
                if (foregroundListenersSnapshot == null
                        || foregroundListenersSnapshot.length != foregroundListeners.size()) {
                    foregroundListenersSnapshot = new ForegroundListener[
                            foregroundListeners.size()];
                }
                result = foregroundListeners.toArray(foregroundListenersSnapshot);
            }
        }
        return result;
    }

    private void notifyForeground() {
        ForegroundListener[] foregroundListeners = snapshotForegroundListeners();
        if (foregroundListeners != null) {
            for (ForegroundListener foregroundListener : foregroundListeners) {
                foregroundListener.onForeground(application);
            }
        }
    }

    private void dispatchResumed(Activity activity) {
        ActivityLifecycleMonitor.ActivityCallback[] callbacks = snapshotActivityCallbacks();
        if (callbacks != null) {
            for (ActivityLifecycleMonitor.ActivityCallback callback : callbacks) {
                callback.onActivityResumed(activity);
            }
        }
    }

    /**
     * Registration happens on every call, so attaching twice delivers each lifecycle event twice.
     */
    @TargetApi(14)
    public void attach(Application application) {
        requireApplication(application);
        this.application = application;
        this.registerLifecycleCallbacks();
    }

    /**
     * On platforms below API 14 the application is still stored, so ensureAttached passes, but no
     * lifecycle events arrive and isForeground stays false.
     */
    public void attachIfSupported(Application application) {
        requireApplication(application);
        this.application = application;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerLifecycleCallbacks();
        }
    }

    /**
     * On API 11 and above this asks the activity directly; below that, any non-zero
     * changing-configurations mask counts as a change.
     */
    @SuppressLint("NewApi")
    private static boolean isChangingConfigurations(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return activity.isChangingConfigurations();
        } else {
            return activity.getChangingConfigurations() != 0;
        }
    }

    private void requireApplication(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("Cannot attach to null application.");
        }
    }

    /**
     * Returns null if no activity has started yet or if the last started one has been
     * garbage-collected.
     */
    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = currentActivity;
        return ref != null ? ref.get() : null;
    }

    /**
     * 判断app是否在前后台
     */
    public boolean isForeground() {
        // Throws IllegalStateException before attach; after attach it is true while at least one
        // activity is between onStart and onStop.
        ensureAttached();
        return foregroundCount > 0;
    }


    public void addForegroundListener(ForegroundListener foregroundListener) {
        ensureAttached();
        synchronized (foregroundListeners) {
            foregroundListeners.add(foregroundListener);
        }
    }

    /**
     * The current activity is updated before the count so that foreground listeners can already
     * read it. The flag must be read before it is reset.
     */
    private void dispatchStarted(Activity activity) {
        setCurrentActivity(activity);
        //根据activity状态，更新应用前后台切换状态
        updateForegroundCount(true, changingConfigurations);
        //更新状态后，将标志位复位
        changingConfigurations = false;
        ActivityLifecycleMonitor.ActivityCallback[] callbacks = snapshotActivityCallbacks();
        if (callbacks != null) {
            for (ActivityLifecycleMonitor.ActivityCallback callback : callbacks) {
                callback.onActivityStarted(activity);
            }
        }
    }

    private void dispatchStopped(Activity activity) {
        // Recorded before the count changes and kept until the next start, so the matching start
        // can also skip its foreground event.
        changingConfigurations = isChangingConfigurations(activity);

        //根据activity状态，更新应用前后台切换状态
        updateForegroundCount(false, changingConfigurations);
        ActivityLifecycleMonitor.ActivityCallback[] callbacks = snapshotActivityCallbacks();
        if (callbacks != null) {
            for (ActivityLifecycleMonitor.ActivityCallback callback : callbacks) {
                callback.onActivityStopped(activity);
            }
        }
    }

    public void removeForegroundListener(ForegroundListener foregroundListener) {
        ensureAttached();
        synchronized (foregroundListeners) {
            foregroundListeners.remove(foregroundListener);
        }
    }

    public void addActivityCallback(ActivityCallback callback) {
        ensureAttached();
        synchronized (activityCallbacks) {
            activityCallbacks.add(callback);
        }
    }

    public void removeActivityCallback(ActivityCallback callback) {
        ensureAttached();
        synchronized (activityCallbacks) {
            activityCallbacks.remove(callback);
        }
    }

    private void dispatchCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleMonitor.ActivityCallback[] callbacks = snapshotActivityCallbacks();
        if (callbacks != null) {
            for (ActivityLifecycleMonitor.ActivityCallback callback : callbacks) {
                callback.onActivityCreated(activity, savedInstanceState);
            }
        }
    }

    private void dispatchPaused(Activity activity) {
        ActivityLifecycleMonitor.ActivityCallback[] callbacks = snapshotActivityCallbacks();
        if (callbacks != null) {
            for (ActivityLifecycleMonitor.ActivityCallback callback : callbacks) {
                callback.onActivityPaused(activity);
            }
        }
    }

    private void dispatchDestroyed(Activity activity) {
        ActivityLifecycleMonitor.ActivityCallback[] callbacks = snapshotActivityCallbacks();
        if (callbacks != null) {
            for (ActivityLifecycleMonitor.ActivityCallback callback : callbacks) {
                callback.onActivityDestroyed(activity);
            }
        }
    }

    private void dispatchSaveInstanceState(Activity activity, Bundle outState) {
        ActivityLifecycleMonitor.ActivityCallback[] callbacks = snapshotActivityCallbacks();
        if (callbacks != null) {
            for (ActivityLifecycleMonitor.ActivityCallback callback : callbacks) {
                callback.onActivitySaveInstanceState(activity, outState);
            }
        }
    }

    /**
     * 更新前后台状态
     */
    private void updateForegroundCount(boolean started, boolean changingConfigurations) {
        // Rotation example: stop with the flag true moves the count from 1 to 0 with no background
        // event; the new instance's start moves it from 0 to 1 with no foreground event.
        if (started) {
            // Post-increment compares the old value, so only the move from 0 to 1 can fire
            // onForeground.
            if (foregroundCount++ == 0) {
                if (!changingConfigurations) {
                    notifyForeground();
                }
            }
        } else {
            // Pre-decrement compares the new value, so only the move from 1 to 0 can fire
            // onBackground.
            if (--foregroundCount == 0) {
                if (!changingConfigurations) {
                    notifyBackground();
                }
            }
        }
    }

    /**
     * Receives the attached Application on each foreground or background transition.
     */
    public interface ForegroundListener {

        void onForeground(Application app);

        void onBackground(Application app);
    }

    /**
     * Mirrors the platform lifecycle callbacks; each method is called once per event for every
     * callback registered at that moment.
     */
    public interface ActivityCallback {

        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        void onActivityStarted(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivitySaveInstanceState(Activity activity, Bundle outState);

        void onActivityDestroyed(Activity activity);
    }
}
