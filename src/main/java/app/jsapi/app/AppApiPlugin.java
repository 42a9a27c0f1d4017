/*
 * Serves the JS "app" module: starting, restarting, removing and querying downloads, checking
 * whether apps are installed, and launching them. A JS request arrives through runOnMainThread or
 * handleEntityRequest. handleAppMethod then parses its first argument as JSON, picks a branch by
 * method name, and sends that branch's reply string to the callback named in the JSON. Between
 * onPageStart and onStop the plugin also listens to the shared download manager and keeps a local
 * list of known downloads. It pushes download and install events to every hybrid id that
 * registered a callback, until that id's view is destroyed.
 */
package app.jsapi.app;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import app.hybrid.HybridAccess;
import app.hybrid.HybridManager;
import web.bridge.DownloadManager;
import web.bridge.Logger;
import web.bridge.WebHost;
import web.download.DownloadInfo;
import web.download.WebDownloadListener;
import app.install.AppInstallUtil;
import app.jsapi.handler.JsApiRequest;
import app.jsapi.handler.JsRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 处理app模块的js接口：下载管理、安装检测、拉起应用
 */
public class AppApiPlugin extends MainThreadJsPlugin implements WebDownloadListener {

    public final static String LOG_TAG = "AppApiPlugin";
    private static final String MODULE_NAME = "app";

    /**
     * Local view of known downloads. onPageStart replaces it with a synchronized wrapper around
     * the manager's own list, so adds and removes here change that same list object. startDownload
     * and restartDownload add to it, removeDownload drops from it, and queryDownloadApps reads it.
     */
    private List<DownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * One event registration per hybrid id. Registering again from the same id replaces the
     * earlier callback name, and onViewDestroy removes the entry.
     */
    private ConcurrentHashMap<String, RegisterInfo> callbacks = new ConcurrentHashMap<>();
    /**
     * Fetched once at construction and may be null. Every download path checks it, and either
     * replies with result -1 or skips the work when it is absent.
     */
    private DownloadManager downloadManager = HybridManager.getInstance().getDownloadHandler();
    private Logger logger = HybridAccess.getLogger();

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    protected void onViewDestroy(WebHost webHost) {
        super.onViewDestroy(webHost);
        // Stops pushing download and install events to a page whose view is gone.
        this.callbacks.remove(webHost.getWebId());
    }

    @Override
    protected void onPageStart(WebHost webHost) {
        super.onPageStart(webHost);
        if (null != this.downloadManager) {
            // Registers for onInfoUpdated and onStatusChanged, then seeds the local cache from the
            // manager's current list.
            this.downloadManager.addDownloadListener(this);
            List<DownloadInfo> apkDownloadInfos = this.downloadManager.getDownloadList();
            this.downloadInfos = Collections.synchronizedList(apkDownloadInfos);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.logger = HybridAccess.getLogger();
        if (null != downloadManager) {
            // Unregisters so no events are delivered while stopped; onPageStart registers again.
            downloadManager.removeDownloadListener(this);
        }
    }

    @Override
    public boolean handleEntityRequest(String hybridId, JsApiRequest request) {
        // Only JsRequest is understood. Returning false for any other type makes
        // JsBridgeHandler.dispatchByHybridId send its result -2 error reply.
        if (request instanceof JsRequest) {
            JsRequest jsRequest = (JsRequest) request;
            return handleAppMethod(hybridId, jsRequest);
        }
        return false;
    }

    @Override
    protected void runOnMainThread(WebHost webView, JsApiRequest jsApiRequest) {
        // Without a host there is no web id to reply to, so the request is dropped with a warning
        // and no callback.
        if (null == webView) {
            logger.w(LOG_TAG, "handleJsRequest error, webView is null");
            return;
        }
        handleEntityRequest(webView.getWebId(), jsApiRequest);
    }

    /* 开始下载apk */
    private String startDownload(JSONObject downParams) {
        // The reply is a single-quoted JSON-like string. It is
        // {'result':0,'data':[],'msg':'success'} when the download was handed to the manager.
        // Result is -1 when the url is empty, the manager is null, or building the DownloadInfo
        // throws.
        String notifyData;
        int result = -1;
        try {
            DownloadInfo apkDownloadInfo = new DownloadInfo(downParams);
            if (!TextUtils.isEmpty(apkDownloadInfo.url) && null != downloadManager) {
                downloadManager.addDownload(apkDownloadInfo);
                // Skips the local add when an equal entry is already cached, so repeated calls for
                // one download don't duplicate it in query results.
                if (!this.downloadInfos.contains(apkDownloadInfo)) {
                    this.downloadInfos.add(apkDownloadInfo);
                }
                result = 0;
            } else {
                result = -1;
                logger.e(LOG_TAG, "startDownload failed, url is empty");
                return "{'result':" + result + ",'data':[],'msg':'startDownload fail app url or mDownload is empty'}";
            }
        } catch (Exception e) {
            logger.e(LOG_TAG, "startDownload exception:" + e.toString());
            return "{'result':" + result + ",'data':[],'msg':'startDownload exception'}";
        }
        notifyData = "{'result':" + result + ",'data':[],'msg':'success'}";
        return notifyData;
    }

    private String removeDownload(JSONObject downloadParams) {
        // The reply's result is the manager's status for this download, read before removal, not a
        // fixed success code. The manager is asked to remove the download whatever that status is.
        String notifyData;
        int result = -1;
        try {
            DownloadInfo apkDownloadInfo = new DownloadInfo(downloadParams);
            if (!TextUtils.isEmpty(apkDownloadInfo.url) && null != downloadManager) {
                result = downloadManager.getDownloadStatus(apkDownloadInfo);
                downloadManager.removeDownload(apkDownloadInfo);
                // The local cache entry is dropped only when that status was 0. With any other
                // status it stays and still shows up in queryDownloadApps.
                if (result == 0) {
                    if (this.downloadInfos.contains(apkDownloadInfo)) {
                        this.downloadInfos.remove(apkDownloadInfo);
                    }
                }
            } else {
                result = -1;
                logger.e(LOG_TAG, "restartDownload failed, url or mDownload is empty");
                return "{'result':" + result + ",'data':[],'msg':'removeDownload fail app url or mDownload is empty'}";
            }
        } catch (Exception e) {
            // If getDownloadStatus had already returned, this exception reply carries that status;
            // otherwise it carries -1.
            logger.e(LOG_TAG, "removeDownload error:" + e.toString());
            return "{'result':" + result + ",'data':[],'msg':'removeDownload exception'}";
        }
        notifyData = "{'result':" + result + ",'data':[],'msg':'success'}";
        return notifyData;
    }

    /**
     * Returns true once a branch has run. Returns false when the SDK has no Application, the
     * module isn't "app", args are null, or any step throws; a false result lets the dispatcher
     * send its own error callback.
     */
    private boolean handleAppMethod(String hybridId, JsRequest jsRequestParams) {
        String businessName = jsRequestParams.module;
        String methodName = jsRequestParams.method;
        String realUrl = jsRequestParams.url;
        String[] params = jsRequestParams.args;

        Application context = HybridManager.getInstance().getApplication();
        if (null == context) {
            logger.e(LOG_TAG, "hybrid sdk not init, call " + getName() + ":" + methodName + " error");
            return false;
        }


        if (MODULE_NAME.equals(businessName)
                && null != params) {
            int paramLength = params.length;
            logger.d(LOG_TAG, "" + businessName + "." + methodName + ", url=" + realUrl);

            // An empty args array makes params[0] throw, and so does a first argument that isn't a
            // JSON object; both are caught below and return false.
            try {
                // 第一个参数是JSON格式的请求参数
                JSONObject jsonObject = new JSONObject(params[0]);
                logger.d(LOG_TAG, MODULE_NAME + "." + methodName + ", json=" + jsonObject);
                // The JS function to reply to. optString gives "" when the key is missing, and
                // that empty name is still passed to callEntityJs.
                String callbackName = jsonObject.optString("callback");

                // Each branch leaves its reply here. registerDownloadCallBackListener and
                // restartAppBatch return early and send no reply.
                Object notifyData = null;
                if ("downloadApp".equals(methodName)) {
                    notifyData = startDownload(jsonObject);
                } else if ("registerDownloadCallBackListener".equals(methodName)) {
                    RegisterInfo info = new RegisterInfo();
                    info.callbackId = hybridId;
                    info.callbackName = callbackName;
                    // onInfoUpdated and onStatusChanged will send their events to this hybrid id
                    // under the given name.
                    callbacks.put(hybridId, info);
                    return true;
                } else if ("restartAppBatch".equals(methodName)) {
                    // getJSONArray throws when "list" is missing or not an array, which lands in
                    // the catch and returns false. Each entry is restarted on its own, and the
                    // per-entry replies are discarded.
                    JSONArray list = jsonObject.getJSONArray("list");
                    if (null != list && null != downloadManager) {
                        int listCount = list.length();
                        for (int i = 0; i < listCount; i++) {
                            JSONObject infoObj = list.getJSONObject(i);
                            restartDownload(infoObj);
                        }
                    } else {
                        logger.e(LOG_TAG, "restartAppBatch params list or mDownload is empty");
                    }
                    return true;
                } else if ("removeDownload".equals(methodName)) {
                    notifyData = removeDownload(jsonObject);
                } else if ("queryDownloadApps".equals(methodName)) {
                    notifyData = queryDownloadApps(jsonObject);
                } else if ("isAppInstalled".equals(methodName) && paramLength == 1) {
                    String appPkgName = jsonObject.optString("identifier");
                    notifyData = AppInstallUtil.isAppInstalled(HybridManager.getInstance().getApplication(), appPkgName);
                } else if ("checkAppInstalled".equals(methodName) && paramLength == 1) {
                    String identifier = jsonObject.optString("identifier");
                    notifyData = AppInstallUtil.checkAppInstalled(context, identifier);
                } else if ("checkAppInstalledBatch".equals(methodName) && paramLength == 1) {
                    String identifier = jsonObject.optString("identifier");
                    notifyData = AppInstallUtil.checkAppInstalledBatch(context, identifier);
                } else if ("isAppInstalledBatch".equals(methodName) && paramLength == 1) {
                    String identifier = jsonObject.optString("identifier");
                    notifyData = AppInstallUtil.isAppInstalledBatch(context, identifier);
                } else if ("launchApp".equals(methodName) && paramLength == 1) {
                    String identifier = jsonObject.optString("identifier");
                    //不带extra参数启动
                    notifyData = AppInstallUtil.launchApp(context, identifier, null);
                } else if ("getAppsVersionCodeBatch".equals(methodName) && paramLength == 1) {
                    String identifier = jsonObject.optString("identifier");
                    notifyData = AppInstallUtil.getAppsVersionCodeBatch(context, identifier);
                } else if ("launchAppWithData".equals(methodName) && paramLength == 1) {
                    String identifier = jsonObject.optString("identifier");
                    // Optional. When it is absent, buildExtParams returns null and the app is
                    // launched with no extra Bundle.
                    JSONObject extParams = jsonObject.optJSONObject("extParams");

                    Bundle params1 = buildExtParams(identifier, extParams);

                    notifyData = AppInstallUtil.launchAppWithData(context, identifier, null, params1);
                } else {
                    // Unknown method names still get a reply, sent as a plain string rather than
                    // JSON.
                    notifyData = "Wrong MethodName";
                }

                if (null != notifyData) {
                    // notifyData may be a String from this class or whatever AppInstallUtil
                    // returns; toString turns either into the callback argument.
                    callEntityJs(hybridId, callbackName, notifyData.toString());
                }
                return true;
            } catch (Exception e) {
                logger.e(LOG_TAG, "error in QQApi." + methodName + ": " + e.getMessage());
                return false;
            }
        }
        return false;
    }

    /* 重新开始下载 */
    private String restartDownload(JSONObject downloadParams) {
        // Same steps and reply format as startDownload; restartAppBatch calls it once per list
        // entry.
        String notifyData;
        int result = -1;
        try {
            DownloadInfo apkDownloadInfo = new DownloadInfo(downloadParams);
            if (!TextUtils.isEmpty(apkDownloadInfo.url) && null != downloadManager) {
                downloadManager.addDownload(apkDownloadInfo);
                if (!this.downloadInfos.contains(apkDownloadInfo)) {
                    this.downloadInfos.add(apkDownloadInfo);
                }
                result = 0;
            } else {
                logger.e(LOG_TAG, "restartDownload failed, url is empty");
                return "{'result':" + result + ",'data':[],'msg':'restartDownload fail app url or mDownload is empty'}";
            }
        } catch (Exception e) {
            logger.e(LOG_TAG, "restartDownload exception:" + e.toString());
            return "{'result':" + result + ",'data':[],'msg':'restartDownload exception'}";
        }
        notifyData = "{'result':" + result + ",'data':[],'msg':'success'}";
        return notifyData;
    }


    /**
     * Replies with {"result":0,"data":[...],"msg":"success"} built with JSONObject. A missing
     * "requestList" throws and gives the single-quoted result -1 reply. With a null manager, data
     * is empty but result is still 0.
     */
    private String queryDownloadApps(JSONObject downloadParams) {
        String notifyData;
        try {
            JSONArray dataList = new JSONArray();
            JSONArray appRequestList = downloadParams.getJSONArray("requestList");
            if (null != appRequestList && null != downloadManager) {
                int requestListCount = appRequestList.length();
                for (int i = 0; i < requestListCount; i++) {
                    JSONObject jo = appRequestList.getJSONObject(i);
                    DownloadInfo downloadInfo = new DownloadInfo(jo);

                    // Each request entry adds every cached download whose appId or packageName
                    // matches, so one entry can yield several items; TextUtils.equals counts two
                    // nulls as equal. When nothing matches, the entry rebuilt from the request
                    // itself is returned instead.
                    boolean find = false;
                    for (DownloadInfo info : downloadInfos) {
                        if (TextUtils.equals(info.appId, downloadInfo.appId)
                                || TextUtils.equals(info.packageName, downloadInfo.packageName)) {
                            JSONObject queryJo = info.toJson();
                            // A cached item whose toJson is null is skipped and doesn't count as a
                            // match.
                            if(null != queryJo) {
                                dataList.put(queryJo);
                                find = true;
                            }
                        }
                    }
                    if (!find) {
                        dataList.put(downloadInfo.toJson());
                    }
                }
            }
            JSONObject jObject = new JSONObject();
            jObject.put("result", 0);
            jObject.put("data", dataList);
            jObject.put("msg", "success");
            notifyData = jObject.toString();
        } catch (Exception e) {
            logger.e(LOG_TAG, "queryDownloadApps exception:" + e.toString());
            return "{'result':-1,'data':[],'msg':'queryDownloadApps exception'}";
        }
        return notifyData;
    }

    @Override
    public void onInfoUpdated(DownloadInfo downloadInfo) {
        // Infos with no url are ignored. Every other info is sent as its toJson fields plus
        // "eventName":"onDownloadStateChange" to every registered hybrid id.
        logger.d(LOG_TAG, "onDownloadStateChange downloadInfo=" + downloadInfo);
        try {
            if (null != downloadInfo && !TextUtils.isEmpty(downloadInfo.url)) {
                JSONObject downInfo = downloadInfo.toJson();
                if (null != downInfo) {
                    downInfo.put("eventName", "onDownloadStateChange");

                    if (null != callbacks && callbacks.size() > 0) {
                        for (Map.Entry<String, RegisterInfo> entry : callbacks.entrySet()) {
                            RegisterInfo registerInfo = entry.getValue();
                            if (null != registerInfo && !TextUtils.isEmpty(registerInfo.callbackId)) {
                                // callbackId is the hybrid id stored at registration, so the event
                                // goes to the page that registered, under its callback name.
                                HybridManager.getInstance().callPlugin(registerInfo.callbackId, registerInfo.callbackName, downInfo.toString());
                            } else {
                                logger.e(LOG_TAG, "onInstall callJs error registerInfo is invalid");
                            }
                        }
                    }

                } else {
                    logger.e(LOG_TAG, "onDownloadStateChange destInfo toJson error");
                }
            } else {
                logger.e(LOG_TAG, "onDownloadStateChange params error");
            }
        } catch (JSONException jE) {
            logger.e(LOG_TAG, "onDownloadStateChange error:" + jE.getMessage());
        }
    }

    @Override
    public void onStatusChanged(int status, String packageName) {
        // Broadcasts {"eventName":"onInstall","state":status,"packageName":...} to every
        // registration, the same way onInfoUpdated sends download state.
        logger.d(LOG_TAG, "onInstall state=" + status + ",packageName=" + packageName);
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("eventName", "onInstall");
            jObject.put("state", status);
            jObject.put("packageName", packageName);

            if (null != callbacks && callbacks.size() > 0) {
                for (Map.Entry<String, RegisterInfo> entry : callbacks.entrySet()) {
                    RegisterInfo registerInfo = entry.getValue();
                    if (null != registerInfo && !TextUtils.isEmpty(registerInfo.callbackId)) {
                        HybridManager.getInstance().callPlugin(registerInfo.callbackId, registerInfo.callbackName, jObject.toString());
                    } else {
                        logger.e(LOG_TAG, "onInstall callJs error registerInfo is invalid");
                    }
                }
            }
        } catch (JSONException jE) {
            logger.e(LOG_TAG, "onInstall error:" + jE.getMessage());
        }
    }

    /**
     * Registration record: callbackId holds the registering hybrid id, and callbackName holds the
     * JS function to call.
     */
    public static class RegisterInfo {
        String callbackName;
        public String callbackId;
    }

    /**
     * Copies only Integer, String and Boolean values from extParams into a Bundle. Other types are
     * left out without a log, such as numbers org.json reads as Long or Double, and nested objects
     * or arrays. Returns null when extParams is null, in which case addPlatformParams is skipped
     * too.
     */
    private Bundle buildExtParams(String identifier, JSONObject jsParams) {
        if (null == jsParams) {
            return null;
        }

        Bundle extParams = new Bundle();
        Iterator<String> it = jsParams.keys();
        while (it.hasNext()) {
            String key = it.next();

            try {
                Object v = jsParams.get(key);
                if (v instanceof Integer) {
                    extParams.putInt(key, (Integer) v);
                } else if (v instanceof String) {
                    extParams.putString(key, (String) v);
                } else if (v instanceof Boolean) {
                    extParams.putBoolean(key, (Boolean) v);
                }
            } catch (JSONException e) {
                // A key that fails to read is logged and skipped; the remaining keys are still
                // copied.
                e.printStackTrace();
                logger.e(LOG_TAG, "error when get value:" + key);
            }
        }

        addPlatformParams(identifier, extParams);

        return extParams;
    }

    /*
    * 按应用包名补充启动参数
    * */
    private void addPlatformParams(String identifier, Bundle extParams) {
        // Adds fixed launch keys for one package identifier only; for any other identifier the
        // Bundle is left as built.
        if (null == extParams) {
            return;
        }

        if ("com.tencent.tmgp.sgame".equals(identifier)) {
            extParams.putString("platform", "qq_m");
            // Copies the caller's "openid" string into "current_uin"; Bundle.getString gives null
            // when "openid" was not passed as a String.
            extParams.putString("current_uin", extParams.getString("openid"));
            extParams.putString("launchfrom", "com.tencent.jaltalor");
            extParams.putString("platformdata", "");
            extParams.putString("atoken", "");
            extParams.putString("ptoken", "");
        }
    }

}
