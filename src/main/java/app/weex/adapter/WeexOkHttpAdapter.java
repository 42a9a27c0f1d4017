/*
 * Serves Weex HTTP requests with a preload cache in front of OkHttp. sendRequest signals start,
 * then on a three-thread pool consults the WeexManager's KeyValueStore: stored bytes come back as
 * a cached 200 response, an entry that still exists without bytes is waited on through loadText,
 * and every other case goes to performRequest. performRequest runs a blocking OkHttp call built by
 * buildCall, maps status, body and errors onto the WXResponse, and on success may schedule the
 * body to be saved back into the store. Each outcome passes through notifyFinish, which calls the
 * listener and, for WXHttpListener instances, logs an MD5 of the payload on the hybrid scheduler.
 */
package app.weex.adapter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.tencent.jaltalor.okhttp.JaltaLorOkHttpClientManager;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.hybrid.HybridAccess;
import app.hybrid.HybridManager;
import app.weex.WeexLog;
import app.weex.WeexManager;
import app.storage.KeyValueStore;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WeexOkHttpAdapter implements IWXHttpAdapter {

    private static final String TAG = "WeexHttpAdapter";

    /**
     * Used when a request's timeoutMs is 0 or negative, and passed as all three timeout arguments
     * of newLightCall.
     */
    public static final int DEFAULT_TIMEOUT_MS = 30_000;


    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    /**
     * Body media type used when paramMap is null or its Content-Type value is empty.
     */
    private static final String FORM_CONTENT_TYPE   = "application/x-www-form-urlencoded";
    /**
     * Cache hits, and every call where call.isSuccessful() is true, report "200" instead of the numeric code
     * from call.code().
     */
    private final String successStatusCode = "200";

    /**
     * Created lazily by submitTask as a fixed pool of three threads.
     */
    private ExecutorService executor;

    @Override
    public void sendRequest(final WXRequest request, final OnHttpListener listener) {
        // onHttpStart fires on the caller's thread before any work is queued; the later callbacks
        // arrive from other threads.
        if (null != listener) {
            listener.onHttpStart();
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                // This response object is only used when the request falls through to the network;
                // cache hits build their own.
                final WXResponse response = new WXResponse();

                // Short-circuit order means remove on the url is only called once the manager is
                // enabled, a store exists and the url is non-empty; any failed condition, or
                // remove returning false, goes straight to the network.
                KeyValueStore adapter = WeexManager.getInstance().getAdapter();
                // in case preload not support
                if (!WeexManager.getInstance().enabled || adapter == null || TextUtils.isEmpty(request.url) ||
                        !adapter.remove(request.url)) {
                    WeexLog.info(TAG, "[weex load] preload not support - " + request.url);
                    performRequest(request, response, listener);
                    return;
                }

                adapter.load(request.url, new KeyValueStore.ByteCallback() {
                    @Override
                    public void onLoaded(String url, byte[] data) {
                        // Stored bytes become a fresh response marked as cache with status "200",
                        // and the network response object above is left unused.
                        if (data != null) {
                            // Just use cache
                            try {
                                WXResponse cacheResponse = new WXResponse();
                                cacheResponse.originalData = data;
                                cacheResponse.statusCode = successStatusCode;
                                cacheResponse.isCache = true;
                                WeexLog.info(TAG, "[weex preload] Weex hit jsbundle cache - " + request.url);
                                notifyFinish(listener, request, cacheResponse);
                            } catch (OutOfMemoryError e) {
                                WeexLog.error(TAG, "[weex preload] error:" + e.toString());
                            }
                        } else {
                            // in case preload state (not fetched yet)
                            if (adapter.exists(request.url)) {
                                WeexLog.info(TAG, "[weex preload] Weex hit jsbundle cache (preloading) - " + request.url);
                                // loadText waits on the pending entry: onLoaded wraps the
                                // delivered bytes as a cached 200 response, while onText is the
                                // error path and falls back to a network request.
                                adapter.loadText(request.url, new KeyValueStore.TextCallback() {
                                    @Override
                                    public void onLoaded(String key, byte[] originalData) {
                                        WeexLog.info(TAG, "[weex preload] use preloaded cache after waiting preload url=" + request.url);
                                        WXResponse cacheResponse = new WXResponse();
                                        cacheResponse.originalData = originalData;
                                        cacheResponse.statusCode = successStatusCode;
                                        cacheResponse.isCache = true;
                                        notifyFinish(listener, request, cacheResponse);
                                    }

                                    @Override
                                    public void onText(String key, String text) {
                                        WeexLog.error(TAG, "[weex preload] use preloaded cache but received error after waiting preload url=" + request.url);
                                        performRequest(request, response, listener);
                                    }
                                });
                            } else {
                                WeexLog.info(TAG, "[weex load] unable preload state - " + request.url);
                                performRequest(request, response, listener);
                            }
                        }
                    }
                });
            }
        });
    }

    private void submitTask(Runnable task) {
        // The pool is built on first use and then reused for every later request of this adapter.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }
        executor.execute(task);
    }

    private void performRequest(final WXRequest request, final WXResponse response, final OnHttpListener listener) {
        WeexLog.info(TAG, "SendRequest - url：" + request.url);
        // uptimeMillis does not count deep sleep; the value is stored as connectTime, a start
        // timestamp rather than a duration.
        long requestStart = SystemClock.uptimeMillis();
        try {
            // buildCall executes synchronously on this thread, so the reads below see a completed
            // response, and any exception it throws lands in the catch below.
            Response call = buildCall(request, listener);
            int statusCode = call.code();

            response.connectTime = requestStart;

            if(listener != null) {
                // Headers are reported with the raw numeric status, while statusCode below becomes
                // "200" for any 2xx code such as 204.
                listener.onHeadersReceived(statusCode, call.headers().toMultimap());
            }

            if (call.isSuccessful()) {
                response.statusCode = successStatusCode;
                ResponseBody responseBody = call.body();

                if (null != responseBody) {
                    // bytes() reads the whole body into memory at once.
                    response.originalData = responseBody.bytes();
                }

                // A missing body leaves originalData null, which is reported as status and error
                // code -1 with message OOM.
                if (null == response.originalData) {
                    response.statusCode = "-1";
                    response.errorCode = "-1";
                    response.errorMsg = "OOM";
                } else { // weex bundle js cache check (save weex bundle js)
                    // A successful body is saved back into the store only when the manager is
                    // enabled and remove on the url returns true; the save runs later on the
                    // hybrid scheduler with mode 4, the same mode notifyFinish uses.
                    if (WeexManager.getInstance().enabled) {
                        final KeyValueStore adapter = WeexManager.getInstance().getAdapter();
                        if (adapter != null && adapter.remove(request.url)) {
                            HybridAccess.getThreadScheduler().executeWithMode(new Runnable() {
                                @Override
                                public void run() {
                                    // save into weex cache
                                    adapter.save(request.url, response.originalData);
                                }
                            }, 4);
                        }
                    }
                }
            } else {
                // A non-2xx status keeps its numeric code as text, e.g. 404 becomes "404", and the
                // reason phrase becomes errorMsg.
                response.statusCode = String.valueOf(statusCode);
                response.errorMsg = call.message();
            }
            // Network responses are marked as not from cache whether or not they succeeded.
            response.isCache = false;
            notifyFinish(listener, request, response);
        } catch (Throwable e) {
            e.printStackTrace();
            response.statusCode = "-1";
            response.errorCode = "-1";
            response.errorMsg = e.getMessage();
            notifyFinish(listener, request, response);

            WeexLog.error(TAG, e.toString());
        }
    }

    /**
     * The listener is always notified first. The MD5 line is computed later on the scheduler, and
     * only for listeners of type WXHttpListener.
     */
    private void notifyFinish(OnHttpListener listener, WXRequest request, final WXResponse response) {
        if(null != listener){
            listener.onHttpFinish(response);
        }
        if(listener instanceof com.taobao.weex.WXSDKInstance.WXHttpListener) {
            HybridManager.getInstance().getThreadScheduler().executeWithMode(new Runnable() {
                @Override
                public void run() {
                    try {
                        char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
                        String data = response.data;
                        // The hash covers data encoded with the platform default charset when data
                        // is non-empty, otherwise originalData; the responses built in this class
                        // set only originalData.
                        byte[] raw_bytes = !TextUtils.isEmpty(data) ? data.getBytes() : response.originalData;
                        if (raw_bytes == null || raw_bytes.length <= 0) {
                            WeexLog.warn(TAG + "_MD5_FETCH", "fetch md5 error, bytes empty");
                            return;
                        }
                        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                        messageDigest.update(raw_bytes);
                        byte[] bytes = messageDigest.digest();
                        // HEX
                        StringBuffer sbuf = new StringBuffer(bytes.length * 2);
                        // Each byte becomes two lowercase hex digits, high nibble first, so the
                        // 16-byte digest yields 32 characters; masking with 0xf0 before shifting
                        // keeps a negative byte such as 0xa5 at index 10 instead of a negative
                        // index.
                        for (int i = 0; i < bytes.length; i++) {
                            sbuf.append(HEX_DIGITS[(bytes[i] & 0xf0) >> 4]);
                            sbuf.append(HEX_DIGITS[bytes[i] & 0xf]);
                        }
                        String md5 = sbuf.toString();
                        WeexLog.info(TAG + "_MD5_FETCH", "fetch weex bundle url:" + request.url + ", md5:" + md5);
                    } catch (Exception e) {
                        // Hashing failures are only logged, because the listener was already
                        // notified.
                        WeexLog.error(TAG + "_MD5_FETCH", "fetch md5 error:" + e.toString());
                    }
                }
            }, 4);
        }
    }

    private Response buildCall(WXRequest wxRequest, OnHttpListener listener) throws IOException {
        int originalTimeout = wxRequest.timeoutMs;
        // e.g. timeoutMs 0 or -1 becomes 30000, while 5000 stays 5000.
        int timeout = originalTimeout > 0 ? originalTimeout : DEFAULT_TIMEOUT_MS;

        Request.Builder requestBuilder =  new Request.Builder();

        // Every paramMap entry with a non-null value becomes a request header, Content-Type
        // included; null values are skipped.
        if (null != wxRequest.paramMap) {
            Set<String> keySets = wxRequest.paramMap.keySet();
            for (String key : keySets) {
                String val = wxRequest.paramMap.get(key);
                if (val != null) {
                    requestBuilder.addHeader(key, val);
                }
            }
        }

        String userAgent = HybridAccess.getHostEnvironment().getUserAgent();
        // The cookie is looked up under the url passed through HybridManager.downgradeToHttp, and
        // the header is added only if a value is found.
        String cookie = HybridAccess.getPreloadCache().getDefaultValue(HybridManager.downgradeToHttp(wxRequest.url));

        // addHeader appends, so a User-Agent or Cookie already given in paramMap is sent alongside
        // this value rather than replaced.
        if (null != userAgent) {
            requestBuilder.addHeader("User-Agent", userAgent);
        }

        if (null != cookie) {
            requestBuilder.addHeader("Cookie", cookie);
        }

        // A null paramMap or an empty Content-Type value falls back to form encoding.
        String contentType = wxRequest.paramMap != null ? wxRequest.paramMap.get(CONTENT_TYPE_HEADER) : null;
        if (TextUtils.isEmpty(contentType)) {
            contentType = FORM_CONTENT_TYPE;
        }

        // These defaults are written back into the caller's WXRequest: a null method becomes GET
        // and a null body an empty string.
        if (null == wxRequest.method) {
            wxRequest.method = "GET";
        }

        if (null == wxRequest.body) {
            wxRequest.body = "";
        }

        // The defaults above keep the switch from receiving a null string; POST, PUT, PATCH and
        // DELETE send the body with the chosen media type, HEAD and GET send none, and any other
        // value, lowercase names included, falls back to GET.
        switch (wxRequest.method) {
            case "POST":
                requestBuilder = requestBuilder.post(RequestBody.create(MediaType.parse(contentType), wxRequest.body));
                break;
            case "PUT":
                requestBuilder = requestBuilder.put(RequestBody.create(MediaType.parse(contentType), wxRequest.body));
                break;
            case "PATCH":
                requestBuilder = requestBuilder.patch(RequestBody.create(MediaType.parse(contentType), wxRequest.body));
                break;
            case "DELETE":
                requestBuilder = requestBuilder.delete(RequestBody.create(MediaType.parse(contentType), wxRequest.body));
                break;
            case "HEAD":
                requestBuilder = requestBuilder.head();
                break;
            case "GET":
                requestBuilder = requestBuilder.get();
                break;
            default:
                requestBuilder = requestBuilder.get();
                break;
        }
        // A malformed url makes this throw IllegalArgumentException, which performRequest catches
        // and turns into a -1 response.
        requestBuilder.url(wxRequest.url);

        if (null != listener) {
            // Upload progress is reported only as 0 before and 100 after the whole blocking call,
            // with nothing in between.
            listener.onHttpUploadProgress(0);
        }

        Request request = requestBuilder.build();
        long timeoutMs = timeout;
        // execute blocks this pool thread until a response arrives or a timeout or IO error is
        // thrown; the body is left unread for the caller.
        Response call = JaltaLorOkHttpClientManager.getInstance().newLightCall(request, timeoutMs, timeoutMs, timeoutMs).execute();

        if (null != listener) {
            listener.onHttpUploadProgress(100);
        }

        return call;
    }
}
