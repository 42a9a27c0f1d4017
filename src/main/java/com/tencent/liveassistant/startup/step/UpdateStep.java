/*
 * Runs several startup refresh jobs in a fixed order and always reports success. It rebuilds the
 * WebViewHelper URL and weex maps and starts a device-info report on its own thread. It then
 * checks the beauty-default-level config against a version cached in shared preferences and
 * triggers an AmsUtil HTTP fetch. doStep returning true does not mean the asynchronous report or
 * the config fetch has finished.
 */
package com.tencent.liveassistant.startup.step;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.util.AmsUtil;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.webview.WebViewHelper;

import app.util.DeviceUtils;
import app.base.live.common.util.phone.PhoneInfoCollector;
import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;
import app.live.request.GetConfigItemTask;

public class UpdateStep extends Step {
    public final static String TAG = "UpdateStep";

    /**
     * The calls run in the order written. initPhoneInfo only starts a thread and does not wait for
     * it, so the device report may still be running when this returns.
     */
    @Override
    protected boolean doStep() {
        clearWebViewCache();
        syncWebViewConfig();
        initPhoneInfo();
        updateBeautyDefaultLevel();
        // 拉取ams配置
        AmsUtil.INSTANCE.getByHttp(null);
        return true;
    }

    /**
     * This calls initUrlMap on the WebViewHelper singleton; it does not delete any cache files
     * itself.
     */
    public void clearWebViewCache() {
        WebViewHelper.getInstance().initUrlMap();
    }

    public void syncWebViewConfig() {
        WebViewHelper.getInstance().initWeexConfigMap();
    }

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
     */
    private final static int refreshIntervalMs = 60 * 60 * 1000;

    private void updateBeautyDefaultLevel() {
        // Reads the cached version, which is 0 when nothing has been stored yet, so the first run
        // sends version 0 with the request.
        int curVersion = SpUtil.getInt("sp_app_local_param_name", "key_for_beauty_default_level_version", 0);

        GetConfigItemTask task = new GetConfigItemTask("beauty_default_level", curVersion);
        task.execute()
                .subscribe(r -> {
                    // Stores only when the server's version differs and configure is non-empty.
                    // With stored version 3, a response of version 3 changes nothing. A response
                    // of version 4 with an empty configure also changes nothing, so version 3 is
                    // sent again on the next run.
                    if (r.version != curVersion && !TextUtils.isEmpty(r.configure)) {
                        // The JSON is written before the version, so this path never stores a new
                        // version without its JSON.
                        SpUtil.putString("sp_app_local_param_name", "key_for_beauty_default_level_json", r.configure);
                        SpUtil.putInt("sp_app_local_param_name", "key_for_beauty_default_level_version", r.version);
                    }
                }, throwable -> {
                    // A failure is only logged. The cached JSON and version stay as they were.
                    LiveLog.w(TAG, throwable, "updateBeautyDefaultLevelConfig fail");
                });


    }

    /**
     * 上报一下手机基本配置
     */
    public void initPhoneInfo() {

        // Device collection and the report flush run on a plain new thread that nobody joins or
        // tracks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Context context = LiveAssistantApplication.getInstance().getApplicationContext();
                    PhoneInfoCollector collector = PhoneInfoCollector.create(Build.MODEL, Build.VERSION.SDK_INT);
                    collector.init(context);
                    collector.collect();
                    final PhoneInfoCollector.PhoneInfo info = collector.getPhoneInfo();
                    ReportEvent event = new ReportEvent("100010108");
                    // The "" + prefix turns null fields into the text "null" and booleans into
                    // "true" or "false". A missing SIM gives empty strings for its three fields
                    // instead.
                    event.setParams(
                            "" + info.model,
                            "" + info.osVersion,
                            "" + info.manufacturer,
                            "" + info.deviceId,
                            "" + (info.simOne == null ? "" : info.simOne.getCarrierName()),
                            "" + (info.simOne == null ? "" : info.simOne.getSubscriberId()),
                            "" + (info.simOne == null ? "" : info.simOne.isRoaming()),
                            "" + (info.simTwo == null ? "" : info.simTwo.getCarrierName()),
                            "" + (info.simTwo == null ? "" : info.simTwo.getSubscriberId()),
                            "" + (info.simTwo == null ? "" : info.simTwo.isRoaming()),
                            "" + com.tencent.liveassistant.account.AccountUtil.getUid(),
                            "" + DeviceUtils.getDeviceId(context)

                    );
                    AssistantReportUtil.reportEvent(event);
                    // 直接flush一下数据
                    AssistantReportUtil.flushReportData();
                } catch (Exception e) {
                    // Any Exception during collection or reporting is logged and dropped, with no
                    // retry.
                    LiveLog.w(TAG, e, "initialPhoneInfo fail");
                }
            }
        }).start();


    }

}
