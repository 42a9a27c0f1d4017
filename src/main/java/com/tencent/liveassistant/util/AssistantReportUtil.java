/*
 * Builds analytics rows for media events, key push events and stream performance, and sends them
 * to a report service. Each row starts as a copy of the device columns gathered once in the static
 * initializer, then gains account, room and event fields. Rows wait in pendingReports, and adds
 * and drains lock on that vector. reportEvent sends only when two rows are waiting, reportKeyEvent
 * and reportPerformance flush at once, and a network-change listener flushes when the network
 * comes back. Queued rows go out in pairs through UploadTagsTask, and a failed pair is resent as a
 * CGI POST; reportWns separately sends per-command call statistics as a GET URL.
 */
package com.tencent.liveassistant.util;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.liveassistant.account.PhoneAccount;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;

import io.reactivex.functions.Consumer;
import account.security.Account;
import app.util.DeviceUtils;
import app.util.EmptyUtil;
import app.util.network.NetworkChangeListener;
import app.util.NetworkUtils;
import app.media.LiveLog;
import app.live.sdk.push.report.LiveConfig;
import app.live.sdk.push.report.ReportEvent;
import app.live.sdk.push.report.StreamInfo2;
import app.live.request.UploadTagsTask;
import live.push.machine.LiveManager;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.StringRequestCallback;
import network.body.NameValuePair;
import network.request.GetRequest;
import network.request.PostRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import app.util.EmptyUtil;
import app.util.NetworkUtil;

public class AssistantReportUtil {

    private static final String TAG = "AssistantReportUtil";

    /**
     * The %s is filled by sendCgiReport with a host chosen from the application environment.
     */
    private static final String CGI_URL_FORMAT = "http://%s/cgi-bin/pgg_kit_async_fcgi?";

    /**
     * sendCgiReport fills %s with the URL-encoded JSON array of queued row strings.
     */
    public static final String REPORT_JSON_FORMAT = "{\"key\":{\"param\":{\"report\":%s},\"module\":\"pgg_qcloud_live_manage_mt_svr\",\"method\":\"report\"}}";

    /**
     * Queue shared by every report method. Adds and the drain synchronize on this vector, while
     * size checks elsewhere read it without the lock.
     */
    private static Vector<JSONObject> pendingReports = new Vector<>(2);
    /**
     * Reused for every CGI request; sendCgiReport empties it before building each URL.
     */
    private static StringBuffer cgiRequestBuffer = new StringBuffer(64);

    /**
     * Rows per upload group, and the queue size at which reportEvent triggers a send.
     */
    private static final int BATCH_SIZE = 2;

    /**
     * Device columns copied as the starting map of every row.
     */
    private static HashMap<String, Object> commonColumns;
    /**
     * Reused by buildWnsUrl, which resets it before each build and returns it directly.
     */
    private static StringBuffer wnsUrlBuffer;

    static {
        // Runs on first use of the class, so the application instance must already exist by then.
        final LiveAssistantApplication context = LiveAssistantApplication.getInstance();
        try {
            commonColumns = new HashMap<>();
            commonColumns.put("ui", DeviceUtils.getDeviceId(context));
            commonColumns.put("av", AppEnvConstants.APP_VERSION_NAME);
            commonColumns.put("md", Build.MODEL);
            commonColumns.put("sr", DeviceUtils.getScreenWidth(context) + "*" + DeviceUtils.getScreenHeight(context));
        } catch (Exception e) {
            LiveLog.info(TAG, "sCommonColumns put error", e);
        }

        // sendPendingReports returns early while offline and leaves rows queued, so this listener
        // drains them once the network is usable again.
        NetworkUtils.addNetworkChangeListener(context, new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean isNetEffect) {
                LiveLog.debug(TAG, "onNetChangeEvent, isNetEffect=", isNetEffect);
                if (isNetEffect) {
                    flushReportData();
                }
            }
        });

        wnsUrlBuffer = new StringBuffer();
    }

    /**
     * Builds a row for a media event and queues it. A send happens only when two rows are waiting,
     * so a lone event stays queued until another event, a key or performance report, or a network
     * change flushes it.
     */
    public static void reportEvent(ReportEvent mediaEvent) {
        if (mediaEvent == null) {
            return;
        }
        // The constructor copies commonColumns, so the puts below leave the shared map unchanged.
        JSONObject reportJson = new JSONObject(commonColumns);
        try {
            reportJson.put("domain", "1");
            reportJson.put("ch", AppEnvConstants.DEVICE_ID);

            // Defaults used when no account is logged in: uid "0", an empty openid and login type
            // 0.
            String uid = "0";
            String openid = "";
            int loginType = 0;
            Account account = AccountUtil.getAccount();
            if (account != null) {
                uid = account.getUid() + "";
                loginType = account.getLoginType();
                if (account instanceof AssistantAccount) {
                    openid = ((AssistantAccount) account).openId;
                }
            }
            reportJson.put("login_type", loginType + "");
            reportJson.put("report_source", "6");
            reportJson.put("flag_type", "1");
            reportJson.put("cn", NetworkUtil.getCarrierName(LiveAssistantApplication.getInstance()));

            reportJson.put("login_id", uid);
            reportJson.put("open_id", openid);
            // Orientation value 2 is reported as "0"; any other value is reported as "1".
            reportJson.put("screen_type", DeviceUtils.getOrientation(LiveAssistantApplication.getInstance()) == 2 ? "0" : "1");

            reportJson.put("aid", "0");
            // aid stays "0" unless isAnchor2 holds, in which case it takes the uid.
            if (AccountUtil.isAnchor2()) {
                reportJson.put("aid", uid);
            }

            LiveService.LiveParams liveParams = LiveService.getLiveParams();

            reportJson.put("oper_type", mediaEvent.description);
            reportJson.put("oper_id", mediaEvent.reportId);
            reportJson.put("game_id", liveParams != null ? liveParams.gameAppId : "");
            reportJson.put("flag_info", mediaEvent.title);
            reportJson.put("room_id", LiveManager.getInstance().getRoomId());
            reportJson.put("room_text", liveParams != null ? liveParams.liveName : "");
            reportJson.put("fail_flag", mediaEvent.resultCode);
            // params[8] is set only for these three account classes; any other or null account
            // keeps the existing value. params needs at least ten entries, or the index error is
            // caught below and the row is never queued.
            if (account instanceof QQAccount) {
                mediaEvent.params[8] = "0";
            } else if (account instanceof WXAccount) {
                mediaEvent.params[8] = "1";
            } else if (account instanceof PhoneAccount) {
                mediaEvent.params[8] = "2";
            }
            mediaEvent.params[9] = String.valueOf(LiveManager.getInstance().getLiveType());
            // Each param becomes ext0, ext1 and so on, in array order.
            for (int i = 0, length = mediaEvent.params.length; i < length; i++) {
                reportJson.put("ext" + i, mediaEvent.params[i]);
            }
            synchronized (pendingReports) {
                pendingReports.add(reportJson);
            }
            // Example: with one row already queued, a second call makes the size 2 and both rows
            // are sent together.
            if (pendingReports.size() >= BATCH_SIZE) {
                sendPendingReports();
            }
        } catch (Exception e) {
            LiveLog.info(TAG, "reportEvent error", e);
        }
    }

    /**
     * Uploads one group through UploadTagsTask; on failure the same list is passed to
     * sendCgiReport. Callers must not change the list afterwards, which is why sendPendingReports
     * starts a new list after each send.
     */
    private static void sendReports(final ArrayList<String> reports) {
        if (!EmptyUtil.isEmptyCollection(reports)) {
            new UploadTagsTask(reports)
                    .execute()
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            LiveLog.info(TAG, "sendReportRequest, success");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            sendCgiReport(reports);
                            LiveLog.info(TAG, "sendReportRequest, failed, errorMsg=" + ErrorCodeUtil.getWnsResponseErrorInfo(throwable).errorMsg, throwable);
                        }
                    });
        }
    }

    /**
     * Drains the queue into groups of BATCH_SIZE row strings. While offline it returns without
     * clearing anything, so the rows wait for the network listener.
     */
    private static void sendPendingReports() {
        LiveLog.debug(TAG, "sendReportRequest, size=", pendingReports.size());
        if (!NetworkUtil.isNetworkAvailable(LiveAssistantApplication.getInstance())) {
            return;
        }

        if (pendingReports.size() == 0) {
            return;
        }

        synchronized (pendingReports) {
            ArrayList<String> reports = null;
            // Example: three queued rows give one group of two, sent inside the loop, and a group
            // of one, sent after the clear.
            for (JSONObject reportJson : pendingReports) {
                if (reports == null) {
                    reports = new ArrayList<>(BATCH_SIZE);
                }
                reports.add(reportJson.toString());
                if (reports.size() == BATCH_SIZE) {
                    sendReports(reports);
                    reports = new ArrayList<>(BATCH_SIZE);
                }
            }
            // Clearing happens only after every row has been turned into a string, so no row is
            // dropped between the conversion and the clear.
            pendingReports.clear();

            if (!EmptyUtil.isEmptyCollection(reports)) {
                sendReports(reports);
            }

        }
    }

    /**
     * 上报数据到wns系统
     */
    public static void reportWns(long callTime, final String cmd, int errorCode, long costTime, long startTime, int seq) {

        // These three commands are never reported; the match ignores case.
        if (cmd != null && (cmd.equalsIgnoreCase("pgg_live_barrage_svr#get_barrage") || cmd.equalsIgnoreCase("pgg_anchor_radar_meter_mt_svr#get_anchor_indicator_v2") ||
                cmd.equalsIgnoreCase("pgg_push_flow_report_mt_svr#report_push_flow"))) {
            return;
        }

        // buildWnsUrl returns null when cmd is empty or has no dot-separated module and method,
        // and then nothing is sent.
        StringBuffer uri = buildWnsUrl(callTime, cmd, errorCode, costTime, startTime, seq);
        if (uri == null) {
            return;
        }

        // The shared buffer is turned into a string right away, before any other call can reset
        // it.
        GetRequest request = new GetRequest(uri.toString());
        RequestCenter.getInstance().executeRequest(request, new StringRequestCallback() {
            @Override
            public void onSuccess(String s) {
                LiveLog.info(TAG, "reportWNS success : " + cmd);
            }

            @Override
            public void onError(RequestException e) {
                LiveLog.info(TAG, "reportWNS error : " + cmd);
            }
        });

    }

    /**
     * Produces the app_info JSON string appended to CGI URLs. If a put throws, the fields set
     * before the failure are still returned.
     */
    private static String getAppInfo() {
        final JSONObject appInfo = new JSONObject();
        try {
            appInfo.put("version_code", AppEnvConstants.APP_VERSION_NUMBER);
            appInfo.put("version_name", AppEnvConstants.APP_VERSION_NAME);
            appInfo.put("platform", 1);
            appInfo.put("terminal_type", 1);
            appInfo.put("egame_id", "EGAME_APP_ID");
            appInfo.put("ext_info", new JSONObject());
        } catch (Exception ex) {
            LiveLog.info(TAG, "getAppInfo error=", ex.getMessage());
        }
        return appInfo.toString();
    }

    /**
     * Builds a flag_type "2" row from a LiveConfig and flushes the queue immediately instead of
     * waiting for a full group.
     */
    public static void reportKeyEvent(LiveConfig liveConfig) {
        if (liveConfig == null) {
            return;
        }
        JSONObject reportJson = new JSONObject(commonColumns);
        try {
            reportJson.put("domain", "1");

            reportJson.put("cn", NetworkUtil.getCarrierName(LiveAssistantApplication.getInstance()));
            reportJson.put("gameid", "EGAME_APP_ID");

            String uid = "0";
            String openid = "";
            int loginType = 0;
            Account account = AccountUtil.getAccount();
            if (account != null) {
                uid = account.getUid() + "";
                loginType = account.getLoginType();
                if (account instanceof AssistantAccount) {
                    openid = ((AssistantAccount) account).openId;
                }
            }
            reportJson.put("uid", uid);
            reportJson.put("open_id", openid);
            reportJson.put("login_type", loginType);
            reportJson.put("flag_type", "2");

            // With no live info, pid, sid and push_url are still written as empty strings, so the
            // keys are always present.
            LiveApplyRspInfo liveApplyRspInfo = LiveManager.getInstance().getLiveInfo();
            if (liveApplyRspInfo != null) {
                reportJson.put("pid", TextUtils.isEmpty(liveApplyRspInfo.pid) ? "" : liveApplyRspInfo.pid);
                reportJson.put("sid", TextUtils.isEmpty(liveApplyRspInfo.sid) ? "" : liveApplyRspInfo.sid);
                reportJson.put("push_url", TextUtils.isEmpty(liveApplyRspInfo.pushUrl) ? "" : liveApplyRspInfo.pushUrl);
            } else {
                reportJson.put("pid", "");
                reportJson.put("sid", "");
                reportJson.put("push_url", "");
            }

            reportJson.put("error_type", liveConfig.initialState);
            reportJson.put("error_code", liveConfig.videoEncoderType);
            reportJson.put("error_msg", liveConfig.strategyName);
            reportJson.put("request_cmd", liveConfig.egameId);
            reportJson.put("oper_id", liveConfig.profileValue);
            reportJson.put("oper_result", liveConfig.coderate);

            // tags[3], tags[8] and the last two slots are overwritten before copying. If tags is
            // shorter than an index written here, the exception is caught below and the row is
            // never queued.
            liveConfig.tags[3] = String.valueOf(LiveManager.getInstance().getLiveType());

            if (account instanceof QQAccount) {
                liveConfig.tags[8] = "0";
            } else if (account instanceof WXAccount) {
                liveConfig.tags[8] = "1";
            } else if (account instanceof PhoneAccount) {
                liveConfig.tags[8] = "2";
            }
            // The last slot takes the SDK level and the second-to-last the build fingerprint.
            liveConfig.tags[liveConfig.tags.length - 1] = String.valueOf(Build.VERSION.SDK_INT);
            liveConfig.tags[liveConfig.tags.length - 2] = Build.FINGERPRINT;

            for (int i = 0, length = liveConfig.tags.length; i < length; i++) {
                reportJson.put("ext" + i, liveConfig.tags[i]);
            }

            synchronized (pendingReports) {
                pendingReports.add(reportJson);
            }

            // Sends this row together with anything already queued, whatever the group size.
            flushReportData();

        } catch (Exception e) {
            LiveLog.info(TAG, "reportKeyEvent exception", e);
        }
    }

    /**
     * Builds a flag_type "4" row from stream info, flushes it, then reports a stop reason when
     * extraParams[16] carries a known close code.
     */
    public static void reportPerformance(StreamInfo2 streamInfo) {

        if (streamInfo == null) {
            return;
        }

        JSONObject reportJson = new JSONObject(commonColumns);
        try {
            String carrier = NetworkUtil.getCarrierName(LiveAssistantApplication.getInstance());
            // domain is a number here, while the other report methods write it as the string "1".
            reportJson.put("domain", 1);
            reportJson.put("cn", carrier);
            reportJson.put("gameid", "EGAME_APP_ID");
            reportJson.put("flag_type", "4");
            reportJson.put("live_duration", streamInfo.timestamp);
            // Null or empty stream fields become "", so every key appears in the row.
            reportJson.put("min_speed", TextUtils.isEmpty(streamInfo.deviceId) ? "" : streamInfo.deviceId);
            reportJson.put("max_speed", TextUtils.isEmpty(streamInfo.osType) ? "" : streamInfo.osType);
            reportJson.put("average_speed", TextUtils.isEmpty(streamInfo.osVersion) ? "" : streamInfo.osVersion);
            reportJson.put("min_vra", TextUtils.isEmpty(streamInfo.networkType) ? "" : streamInfo.networkType);
            reportJson.put("max_vra", TextUtils.isEmpty(streamInfo.carrier) ? "" : streamInfo.carrier);
            reportJson.put("average_vra", TextUtils.isEmpty(streamInfo.clientAppVersion) ? "" : streamInfo.clientAppVersion);
            reportJson.put("min_cpu_usage", TextUtils.isEmpty(streamInfo.clientSdkVersion) ? "" : streamInfo.clientSdkVersion);
            reportJson.put("max_cpu_usage", TextUtils.isEmpty(streamInfo.clientIp) ? "" : streamInfo.clientIp);
            reportJson.put("average_cpu_usage", TextUtils.isEmpty(streamInfo.sessionId) ? "" : streamInfo.sessionId);
            reportJson.put("min_total_cpu_usage", TextUtils.isEmpty(streamInfo.roomName) ? "" : streamInfo.roomName);
            reportJson.put("max_total_cpu_usage", TextUtils.isEmpty(streamInfo.anchorName) ? "" : streamInfo.anchorName);
            reportJson.put("average_total_cpu_usage", TextUtils.isEmpty(streamInfo.anchorId) ? "" : streamInfo.anchorId);
            reportJson.put("start_temperature", TextUtils.isEmpty(streamInfo.streamName) ? "" : streamInfo.streamName);
            reportJson.put("stop_temperature", TextUtils.isEmpty(streamInfo.bizType) ? "" : streamInfo.bizType);
            reportJson.put("average_temperature", TextUtils.isEmpty(streamInfo.pushRegion) ? "" : streamInfo.pushRegion);

            reportJson.put("free_start_memory", TextUtils.isEmpty(streamInfo.pushIp) ? "" : streamInfo.pushIp);
            reportJson.put("free_end_memory", TextUtils.isEmpty(streamInfo.pushPort) ? "" : streamInfo.pushPort);
            reportJson.put("max_memory", TextUtils.isEmpty(streamInfo.pushProtocol) ? "" : streamInfo.pushProtocol);

            reportJson.put("net_disconnect_errCount", TextUtils.isEmpty(streamInfo.pullUrl) ? "" : streamInfo.pullUrl);

            reportJson.put("net_busy_warnCount", TextUtils.isEmpty(streamInfo.pullDomain) ? "" : streamInfo.pullDomain);
            reportJson.put("net_reconnect_warnCount", TextUtils.isEmpty(streamInfo.pullPath) ? "" : streamInfo.pullPath);
            reportJson.put("zero_speed_count", TextUtils.isEmpty(streamInfo.pullParams) ? "" : streamInfo.pullParams);
            reportJson.put("zero_vra_count", TextUtils.isEmpty(streamInfo.pullFormat) ? "" : streamInfo.pullFormat);

            // extraParams needs at least 17 entries for the stop-reason step below. If it is
            // shorter, the index error comes after the row is already queued and flushed, and the
            // catch only logs it.
            for (int i = 0, length = streamInfo.extraParams.length; i < length; i++) {
                reportJson.put("ext" + i, TextUtils.isEmpty(streamInfo.extraParams[i]) ? "" : streamInfo.extraParams[i]);
            }
            LiveLog.debug(TAG, "performance data=", reportJson.toString());

            synchronized (pendingReports) {
                pendingReports.add(reportJson);
            }

            // The flush comes before the stop-reason step, so the row is sent even when parsing
            // the close type fails.
            flushReportData();
            // 关闭直播的原因写入stopReason
            if (!EmptyUtil.isNullOrNullString(streamInfo.extraParams[16])) {
                // -1 marks a value that failed to parse; in that case no stop reason is reported.
                int closeType = -1;
                try {
                    closeType = Integer.parseInt(streamInfo.extraParams[16]);
                } catch (Exception exception) {
                    LiveLog.info(TAG, "parseInt extra 16 error", exception);
                }
                String stopReason = null;
                if (closeType != -1) {
                    // Codes 0 to 5 map to reason names, e.g. "3" gives StopByPushError. Any other
                    // number leaves stopReason null, and nothing is reported.
                    switch (closeType) {
                        case 0:
                            stopReason = "StopByUser";
                            break;
                        case 1:
                            stopReason = "StopByProcessKill";
                            break;
                        case 2:
                            stopReason = "StopByCrash";
                            break;
                        case 3:
                            stopReason = "StopByPushError";
                            break;
                        case 4:
                            stopReason = "StopByServerForceStop";
                            break;
                        case 5:
                            stopReason = "StopByPrivateModeTimeout";
                            break;
                    }
                }

                if (!EmptyUtil.isNullOrNullString(stopReason)) {
                    ActivityStateManager.getInstance().report(stopReason, null, 0);
                }
            }
        } catch (Exception ex) {
            LiveLog.info(TAG, "reportPerformance error", ex);
        }
    }

    /**
     * Public entry used by the network listener and the immediate-send report methods. It does
     * nothing when the queue is empty.
     */
    public static void flushReportData() {
        LiveLog.debug(TAG, "flushReportData, size:", pendingReports.size());
        if (pendingReports.size() > 0) {
            sendPendingReports();
        }
    }

    /**
     * Splits cmd on dots, e.g. "svc.get" gives callee_module "svc" and callee_method "get"; parts
     * after the second are ignored. It returns the shared buffer, so the caller must copy it
     * before the next call.
     */
    private static StringBuffer buildWnsUrl(long callTime, String cmd, int errorCode, long costTime, long startTime, int seq) {
        if (EmptyUtil.isEmpty(cmd) || wnsUrlBuffer == null) {
            return null;
        }

        final String[] invokes = cmd.split("\\.");
        if (invokes.length < 2)
            return null;

        final String calleeModule = invokes[0];
        final String calleeMethod = invokes[1];

        // The buffer is reused between calls, so it must be emptied before appending.
        wnsUrlBuffer.setLength(0);
        // Module, method and numbers are appended into the JSON text without URL encoding.
        wnsUrlBuffer.append("http://stat.host.example/cgi-bin/pgg_wns_stat_report_async_fcgi?app_info={\"platform\":1,\"egame_id\":\"")
                .append("EGAME_APP_ID")
                .append("\",\"version_code\":")
                .append(AppEnvConstants.APP_VERSION_NUMBER)
                .append(",\"version_name\":\"")
                .append(AppEnvConstants.APP_VERSION_NAME)
                .append("\"}&param={\"key\":{\"module\":\"pgg_wns_stat_report_svr\",\"method\":\"report_stat\",\"param\":{\"callee_module\":\"")
                .append(calleeModule)
                .append("\",\"callee_method\":\"")
                .append(calleeMethod)
                .append("\",\"err_code\":")
                .append(errorCode)
                .append(",\"callee_ext_info\":\"")
                .append("uid:")
                .append(callTime)
                .append(",seq:")
                .append(seq)
                .append(",start_time:")
                .append(startTime)
                .append("\",\"cost_time\":")
                .append(costTime)
                .append("}}}");

        return wnsUrlBuffer;
    }

    /**
     * Sends rows as one POST to the CGI endpoint. It is used as the fallback when an
     * UploadTagsTask upload fails.
     */
    public static void sendCgiReport(ArrayList<String> reports) {
        if (EmptyUtil.isEmpty(reports)) {
            return;
        }

        // Each report is already a JSON string, so the array holds strings rather than nested
        // objects.
        JSONArray reportsArray = new JSONArray();
        for (String report : reports) {
            reportsArray.put(report);
        }
        try {
            cgiRequestBuffer.delete(0, cgiRequestBuffer.length());

            // Environment 0 selects the first host; any other value selects the second.
            String domain = LiveAssistantApplication.getInstance().getEnvironment() == 0 ? "report.host.example" : "report-pre.host.example";
            String url = String.format(CGI_URL_FORMAT, domain);
            // The array is URL-encoded as UTF-8 because it travels in the query string.
            String param = String.format(AssistantReportUtil.REPORT_JSON_FORMAT, URLEncoder.encode(reportsArray.toString(), "UTF-8"));
            cgiRequestBuffer
                    .append(url)
                    .append("param=")
                    .append(param)
                    .append("&app_info=").append(getAppInfo());

            String cookies = RequestUtil.buildCookieHeader();
            ArrayList<NameValuePair> headers = new ArrayList<>();
            // A Cookie header is added only when buildCookieHeader returns a non-empty value.
            if (!EmptyUtil.isNullOrNullString(cookies)) {
                headers.add(new NameValuePair("Cookie", cookies));
            }

            PostRequest request = new PostRequest(cgiRequestBuffer.toString())
                    .addHeaders(headers);

            // Success is ignored and errors are only logged; nothing retries this send.
            RequestCenter.getInstance().executeRequest(request, new StringRequestCallback() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(RequestException e) {
                    LiveLog.info(TAG, "cgi report error");

                }
            });

        } catch (Exception ex) {
            // A failure to encode or build the request is logged, and these rows are not sent.
            LiveLog.info(TAG, "cgi report error", ex.getMessage());
        }
    }
}
