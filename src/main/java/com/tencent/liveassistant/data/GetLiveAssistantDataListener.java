/*
 * Answers the service layer's configuration queries for this app: request metadata, the user
 * session, a cookie header, HTTP endpoints and a command string. getAppInfo fills an SAppInfo with
 * version numbers, the IMEI, heap sizes, network type, OS and device details, the push stream type
 * and screen size. For the live start and live end commands it also attaches monitor data from
 * LiveMonitor and clears that data there, so each item goes out once. The other methods delegate
 * to AccountUtil, RequestUtil, WebViewHelper or the application.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.util.AppEnvConstants;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.RequestUtil;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.jaltalor.component.wns.callback.ServiceConfig;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SAppInfo;

import app.util.DeviceUtils;
import app.util.NetworkUtil;
import live.push.machine.LiveManager;
import app.media.LiveLog;
import app.media.LiveMonitor;

import java.util.HashMap;
import java.util.Map;

public class GetLiveAssistantDataListener implements ServiceConfig {

    private static final String TAG = "GetLiveAssistantDataListener";

    /**
     * s is the command name and is compared with equals after the map is filled, so a null s
     * throws a NullPointerException.
     */
    @Override
    public Object getAppInfo(String s) {
        SAppInfo sAppInfo = new SAppInfo();
        sAppInfo.version_code = AppEnvConstants.APP_VERSION_NUMBER;
        sAppInfo.version_name = AppEnvConstants.APP_VERSION_NAME;
        sAppInfo.platform = 1;
        sAppInfo.imei = DeviceUtils.getImei(LiveAssistantApplication.getInstance());
        sAppInfo.terminal_type = 1;
        sAppInfo.egame_id = "YOUR_EGAME_APP_ID";
        sAppInfo.ext_info = new HashMap<String, String>();
        // Both heap values are byte counts read at the moment of the call and sent as decimal
        // strings.
        sAppInfo.ext_info.put("max_heap", String.valueOf(Runtime.getRuntime().maxMemory()));
        sAppInfo.ext_info.put("free_heap", String.valueOf(Runtime.getRuntime().freeMemory()));
        sAppInfo.ext_info.put("nettype", NetworkUtil.getNetworkTypeName(LiveAssistantApplication.getInstance()));
        sAppInfo.ext_info.put("osVersion", android.os.Build.VERSION.SDK);
        sAppInfo.ext_info.put("osVersionInt", String.valueOf(android.os.Build.VERSION.SDK_INT));
        sAppInfo.ext_info.put("brand", android.os.Build.BRAND);
        sAppInfo.ext_info.put("model", android.os.Build.MODEL);
        sAppInfo.ext_info.put("push_stream_type", String.valueOf(LiveManager.getInstance().getLiveType()));
        sAppInfo.ext_info.put("screen", LiveAssistantApplication.getInstance().getScreenSizeString());

        // 直播结束时附带结束状态上报
        if (s.equals("pgg_qcloud_live_on_off_svr#live_end")) {
            // The end stats are cleared only when some were found, so a report is attached to one
            // live end request and then dropped.
            String liveCheckInfo = LiveMonitor.getInstance().getEndingStatJson();
            if (!EmptyUtil.isNullOrNullString(liveCheckInfo)) {
                sAppInfo.ext_info.put("end_stat", liveCheckInfo);
                LiveMonitor.getInstance().clearEndingStatJson();
            }
        }

        // 直播开始时附带上一次异常直播的检查信息
        if(s.equals("pgg_qcloud_live_on_off_svr#live_start")){
            String previousLiveCheckInfo = LiveMonitor.getInstance().getLastLiveCheckInfo(LiveAssistantApplication.getInstance());
            if(!EmptyUtil.isNullOrNullString(previousLiveCheckInfo)){
                LiveLog.info(TAG,"getAppInfo, previousLiveCheckInfo="+previousLiveCheckInfo);
                sAppInfo.ext_info.put("previousExceptionLive",previousLiveCheckInfo);
            }
            // The check prefs are cleared on every live start, whether or not previous info was
            // found, so data recorded before this start is not sent on a later one.
            LiveMonitor.getInstance().clearLiveCheckPrefs(LiveAssistantApplication.getInstance());
        }
        return sAppInfo;
    }

    @Override
    public Object getUidSession() {
        return AccountUtil.getUidSession();
    }

    @Override
    public Map<String, String> getHeader() {
        String cookies = RequestUtil.buildCookieHeader();
        // With no cookies the method returns null instead of an empty map.
        if (EmptyUtil.isNullOrNullString(cookies)) {
            return null;
        } else {
            Map<String, String> cookiesMap = new HashMap<>();
            cookiesMap.put("Cookie", cookies);
            return cookiesMap;
        }
    }

    @Override
    public String getHttpUrl() {
        return WebViewHelper.getInstance().getUrl("wns_by_http");
    }

    @Override
    public String getHttpUrlForDebugEnv() {
        return "https://test.share.example/cgi-bin/pgg_assistant_tp_async_fcgi";
    }

    @Override
    public String getWnsCmd(String s) {
        // The argument is not used; every command gets the application's channel.
        return LiveAssistantApplication.getInstance().getChannel();
    }

}
