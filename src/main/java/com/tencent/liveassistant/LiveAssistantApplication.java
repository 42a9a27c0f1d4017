/*
 * Process-wide Android application object that, in onCreate, records itself as the singleton,
 * chooses a startup director from the current process name, measures the real screen size and
 * installs a global RxJava error handler. Once the license has been accepted, it runs the
 * director's startup steps and reports how long startup took. The screen getters read the width
 * and height captured in onCreate, so they are only meaningful after it has run. Server time is
 * kept as a base value plus monotonic elapsed time. Static fields (instance, handler, director)
 * are shared by every caller in the process.
 */
package com.tencent.liveassistant;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.WindowManager;

import com.tencent.liveassistant.common.ActivityLifecycleMonitor;
import com.tencent.liveassistant.common.PrivacyHelper;
import com.tencent.liveassistant.startup.StartupTracer;
import com.tencent.liveassistant.startup.director.DefaultStartupDirector;
import com.tencent.liveassistant.startup.director.MainStartupDirector;
import com.tencent.liveassistant.startup.director.StartupDirector;
import com.tencent.liveassistant.startup.director.WebStartupDirector;
import com.tencent.liveassistant.startup.director.WnsStartupDirector;
import com.tencent.liveassistant.startup.step.ActivityCountStep;
import com.tencent.liveassistant.app.analytics.EmptyEventTracker;
import com.tencent.liveassistant.config.ServerSwitchManager;
import com.tencent.liveassistant.data.QLiveEntityManagerFactory;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.qgame.component.db.EntityManagerFactory;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.util.NetworkUtils;
import app.util.TimeTrace;
import app.media.LiveLog;
import app.live.mask.LiveMaskManager;
import app.live.sdk.push.report.ReportEvent;
import com.common.lib.popup.PopupBinder;

import com.squareup.leakcanary.LeakCanary;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public class LiveAssistantApplication extends Application {
    private static final String TAG = "LiveAssistantApplication";
    /**
     * Chosen once per process in onCreate; it stays null until then.
     */
    public static StartupDirector processHelper;
    /**
     * Assigned in onCreate after the LeakCanary check, so it stays null in the analyzer process.
     */
    public static Handler mainHandler;
    /**
     * 内存缓存
     */
    public static LruCache<String, Object> memoryCache;
    /**
     * Set at the very start of onCreate, before super.onCreate; getInstance returns null before
     * that.
     */
    private static LiveAssistantApplication instance;

    /**
     * Collects app-lifetime Rx subscriptions so clearDisposables can dispose them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public boolean isActive = false;

    /**
     * Volatile so the double-checked locking in getEntityManagerFactory publishes a fully built
     * factory to other threads.
     */
    private volatile EntityManagerFactory entityManagerFactory;

    // 当前设备高宽，用像素
    private int screenWidth;
    /**
     * Filled from the display's real size in onCreate, in the orientation at that moment; both are
     * 0 before that.
     */
    private int screenHeight;

    /**
     * Server time in seconds, paired with the elapsedRealtime millisecond reading taken when it
     * was set; a base of 0 means it has not been set.
     */
    private long serverTimeBase = 0;
    private long serverTimeBaseElapsed = 0;

    /**
     * Wall-clock milliseconds recorded when onCreate runs.
     */
    public long createTime = 0;

    /**
     * Get the instance of {@link LiveAssistantApplication}
     *
     * @return {@code LiveAssistantApplication}
     */
    public static synchronized LiveAssistantApplication getInstance() {
        return instance;
    }

    private void setRxJavaErrorHandler() {
        // Replaces RxJava's default behaviour, which rethrows errors that cannot be delivered,
        // with a log line, so such errors don't end the process.
        RxJavaPlugins.setErrorHandler((throwable) -> {
            LiveLog.info(TAG, "RxJavaPlugins error handler = " + throwable);
        });
    }

    public void setEnvironment(int environment) {
        ServerSwitchManager.setServerEnv(environment);
    }

    /**
     * Evicts the app LRU cache if present, then Fresco's memory caches only when Fresco is
     * initialized, and requests a GC; exceptions are printed, not thrown.
     */
    public void clearMemoryCaches2() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }

        try {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearMemoryCaches();
            }
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDensityDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    public EntityManagerFactory getEntityManagerFactory() {
        // Double-checked lazy init: only the first caller that finds it null inside the lock
        // creates the "QLive" factory.
        if (entityManagerFactory == null) {
            synchronized (this) {
                if (entityManagerFactory == null) {
                    entityManagerFactory = new QLiveEntityManagerFactory("QLive");
                }
            }
        }
        return entityManagerFactory;
    }

    public int getMaxScreenSize() {
        return screenWidth > screenHeight ? screenWidth : screenHeight;
    }

    public float getScreenAspectRatio() {
        // Orientation-independent long side over short side, e.g. 2340x1080 gives 2340 / 1080 ≈
        // 2.17.
        return (float) Math.max(screenHeight, screenWidth) / Math.min(screenHeight, screenWidth);
    }

    public int getMinScreenSize() {
        return screenWidth > screenHeight ? screenHeight : screenWidth;
    }

    /**
     * 环境变量值
     * <p>
     * 0：RELEASE
     * 1：DEBUG
     * 2：DEV
     *
     * @return 当前环境变量值
     */
    public int getEnvironment() {
        return ServerSwitchManager.getServerEnv();
    }

    public String getEnvironmentName() {
        String name = "";
        // Unknown values fall through to a generated name, e.g. 5 gives "env5".
        switch (getEnvironment()) {
            case 0:
                name = "RELEASE";
                break;
            case 1:
                name = "DEBUG";
                break;
            case 2:
                name = "DEV";
                break;
            default:
                name = "env" + getEnvironment();
                break;
        }
        return name;
    }

    public long getServerTimeSeconds() {
        // Example: with a base of 1000 s set 2500 ms ago, this returns 1000 + 2500 / 1000 = 1002,
        // and integer division drops the 500 ms.
        if (serverTimeBase > 0) {
            long nowElapsed = SystemClock.elapsedRealtime();
            long elapsed = nowElapsed - serverTimeBaseElapsed;
            return serverTimeBase + elapsed / 1000;
        }
        // No base yet, so this falls back to the device wall clock in seconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 返回是否是全面屏
     *
     * @return 0：非全面屏 1：全面屏(长宽比大于1.9)
     */
    public int getLongScreenFlag() {
        // Example: 2340x1080 (≈2.17) gives 1, while 1920x1080 (≈1.78) gives 0.
        return getScreenAspectRatio() > 1.9 ? 1 : 0;
    }

    /**
     * @return screen size with format max x min
     */
    public String getScreenSizeString() {
        // Long side always comes first, e.g. "2340x1080" in either orientation.
        return screenWidth > screenHeight ? (screenWidth + "x" + screenHeight) : (screenHeight + "x" + screenWidth);
    }

    public String getChannel() {
        return ServerSwitchManager.getWnsCmd();
    }

    public boolean isFeatureEnabled() {
        // Returns the background state tracked by ActivityCountStep.
        return ActivityCountStep.isInBackground();
    }

    @Override
    public void onCreate() {
        LiveLog.info(TAG, "onCreate this = " + this);
        StartupTracer.traceEnd("onApplicationCreated");
        instance = this;

        super.onCreate();

        createTime = System.currentTimeMillis();

        // LeakCanary's heap-analysis process skips all further app setup.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        ActivityLifecycleMonitor.getInstance().attach(this);
        LeakCanary.install(this);
        PopupBinder.init(getApplicationContext(), new EmptyEventTracker());

        mainHandler = new Handler(Looper.getMainLooper());

        StartupTracer.traceStartWithDetail("onApplicationCreated", "onApplicationLoadDex");

        // Release builds log only at info level and above.
        if (!BuildConfig.DEBUG) {
            LiveLog.setLevel(LiveLog.LEVEL_INFO);
        }
        String processName = NetworkUtils.getProcessName(this);
        // Main-process check comes first, then the ":wns" and ":web" suffixes; an empty or
        // unmatched name gets the default director.
        if (!TextUtils.isEmpty(processName) && NetworkUtils.isMainProcess(this)) {
            processHelper = new MainStartupDirector();
        } else if (!TextUtils.isEmpty(processName) && processName.endsWith(":wns")) {
            processHelper = new WnsStartupDirector();
        } else if (!TextUtils.isEmpty(processName) && processName.endsWith(":web")) {
            processHelper = new WebStartupDirector();
        } else {
            processHelper = new DefaultStartupDirector();
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize includes the system bars, so these are full physical pixel dimensions.
        wm.getDefaultDisplay().getRealSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        // Needs the aspect ratio, so it must run after the screen size is captured.
        LiveMaskManager.INSTANCE.init(this, getScreenAspectRatio());

        setRxJavaErrorHandler();

        // Without an accepted license, neither the startup steps nor the startup report run here.
        if (PrivacyHelper.isLicenseAcceptedStrict()) {
            processHelper.runSteps();
            reportStartupTime(processName);
        }
        StartupTracer.traceStart("onApplicationCreated");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LiveLog.info(TAG, "onTrimMemory level=", level);
    }

    public void setServerTimeBase(long serverTimeBase) {
        // Pairs the monotonic clock reading with the base so getServerTimeSeconds moves forward
        // even if the device wall clock is changed.
        this.serverTimeBaseElapsed = SystemClock.elapsedRealtime();
        this.serverTimeBase = serverTimeBase;
    }

    private void reportStartupTime(String processName) {
        // 只上报10秒以内的启动耗时
        TimeTrace timeTrace = TimeTrace.find(StartupTracer.TAG);
        if (timeTrace != null) {
            // Example: a cost of 850 ms is logged, reported with the process name and flushed
            // immediately, while 12000 ms is silently skipped.
            TimeTrace.TimePoint timePoint = timeTrace.getPoints().get("onApplicationCreated");
            if (timePoint != null && timePoint.sysCost < 10_000) {
                LiveLog.info(TAG, "process : " + processName + " app startup cost time =" + timePoint.sysCost + "ms");
                ReportEvent reportEvent = new ReportEvent("100010107");
                reportEvent.setParams(new String[]{processName, timePoint.sysCost + ""});
                AssistantReportUtil.reportEvent(reportEvent);
                AssistantReportUtil.flushReportData();
            }
        }
    }

    /**
     * 增加需要结束生命的任务
     *
     * @param disposable 需要结束的任务
     */
    public void addDisposable(Disposable disposable) {
        // Null disposables are ignored.
        if (disposables != null && disposable != null)
            disposables.add(disposable);
    }

    /**
     * 清除所有可被结束的任务
     */
    public void clearDisposables() {
        // clear disposes every added task but leaves the container usable for later additions.
        if (disposables != null)
            disposables.clear();
    }

}
