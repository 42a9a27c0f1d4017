/*
 * A singleton client that sends commands over the WNS service or over HTTPS, and returns each
 * result as an RxJava Observable. The init method creates and starts the underlying service and
 * authenticates with it; that fills in uid and authReady, and builds the qua value that later
 * requests carry. The sendRequest method first applies the per-command throttle from the
 * ServiceConfig, then picks one transport, or an ordered pair with fallback, and wraps it in a
 * retry. Both transports encode through encodeRequest. When the transport succeeds, they pass the
 * reply to handleResponse, which decodes it with the module's coder, caches successful results for
 * the throttle, and reports the outcome to the WnsManager interceptor.
 */
package com.tencent.jaltalor.component.wns;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.util.Checks;
import app.util.DeviceUtils;
import app.util.SinkLogger;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import network.body.FileBody;
import network.body.ReportData;
import requestcenter.callback.BytesRequestCallback;
import network.request.HttpRequest;
import network.request.PostRequest;

import com.tencent.jaltalor.component.wns.callback.WnsRequestListener;
import com.tencent.jaltalor.component.wns.coder.DefaultProtocolCoder;
import com.tencent.jaltalor.component.wns.coder.ProtocolCoder;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.component.wns.exception.WnsRequestException;

import app.core.wns.config.AppConfig;
import app.lib.wns.account.ClientInfo;
import app.lib.wns.ipc.Callbacks;
import account.login.args.BaseArgs;
import wns.client.WnsObserver;
import wns.client.WnsServiceHost;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Response;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared by the whole process through getInstance. Callers must run init before any path that
 * touches wnsService, because that field stays null until then.
 */
public class WnsClient {
    public static final String TAG = "WnsClient";

    private static final String LOG_ALL_REQUEST_TAG = "LOG_ALL_WNS_REQUEST";
    /**
     * Written ahead of the JSON-like line that sendRequest logs under LOG_ALL_REQUEST_TAG whenever
     * logAllRequests is true.
     */
    private static final String LOG_ALL_REQUEST_PREFIX = "_________" + LOG_ALL_REQUEST_TAG + "_PRE -> ";
    // 客户端请求序列号
    public static AtomicInteger requestSeq = new AtomicInteger(0);

    /**
     * Static and volatile, so any thread can set it. While it is true, handleResponse replaces the
     * result code and message of every decoded response, so even a successful reply is reported as
     * a failure.
     */
    public static volatile boolean accountForbidden = false;

    /**
     * Holder-class idiom: the JVM creates INSTANCE once, in a thread-safe way, the first time
     * getInstance touches InstanceHolder.
     */
    private static class InstanceHolder {
       private static final WnsClient INSTANCE = new WnsClient();
    }

    public static WnsClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Does nothing until the first authentication started by init has finished. After that, it
     * turns off the service's idle check and authenticates again. Only a result code of 0 replaces
     * uid, and authReady is left as it is.
     */
    public void onEnterForeground(){
        if(authReady.get()) {
            SinkLogger.info(TAG, "onEnterForeground register again");
            wnsService.setIdleCheck(false);
            // The second argument is passed as null here, the same as in init.
            wnsService.authSendData(new Callbacks.AuthCallbackFull() {
                @Override
                public void onResult(BaseArgs.AuthArgs authArgs, BaseArgs.TicketResult ticketResult) {
                    Log.i(TAG, "onAuthFinished authArgs = " + authArgs + " result = " + ticketResult);
                    if (ticketResult.getResultCode() == 0) {
                        uid = ticketResult.getAccountInfo().getUid();
                    }
                }
            }, null);
        }
    }

    /**
     * Has the same authReady gate as onEnterForeground and turns the idle check back on. It does
     * not authenticate and does not change uid.
     */
    public void onEnterBackground(){
        if(authReady.get()) {
            Log.i(TAG, "onEnterBackground");
            wnsService.setIdleCheck(true);
        }
    }

    private WnsClient() {
    }

    //load wnsResponse cache
    private ConcurrentHashMap<String, WnsRequest> responseCache = new ConcurrentHashMap<>();
    //空的wns数据包处理器
    private ProtocolCoder defaultHandler = new DefaultProtocolCoder<>();
    // 模块与业务数据包处理器之间的映射
    private ConcurrentHashMap<String,ProtocolCoder> handlersByCmd;

    /**
     * Volatile because findHandler reads it outside the lock as the first check of its
     * double-checked lazy set-up. The inner check and resetHandlers both synchronize on this
     * instance.
     */
    private volatile boolean initialized = false;
    // 是否全量打log
    public boolean logAllRequests = false;
    // 是否鉴权完成
    public AtomicBoolean authReady = new AtomicBoolean(false);
    /**
     * Replaced by a new service object on each init call, so callers of getService may hold an
     * older one after a later init.
     */
    private wns.client.WnsClient wnsService = null;
    /**
     * Created and registered only on the first init call, which keeps later init calls from
     * registering a second receiver.
     */
    private com.tencent.jaltalor.component.push.receiver.WnsPushReceiver pushReceiver;
    // 登陆后的uid
    private String uid = "0";
    // QUA
    String qua = "";
    /**
     * Read by sendByHttp on each subscription to choose between the debug URL and the normal URL.
     * It has no effect on the WNS path.
     */
    AtomicBoolean debugEnv = new AtomicBoolean(false);



    public  String getQua(){
        return qua;
    }
    public String getUid() {
        return uid;
    }

    /**
     * An empty string is ignored, so the last non-empty uid stays. A null argument throws
     * NullPointerException from isEmpty.
     */
    public void setUid(String uid) {
        if(!uid.isEmpty()) {
            this.uid = uid;
        }
    }

    /**
     * 重置模块与业务数据包处理器之间的映射容器
     */
    public synchronized void resetHandlers() {
        // Swaps in a fresh empty map, which drops every coder that registerHandler added earlier,
        // and marks the client as initialized. It is synchronized on the same monitor that
        // findHandler locks during lazy set-up.
        handlersByCmd = new ConcurrentHashMap<>();
        initialized = true;
    }

    /**
     * Registered on each new service in init. Every callback only logs its arguments;
     * onConfigUpdate and onOtherEvent do nothing. None of them changes authReady, uid or any other
     * state of this client.
     */
    private WnsObserver eventListener = new WnsObserver(){

        @Override
        public void onConfigUpdate(Map<String, Map<String, Object>> param) {

        }

        @Override
        public void onCodePairEvent(int oldServerState, int newServerState) {
            SinkLogger.info(TAG, "onServerStateUpdate oldState = " + oldServerState + " newState = " + newServerState);
        }

        @Override
        public void onSignalEvent() {
            SinkLogger.info(TAG, "onlineStateUpdate");
        }

        @Override
        public void onCodeTextPairEvent(int errCode, String msg, String url) {
            SinkLogger.error(TAG, "onExpVersionLimit errCode = " + errCode +" msg = " + msg + " url = " + url);
        }

        @Override
        public void onValueCodeEvent(long uin, int result) {
            SinkLogger.debug(TAG, "onServerLoginSucc uin = " + uin + " errCode = " + result);
        }

        @Override
        public void onValueCodeTextEvent(long uin, int errCode, String msg) {
            SinkLogger.error(TAG, "onServerLoginFailed uin = " + uin + " errCode = " + errCode + " msg = " + msg);
        }

        @Override
        public void onCodeEvent(int pid) {
            SinkLogger.info(TAG, "onSuicideTime pid = " + pid);
        }

        @Override
        public void onCodeValueEvent(int errCode, long uin) {
            SinkLogger.info(TAG, "onWnsHeartbeat errCode = " + errCode + " uin = " + uin);
        }

        @Override
        public void onCodeTextEvent(int errCode, String errMsg) {
            SinkLogger.error(TAG, "onInternalError errCode = " + errCode + " errMsg = " + errMsg);
        }

        @Override
        public void onValueEvent(long longRealAddr) {
            SinkLogger.info(TAG, "onServiceConnected");
        }

        @Override
        public void onTextCodeEvent(String logmsg, int level) {
            SinkLogger.error(TAG, "onAuthFailed " + logmsg + " " + level);
        }

        @Override
        public void onOtherEvent(Message rawmessage) {

        }
    };

    public void setDebugIp(String ip, String port) {
        Log.i(TAG,"setDebugIp ip = " + ip + " port = " + port);
        wnsService.setDebugServer(ip + ":" + port);
    }

    /**
     * Only sets the flag; the URL choice happens later, when sendByHttp subscribes.
     */
    public void setDebugEnv(boolean use) {
        debugEnv.set(use);
    }


    /**
     * Ignores an empty value, so the qua built in init is kept. It only affects requests built
     * after the call, since sendByHttp reads qua on each subscription.
     */
    public void setQua(String qua) {
        if(!qua.isEmpty()) {
            this.qua = qua;
        }
    }

    /**
     * Builds the QUA string from the app version name. An empty or null buildType becomes DEBUG;
     * for example, version "1.2.3" with a null buildType gives "V1_AND_QG_1.2.3_434_DEBUG_A".
     */
    private static String buildQua (Application application, String buildType) {
        return "V1_AND_QG_" + DeviceUtils.getVersionName(application) + "_434_" + (TextUtils.isEmpty(buildType) ? "DEBUG" : buildType) + "_A";
    }

    /**
     * wns客户端初始化
     */
    public void init(Application application,
                     int appid, String buildType, boolean isDevEnv) {

        // The same qua is stored in this client for HTTPS report data and handed to the service
        // config, so both transports identify the client the same way.
        ClientInfo wnsClientConfig = new ClientInfo();
        wnsClientConfig.setAppId(appid);
        wnsClientConfig.setVersion(DeviceUtils.getVersionName(application));
        qua = buildQua(application,buildType);
        SinkLogger.info(TAG,"init QUA = " + qua);
        wnsClientConfig.setQua(qua);
        wnsService = new wns.client.WnsClient(wnsClientConfig);
        // isDevEnv goes only to the service. The HTTPS URL choice depends on debugEnv, which is
        // set through setDebugEnv instead.
        wnsService.setTestEnv(isDevEnv);
        wnsService.addObserver(eventListener);
        // The service's pushes reach the app through this receiver (once, however often init runs).
        if (pushReceiver == null) {
            pushReceiver = new com.tencent.jaltalor.component.push.receiver.WnsPushReceiver();
            pushReceiver.register();
        }
        // Authentication runs only after the service reports Success. Any other result code is
        // just logged, which leaves authReady false and the foreground and background hooks
        // inactive.
        wnsService.startServiceWithCallback(new WnsServiceHost.ResultCallback() {
            @Override
            public void onResult(WnsServiceHost.ResultCode resultCode) {
                Log.i(TAG,"onServiceStarted result = " + resultCode);
                if(resultCode == WnsServiceHost.ResultCode.Success) {
                    wnsService.authSendData(new Callbacks.AuthCallbackFull() {
                        @Override
                        public void onResult(BaseArgs.AuthArgs authArgs, BaseArgs.TicketResult ticketResult) {
                            Log.i(TAG,"onAuthFinished authArgs = " + authArgs + " result = " + ticketResult);
                            // The uid changes only on result code 0. The line below still sets
                            // authReady to true even when authentication failed, as long as this
                            // callback ran.
                            if(ticketResult.getResultCode() == 0) {
                                uid = ticketResult.getAccountInfo().getUid();
                            }
                            authReady.set(true);
                        }
                    }, null);
                }
            }
        });
    }

    /**
     * 发送请求,按配置的通道走wns或https,并对频繁的请求做限制
     */
    public <T> Observable<WnsRequest<T>> sendRequest(final WnsCommand wnsCommand, final Class<T> responseClass) {
        // getChannel supplies the command key used for the config lookup, the cache and the logs.
        // The channel chosen below is a separate value: it comes from the ServiceConfig, or from
        // the WnsManager default when there is no config or its channel is empty.
        final String requestCmd = wnsCommand.getChannel();
        // May return null. Each step below treats a null config as "use defaults": no throttle,
        // the default channel, no retries and a 1000 ms delay.
        ServiceConfig serviceConfig = WnsManager.getInstance().getServiceConfig(requestCmd);

        //频次判断
        Observable<WnsRequest<T>> filterResult = filterFrequentRequest(wnsCommand, serviceConfig);
        // A non-null result means the throttle triggered. It replaces the network call completely,
        // so no encoding, sequence number or interceptor start event happens for that request.
        if (filterResult != null) {
            return filterResult;
        }

        String channel;
        if(serviceConfig == null || TextUtils.isEmpty(serviceConfig.channel)) {
            channel = WnsManager.getInstance().getChannel();
        } else {
            channel = serviceConfig.channel;
        }

        if(logAllRequests) {
            SinkLogger.info(LOG_ALL_REQUEST_TAG, LOG_ALL_REQUEST_PREFIX
                    + "{\"cmd\":\"" + requestCmd + "\",\"module\":\"" + wnsCommand.getModule()
                    + "\",\"method\":\"" + wnsCommand.getMethod()
                    + "\",\"channel\":\"" + channel + "\"}");
        }

        // flags is the retry count when it is positive and the timeout is the delay; for example,
        // flags=2 and timeoutMs=0 give maxRetry=2 and delayTime=1000. Only the single-transport
        // branches apply them, and the fallback pairs get no retry.
        int maxRetry = 0;
        if (serviceConfig != null && serviceConfig.flags > 0) {
            maxRetry = serviceConfig.flags;
        }
        int delayTime = 1000;
        if(serviceConfig != null && serviceConfig.timeoutMs > 0) {
            delayTime = serviceConfig.timeoutMs;
        }

        if(TextUtils.equals(channel,"https")){
            return sendByHttp(wnsCommand, responseClass,true).retryWhen(new RetryWithDelay(maxRetry,delayTime));
        }else if(TextUtils.equals(channel,"wns_https")) {
            // WNS runs first with serverRespErr=false, so a transport failure completes it empty.
            // Concat then subscribes the HTTPS observable, and firstElement keeps the first result
            // from either one. Errors raised inside handleResponse still end the whole chain,
            // unless the interceptor turns them into completion, which also moves on to HTTPS.
            return Observable.concat(sendByWns(wnsCommand,responseClass,false),
                    sendByHttp(wnsCommand,responseClass,true)).firstElement().toObservable();
        }else if(TextUtils.equals(channel,"https_wns")) {
            // The mirror image of the branch above: HTTPS is tried first without raising transport
            // errors, and WNS is the fallback, which does raise them.
            return Observable.concat(sendByHttp(wnsCommand,responseClass,false),
                    sendByWns(wnsCommand,responseClass,true)).firstElement().toObservable();
        }else {
            // Any channel string other than the three checked above, including an unknown one,
            // goes through WNS.
            return sendByWns(wnsCommand,responseClass,true).retryWhen(new RetryWithDelay(maxRetry,delayTime));
        }

    }

    /**
     * 频繁调用控制:在最小间隔内的重复请求,按配置返回错误或缓存中相同请求的结果
     */
    private <T> Observable<WnsRequest<T>> filterFrequentRequest(final WnsCommand wnsCommand, final ServiceConfig serviceConfig) {
        // Returns null to let the request through, or a ready-made Observable when the same
        // command key has a cached successful response younger than minInterval. For example, with
        // minInterval=500, a cache value of 1000 and a current time of 1300, diffTime is 300, so
        // the request is throttled. The check happens when this method is called, not when the
        // result is subscribed.
        String requestCmd = wnsCommand.getChannel();
        if (serviceConfig == null) {
            return null;
        }
        // A minInterval of zero or below turns throttling off for this command.
        if (serviceConfig.minInterval > 0) {
            WnsRequest request = responseCache.get(requestCmd);
            long currentTimeMillis = System.currentTimeMillis();
            if (request != null) {
                // getDelay is the same value that handleResponse reports as the send time. The
                // cache holds only responses that decoded successfully, so failed calls never
                // start the interval.
                long diffTime = currentTimeMillis - request.getDelay();
                if (diffTime < serviceConfig.minInterval) {
                    SinkLogger.error(TAG, "filterWnsRequest request is too frequent:diffTime=" + diffTime + "ms," + serviceConfig);
                    return Observable.create(new ObservableOnSubscribe<WnsRequest<T>>() {
                        @Override
                        public void subscribe(ObservableEmitter<WnsRequest<T>> response) {
                            String requestCmd = wnsCommand.getChannel();
                            // failMode 1 and every unknown mode fail with code 1004. Only mode 2
                            // tries to replay the cached response.
                            if (serviceConfig.failMode == 1) {
                                response.onError(new WnsException(1004, "request is too frequent minInterval=" + serviceConfig.minInterval, requestCmd, null));
                            } else if (serviceConfig.failMode == 2) {
                                // The cache is read again at subscribe time. If the entry was
                                // removed after the earlier check, the emitter fails with 1005
                                // instead of 1004.
                                WnsRequest cacheRequest = responseCache.get(requestCmd);
                                if (cacheRequest != null) {
                                    // A cached result is replayed only when the payload matches. A
                                    // different payload under the same command key inside the
                                    // interval still fails with 1004.
                                    if (isSameRequest(wnsCommand, cacheRequest.getCommand())) {
                                        response.onNext(cacheRequest);
                                        response.onComplete();
                                    } else {
                                        response.onError(new WnsException(1004, "request is too frequent can't find same request,minInterval=" + serviceConfig.minInterval, requestCmd, null));
                                    }
                                } else {
                                    response.onError(new WnsException(1005, "request from cache error", requestCmd, null));
                                }

                            } else {
                                response.onError(new WnsException(1004, "request is too frequent minInterval=" + serviceConfig.minInterval, requestCmd, null));
                            }
                        }
                    });
                }
            }
        }
        return null;
    }

    /**
     * Two commands count as the same only when both payloads are JceStruct and their serialized
     * byte arrays are equal. A null command gives false.
     */
    private boolean isSameRequest(WnsCommand wnsCommand, WnsCommand command) {
        if (wnsCommand == null || command == null) {
            return false;
        }
        Object payload1 = wnsCommand.getPayload();
        Object payload2 = command.getPayload();
        if (payload1 instanceof com.qq.taf.jce.JceStruct && payload2 instanceof com.qq.taf.jce.JceStruct) {
            return Arrays.equals(((com.qq.taf.jce.JceStruct) payload1).toByteArray(),
                    ((com.qq.taf.jce.JceStruct) payload2).toByteArray());
        }
        // Any payload that is not a JceStruct never matches, so failMode 2 cannot replay a cached
        // result for such commands.
        return false;
    }

    /**
     * The provider check and the interceptor's onRequestStart run when this method is called.
     * Encoding, the sequence number, URL choice and sending happen on each subscription, so a
     * retry re-encodes with a fresh sequence number. serverRespErr only decides what a transport
     * error does: signal an error, or complete empty so a fallback can run.
     */
    public <T> Observable<WnsRequest<T>> sendByHttp(final WnsCommand wnsCommand,final Class<T> responseClass,boolean serverRespErr) {
        final String cmd              = wnsCommand.getChannel();
        final com.tencent.jaltalor.component.wns.callback.ServiceConfig
                appDataListener       = WnsManager.getInstance().authProvider;
        final WnsRequestListener
                listener              = WnsManager.getInstance().getInterceptor();
        // Fails straight away when WnsManager has no auth provider, because both the URL and
        // encodeRequest's session fields depend on it.
        Checks.checkNotNull(appDataListener, "WnsManager.getInstance().appDataListener is empty!");

        if(listener != null){
            listener.onRequestStart(wnsCommand); // record start time
        }

        return Observable.create(new ObservableOnSubscribe<WnsRequest<T>>() {
            @Override
            public void subscribe( final ObservableEmitter<WnsRequest<T>> response) {
                final long sendTime = System.currentTimeMillis();
                final byte[] encoded = encodeRequest(wnsCommand);
                // A fresh result builder for each subscription. It is reported to the interceptor
                // only on the failure paths here; on success, handleResponse builds and reports
                // its own.
                final WnsCallResult.Builder callRet = WnsCallResult.newBuilder();
                // log信息
                callRet.setCmd(cmd);
                callRet.setModule("https");
                callRet.setSendTime(sendTime);
                // getMode holds the sequence number that encodeRequest just stored, so the retry
                // count recorded here is that sequence number.
                callRet.setRetryCount(wnsCommand.getMode());
                if (encoded != null) {
                    final String postUrl = debugEnv.get() ? appDataListener.getHttpUrlForDebugEnv() : appDataListener.getHttpUrl();
                    callRet.setReqSize(encoded.length);
                    callRet.setTraceId(postUrl);
                    SinkLogger.info(TAG,"sendRequestByHttp postUrl = " + postUrl + " cmd = " + cmd);
                    // Sets the WNS read timeout on the shared RequestCenter before every HTTPS
                    // call, so a change in WnsManager takes effect on the next request.
                    RequestCenter.getInstance().setWnsTimeout(WnsManager.getInstance().getReadTimeoutMs());
                    ReportData reportData = new ReportData(
                            wnsCommand.getModule(), wnsCommand.getMethod(), encoded, WnsManager.getInstance()
                            .getServerTime(),
                            qua, AppConfig.getInstance().getDeviceInfo());
                    // 使用requestCenter复用开启一次https请求
                    PostRequest request = new PostRequest(postUrl)
                            .setBody(new FileBody(reportData))
                            .setTimeoutType(HttpRequest.TimeoutType.JCE)
                            .addHeaders(reportData.toKeyValues());

                    // The encoded command travels inside ReportData as a file body, and the same
                    // ReportData also supplies the request headers through toKeyValues.
                    RequestCenter.getInstance().executeRequest(request, new BytesRequestCallback() {
                        @Override
                        public void onSuccess(byte[] body) {
                            // An empty or null body always fails with 1003, whatever serverRespErr
                            // says. So in the https_wns pair, an empty reply does not fall back to
                            // WNS.
                            if (body != null && body.length > 0) {
                                WnsRequest wnsRequest = WnsRequest.builder()
                                        .setChannel("https")
                                        .setCommand(wnsCommand)
                                        .setBody(body)
                                        .setRetryCount(wnsCommand.getMode())
                                        .setCost(System.currentTimeMillis() - sendTime)
                                        .setSendTime(sendTime)
                                        .setReqSize((long) encoded.length)
                                        .setExtraInfo(wnsCommand.getIntent())
                                        .build();
                                handleResponse(wnsRequest, response, responseClass);
                            } else {
                                SinkLogger.error(TAG, "sendRequestByHttp fail requestCmd=" + cmd + ",errMsg=response data is empty");
                                callRet.setResultInfo(2, 1003, "response data is empty");
                                if (listener != null) {
                                    listener.onRequestEnd(callRet.build());
                                }
                                response.onError(new WnsException(1003, "response data is empty", cmd, null));
                            }
                        }

                        @Override
                        public void onError(RequestException error) {
                            String errMsg = "volley http request error:" + error.toString();
                            SinkLogger.error(TAG, "sendRequestByHttp fail requestCmd=" + cmd + ",errMsg=" + errMsg);
                            Response httpResponse = error.response;
                            int errorCode;
                            if (httpResponse != null) {
                                // Uses the HTTP status code when a response exists, and 1002 when
                                // the request failed without one, for example a connection error.
                                errorCode = httpResponse.code();
                            } else {
                                errorCode = 1002;
                            }
                            callRet.setResultInfo(1, errorCode, errMsg);
                            callRet.setCost(System.currentTimeMillis() - sendTime);
                            callRet.setException(error);
                            if (listener != null) {
                                listener.onRequestEnd(callRet.build());
                            }
                            // Only transport errors pass through this switch. Business errors from
                            // the decoded body are handled in handleResponse.
                            if (serverRespErr) {
                                response.onError(new WnsException(errorCode, errMsg, cmd, null));
                            } else {
                                response.onComplete();
                            }
                        }
                    });

                } else {
                    // An encoding failure always signals error 1000 here. In the WNS path, the
                    // same failure follows serverRespErr instead.
                    SinkLogger.error(TAG, "sendRequestByHttp fail requestCmd=" + cmd + ",errMsg=encode request msg is empty");
                    callRet.setResultInfo(2, 1000, "encode request msg is empty");
                    if (listener != null) {
                        listener.onRequestEnd(callRet.build());
                    }
                    response.onError(new WnsException(1000, "encode request msg is empty", cmd, null));
                }
            }

        });
    }

    /**
     * Same structure as sendByHttp, but the payload goes through the service's transfer call. Cost
     * is measured with elapsedRealtime, so changes to the wall clock do not affect it.
     */
    private <T> Observable<WnsRequest<T>> sendByWns(final WnsCommand wnsCommand,final Class<T> responseClass,boolean serverRespErr) {
        final String cmd              = wnsCommand.getChannel();
        final com.tencent.jaltalor.component.wns.callback.ServiceConfig
                appDataListener       = WnsManager.getInstance().authProvider;
        final WnsRequestListener
                listener              = WnsManager.getInstance().getInterceptor();
        Checks.checkNotNull(appDataListener, "WnsManager.getInstance().appDataListener is empty!");

        // Created once for each call of this method, not for each subscription, so every retry of
        // the returned Observable writes into the same builder.
        final WnsCallResult.Builder callRet = WnsCallResult.newBuilder();
        // log信息
        callRet.setCmd(cmd);

        if(listener != null){
            listener.onRequestStart(wnsCommand); // record start time
        }
        return Observable.create(new ObservableOnSubscribe<WnsRequest<T>>() {
            @Override
            public void subscribe( final ObservableEmitter<WnsRequest<T>> response) {
                try {
                    // Encoding runs inside the try, so a failure from Checks or the coder reaches
                    // the subscriber as onError rather than escaping subscribe.
                    byte[] encoded = encodeRequest(wnsCommand);
                    final long sendTimeMills = System.currentTimeMillis();
                    final long sendTimeElapsed = SystemClock.elapsedRealtime();

                    callRet.setSendTime(sendTimeMills);
                    callRet.setRetryCount(wnsCommand.getMode());
                    if (encoded != null) {
                        callRet.setReqSize(encoded.length);
                        callRet.setModule("wns");
                        // transfer
                        BaseArgs.TransferArgs sendArgs = new BaseArgs.TransferArgs();
                        sendArgs.setBusiData(encoded);
                        // The command key is mapped to the service command name through the auth
                        // provider. The timeout comes from the command itself, not from
                        // ServiceConfig.
                        sendArgs.setCommand(appDataListener.getWnsCmd(cmd));
                        sendArgs.setTimeout(wnsCommand.getTimeoutMs());
                        // uid starts as "0" and setUid rejects empty values, so a uid is normally
                        // attached. Without one, the service sends the request without it.
                        if (!TextUtils.isEmpty(uid)) {
                            sendArgs.setUid(uid);
                        }
                        wnsService.sendTransfer(sendArgs, new Callbacks.TransferCallback() {
                            @Override
                            public void onResult(BaseArgs.TransferArgs transferArgs, BaseArgs.TransferResult transferResult) {
                                try {
                                    long elapsedTime = SystemClock.elapsedRealtime() - sendTimeElapsed;
                                    // A WNS code of 0 means the transfer worked. The business
                                    // result inside the buffer is checked later by handleResponse.
                                    int result = transferResult.getWnsCode();
                                    if (result == 0) {
                                        WnsRequest wnsRequest = WnsRequest.builder()
                                                .setChannel("wns")
                                                .setCommand(wnsCommand)
                                                .setBody(transferResult.getBizBuffer())
                                                .setRetryCount(wnsCommand.getMode())
                                                .setCost(elapsedTime)
                                                .setSendTime(sendTimeMills)
                                                .setReqSize((long) encoded.length)
                                                .setExtraInfo(wnsCommand.getIntent())
                                                .build();
                                        handleResponse(wnsRequest, response, responseClass);
                                    } else {
                                        SinkLogger.error(TAG, "sendRequestByWns fail requestCmd=" + cmd + ",errorCode=" + result + " cost=" + elapsedTime);
                                        callRet.setCost(elapsedTime);
                                        callRet.setRspSize(transferResult.getBizBuffer() == null ? 0L : transferResult.getBizBuffer().length);
                                        callRet.setResultInfo(1, result, "wns error");
                                        if (listener != null) {
                                            listener.onRequestEnd(callRet.build());
                                        }
                                        // Like the HTTP path: transport failure signals error or
                                        // empty completion depending on serverRespErr, which is
                                        // what lets the https_wns pair fall back.
                                        if (serverRespErr) {
                                            response.onError(new WnsException(result, "wns error", cmd, null));
                                        } else {
                                            response.onComplete();
                                        }
                                    }
                                } catch (Exception e) {
                                    //出现异常直接返回给上层做错误处理
                                    response.onError(e);
                                    // The exception has already been sent to the subscriber above;
                                    // this line only logs it.
                                    SinkLogger.error(TAG, "sendRequestByWns fail requestCmd= " + cmd + " :", e);
                                }
                            }
                        });
                    } else {
                        // When serverRespErr is false, this failure also completes empty, so in
                        // the wns_https pair the HTTPS attempt then runs and encodes again.
                        SinkLogger.error(TAG, "sendRequestByWns fail requestCmd=" + cmd + ",errMsg=encode request msg resultCode is empty");
                        callRet.setResultInfo(2, 1000, "encode request msg resultCode is empty");
                        if (listener != null) {
                            listener.onRequestEnd(callRet.build());
                        }
                        if (serverRespErr) {
                            response.onError(new WnsException(1000, "encode request msg resultCode is empty", cmd, null));
                        } else {
                            response.onComplete();
                        }
                    }
                } catch (Exception e) {
                    response.onError(e);
                    SinkLogger.error(TAG, "sendRequestByWns fail requestCmd= " + cmd + " :", e);
                }
            }
        });
    }

    /**
     * 根据WnsCommand对象封装包
     * 序列化一个命令请求
     *
     * @param wnsCommand WnsCommand
     * @return 返回编码后的字节串，请求失败时返回null
     */
    public byte[] encodeRequest(final WnsCommand wnsCommand) {
        // Returns null when the coder refuses the command. The session, app info and captcha
        // fields are added only after the coder succeeds.
        String requestCmd = wnsCommand.getChannel();
        Checks.checkNotNull(requestCmd, "ToServiceMsg pushCmd is empty");
        ProtocolCoder handler = findHandler(wnsCommand);
        // The shared counter starts at 0, so the first request gets 1. Each call takes a new
        // value, including re-encodes on retry or fallback, and the value is written into the
        // command where later steps read it as the retry count.
        int retryTime = requestSeq.incrementAndGet();
        wnsCommand.setMode(retryTime);
        e.h.b.a.f_2 packet = new e.h.b.a.f_2(true);
        packet.b("utf-8");
        packet.b(retryTime);

        // findHandler falls back to defaultHandler, so the module-specific coder, or the default
        // one, decides whether encoding succeeds.
        boolean encodeRet = (handler != null && handler.encodeRequest(wnsCommand , packet));
        if (encodeRet) {
            // With no auth provider, the packet carries no session or app info. Both send paths
            // have already checked the provider, but a direct caller may not have.
            if(WnsManager.getInstance().authProvider != null) {
                packet.a("session_data", WnsManager.getInstance().authProvider.getUidSession());
            }
            if(WnsManager.getInstance().authProvider != null) {
                packet.a("app_info", WnsManager.getInstance().authProvider.getAppInfo(requestCmd));
            }
            // A captcha token is attached only when the command carries one.
            if (wnsCommand.getCaptchaToken() != null) {
                packet.a("captcha_token", wnsCommand.getCaptchaToken());
            }
            return packet.b();
        } else {
            SinkLogger.error(TAG, "getEncodedReqMsg fail, pushCmd = " + wnsCommand.getChannel());
        }
        return null;
    }
    /**
     * 根据byte[]数据,将请求解析为model
     */
    @SuppressLint("HardcodedStringDetector")
    private <T> void handleResponse(WnsRequest<T> wnsRequest, ObservableEmitter<WnsRequest<T>> response, Class<T> type) {
        // Runs only after a transport-level success. It always ends by reporting the result record
        // to the interceptor, after the emitter has already received onNext/onComplete, onComplete
        // alone, or onError.
        WnsRequestListener interceptor = WnsManager.getInstance().getInterceptor();

        WnsCommand wnsCommand = wnsRequest.getCommand();
        String requestCmd = wnsCommand.getChannel();

        // A new record for each response, filled from the request's recorded timing and size
        // fields, so interceptor reports for decoded replies do not depend on the transport's
        // builder.
        WnsCallResult.Builder callRet = WnsCallResult.newBuilder();
        callRet.setCmd(requestCmd);
        callRet.setModule(wnsRequest.getChannel());
        callRet.setCost(wnsRequest.getDeadline());
        callRet.setReqSize(wnsRequest.getTimeout());
        callRet.setRspSize(wnsRequest.getBodyLength());
        callRet.setSendTime(wnsRequest.getDelay());
        callRet.setRetryCount(wnsRequest.getRetryCount());

        // The same lookup as in encoding, so the reply is decoded by the coder that matches the
        // command's module.
        ProtocolCoder handler = findHandler(wnsCommand);
        if (handler != null) {
            e.h.b.a.d_2 errInfo = new e.h.b.a.d_2();
            Object entity = handler.decodeResponse(wnsRequest, errInfo, type);

            int resultCode = errInfo.t();
            String errMsg = errInfo.u();
            // The override happens after decoding and before the success check, so a forbidden
            // account turns every reply into an error with code 301612 (100000 + 201612) and a
            // fixed message.
            if(accountForbidden) {
                resultCode = 100000 + 201612;
                errMsg = "您的账号已被家长设定为暂时无法登录。如有疑问，请拨打服务热线000-00000000进行咨询";
            }
            // Success needs both result code 0 and a non-null entity; code 0 with a null entity
            // fails with 1001.
            if (resultCode == 0) {
                if (entity != null) {
                    wnsRequest.setResponse((T) entity);
                    callRet.setResultInfo(0, resultCode, "");
                    // Only successful replies enter the cache. The key is the command key, so the
                    // newest success replaces the older one, and filterFrequentRequest measures
                    // the throttle interval from it.
                    responseCache.put(wnsCommand.getChannel(), wnsRequest);
                    response.onNext(wnsRequest);
                    response.onComplete();
                } else {
                    SinkLogger.error(TAG, "handlerNetworkResponse fail requestCmd=" + requestCmd + ",errMsg=response package decode error");
                    callRet.setResultInfo(2, 1001, "response package decode error");
                    response.onError(new WnsException(1001, "response package decode error", requestCmd, entity));
                }
            } else {
                // A missing server message becomes "business logic error", so the exception and
                // the log always carry text.
                String errorMessage = TextUtils.isEmpty(errMsg) ? "business logic error" : errMsg;
                SinkLogger.error(TAG, "##@handlerNetworkResponse fail requestCmd=" + requestCmd + ",errMsg=" + errorMessage + ", resultCode=" + resultCode);
                callRet.setResultInfo(2, resultCode, errorMessage);
                // The interceptor sees the failure first. If it returns true, the error is
                // swallowed and the stream completes empty, which in a fallback pair starts the
                // second transport.
                boolean breakError = interceptor != null && interceptor.onInterruptError(callRet.build());
                if (breakError) {
                    response.onComplete();
                } else {
                    response.onError(new WnsRequestException(resultCode, errorMessage, requestCmd, entity));
                }


            }
        } else {
            // The current findHandler never returns null, but this branch still maps that case to
            // 1001.
            SinkLogger.error(TAG, "handlerNetworkResponse fail requestCmd=" + requestCmd + ",errMsg=not find coder may be cmd error");
            callRet.setResultInfo(2, 1001, "not find coder may be cmd error");
            response.onError(new WnsException(1001, "not find coder may be cmd error", requestCmd, null));
        }

        if (interceptor != null) {
            interceptor.onRequestEnd(callRet.build());
        }
    }


    <T, F> WnsRequest<F> decodeResponse(final WnsCommand<T> wnsCommand, byte[] body, Class<F> type) throws WnsException {
        // A blocking counterpart to handleResponse for bytes that were received elsewhere. The
        // request is labeled as https and has no timing. It returns the decoded request or throws,
        // and it does not touch the cache, the accountForbidden override or the interceptor.
        String requestCmd = wnsCommand.getChannel();
        try {
            WnsRequest wnsRequest = WnsRequest.builder()
                    .setChannel("https")
                    .setCommand(wnsCommand)
                    .setBody(body)
                    .setRetryCount(wnsCommand.getMode())
                    .build();
            ProtocolCoder handler = findHandler(wnsCommand);
            if (handler != null) {
                e.h.b.a.d_2 errInfo = new e.h.b.a.d_2();
                Object entity = handler.decodeResponse(wnsRequest, errInfo, type);

                int resultCode = errInfo.t();
                String errMsg = errInfo.u();
                // Code 0 with a null entity is treated as a failure, just as it is in
                // handleResponse.
                if (resultCode == 0 && entity != null) {
                    wnsRequest.setResponse(entity);
                    return wnsRequest;
                } else {
                    throw new WnsRequestException(resultCode, errMsg, requestCmd, entity);
                }
            } else {
                throw new WnsException(1001, "", requestCmd, null);
            }
        } catch (Exception e) {
            // The catch covers everything thrown in the try, including the two exceptions raised
            // above, so callers always get a WnsException with code 1001 whose message is the
            // original one with a prefix.
            throw new WnsException(1001, "handlerNetworkResponse exception:" + e.getMessage(), requestCmd, null);
        }
    }


    /**
     * 根据模块名称查找对应的协议处理器
     *
     * @param wnsCommand WnsCommand
     * @param <T>        响应消息类型
     * @return 对应的协议处理器
     */
    private <T> ProtocolCoder<T> findHandler(WnsCommand wnsCommand) {
        // On first use, the handler map is created lazily through double-checked locking. The
        // outer check skips the lock once initialized is true.
        if (!initialized) {
            synchronized (WnsClient.this) {
                if (!initialized) {
                    resetHandlers();
                }
            }
        }
        // Coders are chosen by the command's module. When the module is empty or the map check
        // fails, defaultHandler is returned, so this method never returns null.
        String mode = wnsCommand.getModule();
        ProtocolCoder coder = null;
        //根据业务模型find 合适数据包处理器
        if (!TextUtils.isEmpty(mode) && handlersByCmd.contains(mode)) {
            coder = handlersByCmd.get(mode);
        }
        if (coder != null) {
            return coder;
        } else {
            return defaultHandler;
        }
    }

    /**
     * Precondition: handlersByCmd must already exist, that is, resetHandlers or findHandler has
     * run. Each supported command is mapped to this coder, and a later coder that lists the same
     * command replaces the earlier one.
     */
    private boolean registerHandler(ProtocolCoder handler) {
        String[] cmds = handler.getSupportedCmds();
        // A null or empty command list registers nothing and returns false.
        if (cmds != null && cmds.length != 0) {
            int count = cmds.length;

            for(int index = 0; index < count; ++index) {
                String cmd = cmds[index];
                handlersByCmd.put(cmd, handler);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null before init, and after that the service object created by the latest init call.
     */
    public wns.client.WnsClient getService() {
        return wnsService;
    }
}
