/*
 * Serves JavaScript bridge calls of the "data" module from web pages: uploading logs, reporting
 * page-load timestamps, returning the login type, and forwarding fastId and _fst_rtx values.
 * handleRequest accepts only JsRequest objects and passes them to handleJsBridgeResult. That
 * method dispatches on the method name, reads arguments from a JSON string in args[0], and answers
 * through callJs with the callback the page names. Log upload takes one of two paths: with console
 * logging on, it zips a day's log files and posts them itself, and otherwise it sends a
 * FeedbackCommand covering the last day through the remote command manager.
 */
package com.tencent.liveassistant.webview.plugin;

import android.os.Bundle;
import android.text.format.DateUtils;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.request.MultipartFileRequest;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.util.FaceMessageTimeChecker;
import com.tencent.liveassistant.util.TokenUtils;
import com.tencent.liveassistant.util.UserInfoProvider;
import com.tencent.liveassistant.weex.settings.WeexSwitchUtilsKt;

import e.j.l.b.command.RemoteCommandManager;
import app.sdk.lib.base.command.upload.command.FeedbackCommand;
import app.media.LiveLog;
import app.media.LogFacade;
import app.media.SystemTimeUtil;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.StringRequestCallback;
import network.request.HttpRequest;
import network.request.PostRequest;
import lib.base.ipc.process.core.push.PushManager;
import jsbridge.plugin.JsPlugin;
import app.jsapi.handler.JsApiRequest;
import app.jsapi.handler.JsRequest;
import web.bridge.WebHost;

import java.io.File;

import org.json.JSONObject;

/**
 * 数据上报
 */
public class DataApiPlugin extends JsPlugin {
    private static final String TAG = "DataApiPlugin";

    /**
     * Serves both as the plugin name and as the module that every handled call must carry.
     */
    private static final String DATA_KEY = "data";



    /**
     * Logged at error level before the request's JSON is parsed, so the user info is written even
     * when parsing then fails.
     */
    private void logUserInfo() {
        LiveLog.error(TAG, "=================logUserInfo=================");
        LiveLog.error(TAG, UserInfoProvider.getUserInfo());
    }


    @Override
    public boolean handleRequest(WebHost webView, JsApiRequest request) {

        if (webView == null) {
            LiveLog.error(TAG, "handleJsRequest error, webView is null");
            return false;
        }

        if (request instanceof JsRequest) {
            return handleJsBridgeResult(webView, (JsRequest) request);
        }

        return false;
    }

    private boolean handleJsBridgeResult(WebHost webView, JsRequest jsRequest) {
        if (webView == null) {
            LiveLog.error(TAG, "handleJsBridgeResult error, webView is null");
            return false;
        }

        String module = jsRequest.module;
        String method = jsRequest.method;
        String[] args = jsRequest.args;
        LiveLog.debug(TAG, "handleJsBridgeResult data:" + module);
        // Once the module is "data" and args is non-null, the call counts as handled: unknown
        // methods and any exception still reach the return true below.
        if (DATA_KEY.equals(module) && args != null) {

            try {
                if ("uploadLog".equals(method)) {

                    logUserInfo();
                    // An empty args array throws here and, like invalid JSON, is caught and logged
                    // below.
                    JSONObject params = new JSONObject(args[0]);
                    String errType = params.optString("err_type");
                    String desc = params.optString("desc");

                    // Chooses between posting the zipped logs directly from here and sending a
                    // FeedbackCommand through RemoteCommandManager.
                    if (LiveLog.logToConsole) {
                        long uid = AccountUtil.getUid();
                        // Multiplied as a long, treating the connect time as seconds: 1,500
                        // becomes 1,500,000 ms. Its day (yyyyMMdd, as the xlog files name
                        // theirs) picks the files and names the zip; the time goes into the token.
                        long time = SystemTimeUtil.getWnsConnectTime() * 1000L;
                        // substring throws if formatTime returns fewer than eight characters, and
                        // the exception is caught below with nothing uploaded.
                        String logName = FaceMessageTimeChecker.formatTime(time).substring(0, 8);
                        File logFile = LogFacade.zipLogs(AppEnvConstants.XLOG_DIR,
                                logName, logName);

                        MultipartFileRequest fileRequest = new MultipartFileRequest(logFile);
                        fileRequest.addField("uid", String.valueOf(uid));
                        fileRequest.addField("token", TokenUtils.getToken(uid, time));
                        fileRequest.addField("err_code", "0");
                        fileRequest.addField("err_msg", "");
                        fileRequest.addField("service_type", String.valueOf(1));
                        fileRequest.addField("desc", desc);
                        fileRequest.addField("version", AppEnvConstants.APP_VERSION_NAME);
                        // plat 1 and app 2 match the values set on the FeedbackCommand in the
                        // other branch.
                        fileRequest.addField("app", String.valueOf(2));
                        fileRequest.addField("plat", String.valueOf(1));
                        fileRequest.addField("err_type", errType);
                        fileRequest.setFileField("files");
                        fileRequest.addFields(TokenUtils.getCommonFields());

                        // Marks the request with the FILE timeout type, since it carries a file
                        // upload.
                        PostRequest postRequest = new PostRequest("https://logupload.example/cgi-bin/upload_fcgi")
                                .setBody(fileRequest)
                                .setTimeoutType(HttpRequest.TimeoutType.FILE);

                        // The request runs with callbacks that only log the outcome, so uploadLog
                        // sends the page no reply on either path.
                        RequestCenter.getInstance().executeRequest(postRequest, new StringRequestCallback() {
                            @Override
                            public void onSuccess(String response) {
                                LiveLog.info(TAG, "upload Success:" + response);
                            }

                            @Override
                            public void onError(RequestException error) {
                                LiveLog.warn(TAG, "receive Upload Error rsp:" + error.getMessage());
                            }
                        });
                    } else {
                        // A window of about one day ending now: a first clock reading of
                        // 100,000,000 ms gives a startTime of 13,600,000. endTime comes from a
                        // second reading, so the window can run a few milliseconds over a day.
                        long startTime = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
                        long endTime = System.currentTimeMillis();

                        FeedbackCommand feedbackUploadCommand = new FeedbackCommand();
                        feedbackUploadCommand.plat = 1;
                        feedbackUploadCommand.app = 2;
                        feedbackUploadCommand.timeMillis = endTime;
                        feedbackUploadCommand.startMillis = startTime;
                        feedbackUploadCommand.desc = desc;
                        // This path uses the no-argument getToken, unlike the token built from uid
                        // and time in the direct upload.
                        feedbackUploadCommand.token = TokenUtils.getToken();
                        feedbackUploadCommand.reportType = errType;
                        feedbackUploadCommand.version = AppEnvConstants.APP_VERSION_NAME;
                        feedbackUploadCommand.errCode = 0;

                        RemoteCommandManager.getInstance().sendCommand(feedbackUploadCommand);
                    }

                } else if ("getPerformance".equals(method)) {
                    JSONObject params = new JSONObject(args[0]);
                    String callbackFun = params.optString("callback");

                    // Five stored values are read from the web host by key and returned unchanged
                    // under the JSON names below.
                    long onClickTime = webView.getLongParam("webPageClickTime");
                    long startLoadTime = webView.getLongParam("webCreateBuilderTime");
                    long onPageStartTime = webView.getLongParam("webStartLoadUrlTime");
                    long pageStartTime = webView.getLongParam("webPageStartTime");
                    long onFinishTime = webView.getLongParam("webPageEndTime");

                    // Built by concatenation with the numbers unquoted, as in
                    // {"clickStart":120,"webviewStart":135,...,"isFirstRequest":1}, where
                    // isFirstRequest is 1 if the page still reports loading at call time.
                    String result = "{" +
                            "\"clickStart\":" + onClickTime + "," +
                            "\"webviewStart\":" + startLoadTime + "," +
                            "\"loadUrl\":" + onPageStartTime + "," +
                            "\"pageStart\":" + pageStartTime + "," +
                            "\"pageEnd\":" + onFinishTime + "," +
                            "\"isFirstRequest\":" + (webView.isLoading() ? "1" : "0") +
                            "}";
                    // With no return here, this branch reaches the return true after the try
                    // block.
                    callJs(webView, callbackFun, new String[]{result});

                } else if ("getUserInfo".equals(method)) {
                    JSONObject params = new JSONObject(args[0]);
                    String callbackFun = params.optString("callback");
                    // The login type is inserted unquoted, as a bare JSON value.
                    String result = "{\"login_type\":" + AccountUtil.getLoginType() +
                            "}";

                    callJs(webView, callbackFun, new String[]{result});
                    return true;
                } else if ("setFastId".equals(method)) {
                    JSONObject params = new JSONObject(args[0]);
                    String fstId = params.optString("fastId");
                    Bundle bundle = new Bundle();
                    bundle.putString("fastId", fstId);
                    // No JavaScript reply is sent, and the id goes out only as a push message that
                    // carries it in a Bundle under fastId.
                    PushManager.getInstance().sendMessage(PushManager.getInstance().buildMessage("push_set_fast_test_id", bundle));
                    return true;
                } else if ("setFastAuth".equals(method)) {
                    JSONObject params = new JSONObject(args[0]);
                    String callbackFun = params.optString("callback");
                    String rtx = params.optString("_fst_rtx", "");
                    // optInt falls back to 0 when the token is missing or not numeric, so "abc" is
                    // forwarded as "0".
                    int fastAuth = params.optInt("_fst_rtx_token", 0);
                    WeexSwitchUtilsKt.setTestFstRtx(rtx, String.valueOf(fastAuth));
                    // The reply is always {"result":0}, whatever setTestFstRtx does.
                    String result = "{\"result\":" + 0 + "}";
                    callJs(webView, callbackFun, new String[]{result});
                    return true;
                }

            } catch (Exception e) {
                // Failures are logged at info level with the method name and still count as
                // handled.
                LiveLog.info(TAG, "error in DataApiPlugin." + method + ": " +
                        e.getMessage());
            }

            return true;

        }

        // Calls for any other module, or with null args, are left unhandled.
        return false;
    }


    @Override
    public String getName() {
        return DATA_KEY;
    }
}
