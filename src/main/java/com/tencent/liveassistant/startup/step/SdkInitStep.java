/*
 * Startup step that sets up third-party SDKs and shared resources in a fixed order. It logs build
 * and device details and sets the server environment. It then sets up the live SDK's logging,
 * AEKit with its assets and logs, the free-flow SDK, the bitmap memory cache, anchor PK logging
 * and the CMS report handler. Every SDK log callback forwards into LiveLog, each with its own
 * mapping of level numbers. doStep always returns true, but an exception in any call skips the
 * rest and Step.execute2 turns it into false.
 */
package com.tencent.liveassistant.startup.step;

import com.tencent.aekit.AEKitLog;
import com.tencent.aekit.AEKitManager;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.config.ServerSwitchManager;
import com.tencent.liveassistant.util.AppEnvConstants;
import app.util.BitmapLruCache;
import com.tencent.liveassistant.util.CmsReportUtil;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.jaltalor.component.anchorpk.util.Logger;
import com.tencent.rtmp.ITXLiveBaseListener;
import com.tencent.rtmp.TXLiveBase;

import app.media.LiveLog;
import app.media.VideoLevels;
import app.util.DeviceUtils;
import app.util.thread.BackgroundExecutor;
import freeflow.FreeFlowManager;

public class SdkInitStep extends Step {

    @Override
    protected boolean doStep() {
        // 打印设备机型
        logDeviceInfo();
        ServerSwitchManager.initServerEnv();
        // 腾讯云初始化
        initTxLive();
        // 图片特效初始化
        initAEKit();
        initReserved();
        //图片缓存
        initImageCache();
        //主播PK
        initAnchorPk();
        initLiveResources();

        return true;
    }

    private void initAEKit() {
        AEKitManager.initAssets(getContext());
        AEKitManager.setYTLicense("", "");

        // The version name is the preferences key, so the copy runs once per app version. A failed
        // copy stores false and is tried again on the next start.
        final String versionName=""+AppEnvConstants.APP_VERSION_NAME;

        // the assets only need to be copied once per app version
        final boolean hasAssetsCopied=SpUtil.getBoolean("sp_name_common", versionName, false);

        LiveLog.info(TAG, ""+hasAssetsCopied);

        // The copy runs on BackgroundExecutor while setup continues on this thread.
        if (!hasAssetsCopied) {
            BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    boolean result=AEKitManager.copyAssets(getContext());
                    LiveLog.info(TAG, "aekit copy result = " + result);
                    SpUtil.putBoolean("sp_name_common", versionName, result);
                }
            });
        }

        AEKitLog.initLog();
        // AEKit levels map 1 to info, 2 to debug, 3 to verbose, 4 to error and 5 to warn; any
        // other level is dropped.
        AEKitLog.setListener((level, tag, msg) -> {
            switch (level){
                case 1:
                    LiveLog.info(tag, msg);
                    break;
                case 2:
                    LiveLog.debug(tag, msg);
                    break;
                case 3:
                    LiveLog.verbose(tag, msg);
                    break;
                case 4://ERROR
                    LiveLog.error(tag, msg);
                    break;
                case 5://WARN
                    LiveLog.warn(tag, msg);
                    break;
            }
        });
    }

    private void initReserved() {
        // 免流SDK（运营商免流卡订购查询）
        FreeFlowManager.Companion.getInstance().initialize(AppEnvConstants.SDK_ACCESS_KEY, AppEnvConstants.SDK_ACCESS_SECRET, AppEnvConstants.ENABLE_DEBUG_TOOLS, null);
    }

    private void initTxLive() {
        // SDK console output is turned off, so log lines reach LiveLog only through the listener
        // below.
        TXLiveBase.setConsoleEnabled(false);
        TXLiveBase.setLogLevel(0);
        TXLiveBase.setListener(new ITXLiveBaseListener()  {
            @Override
            public void OnLog(int level, String tag, String log) {
                // The live SDK's levels map differently from AEKit's: 1 is info, 2 debug, 3 error,
                // 4 warn and 6 verbose, while 5 and any other value are dropped.
                switch (level){
                    case 1:
                        LiveLog.info(tag, log);
                        break;
                    case 2:
                        LiveLog.debug(tag, log);
                        break;
                    case 3:
                        LiveLog.error(tag, log);
                        break;
                    case 4:
                        LiveLog.warn(tag, log);
                        break;
                    case 6:
                        LiveLog.verbose(tag, log);
                        break;
                }
            }
        });
    }

    private void initImageCache() {
        // The cache size is 3/16 of total memory, computed in long so the product cannot overflow
        // int. For example, a total of 4,294,967,296 gives 805,306,368.
        long cacheSize =  DeviceUtils.getTotalMemory(getContext()) * 3L / 16L;
        // Outside the range 1 to Integer.MAX_VALUE - 1, no cache is created and memoryCache keeps
        // its previous value. For example, a total of 17,179,869,184 gives 3,221,225,472, which is
        // skipped.
        if(cacheSize > 0 && cacheSize < Integer.MAX_VALUE) {
            LiveAssistantApplication.memoryCache = new BitmapLruCache((int) cacheSize);
        }
    }

    private void initAnchorPk() {
        Logger.setPrinter(new Logger.LogPrinter() {
            @Override
            public void println(int i, String s, String s1) {
                // The priority argument is ignored, so every anchor PK message is logged at info,
                // and flush does nothing.
                LiveLog.info(s, s1);
            }

            @Override
            public void flush() {
            }
        });
    }

    private void initLiveResources() {
        CmsReportUtil.initReportHandler();
    }

    private void logDeviceInfo() {
        String versionName = AppEnvConstants.APP_VERSION_NAME;
        int versionCode = AppEnvConstants.APP_VERSION_NUMBER;
        String sdkVesion = VideoLevels.getSdkVersionString();
        String brand = android.os.Build.BRAND;
        String model = android.os.Build.MODEL;
        String hardware = android.os.Build.HARDWARE;
        String fingerprint = android.os.Build.FINGERPRINT;
        // IS_PUBLIC_VERSION and CHECK_MODEL are fixed text in this string and are not computed.
        String extra = "VERSION_NAME:" + versionName + ", VERSION_CODE:" + versionCode + ", TXCloud sdk version:"
                + sdkVesion + ", IS_PUBLIC_VERSION:true, CHECK_MODEL:true, BRAND:" + brand +
                ", MODEL:" + model + ", HARDWARE:" + hardware + ", FINGERPRINT:" + fingerprint;
        LiveLog.debug(TAG, "Extra info=" + extra);
    }
}
