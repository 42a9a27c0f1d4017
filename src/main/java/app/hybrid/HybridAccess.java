/*
 * Gives static shortcuts to the shared HybridManager singleton's services: host environment,
 * application, preload cache, download handler, logger, stats reporter and thread scheduler. Each
 * call reads the manager at the time of the call, so values stored by HybridManager.init are
 * visible once init has run.
 */
package app.hybrid;

import android.app.Application;
import web.bridge.BaseProxy;
import web.bridge.ConfigStore;
import web.bridge.DownloadManager;
import web.bridge.Logger;
import web.bridge.StatsReporter;
import web.bridge.TaskExecutor;

/** 基础能力：日志，埋点上报，宿主环境，Preload，Download */
public class HybridAccess {

    public static boolean releaseEnabled;

    public static boolean debugEnabled = false;

    /** 获取宿主环境 */
    public static BaseProxy getHostEnvironment() {
        // Returns a default host environment when none was configured, so callers never get null
        // here. getApplication below has no default and returns null before init.
        return HybridManager.getInstance().getHostEnvironment();
    }

    /** 获取Application上下文 */
    public static Application getApplication() {
        return HybridManager.getInstance().getApplication();
    }

    /** 获取预加载缓存配置 */
    public static ConfigStore getPreloadCache() {
        return HybridManager.getInstance().getPreloadCache();
    }

    /** 获取下载处理器 */
    public static DownloadManager getDownloadHandler() {
        return HybridManager.getInstance().getDownloadHandler();
    }

    public static boolean isWifiAvailable() {
        return getHostEnvironment().isLoading();
    }

    /** 获取日志记录器 */
    public static Logger getLogger() {
        return HybridManager.getInstance().getLogger();
    }

    /** 获取埋点上报器 */
    public static StatsReporter getStatsReporter() {
        return HybridManager.getInstance().getStatsReporter();
    }

    /** 获取线程调度器 */
    public static TaskExecutor getThreadScheduler() {
        return HybridManager.getInstance().getThreadScheduler();
    }
}
