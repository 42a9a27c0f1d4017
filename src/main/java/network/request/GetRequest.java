/*
 * Builds a GET request: parameters become a URL-encoded query string through buildUrl, and each
 * stored header is copied onto the okhttp builder. The overrides only narrow the return type of
 * the base class's chaining adders, so chained calls keep yielding GetRequest.
 */
package network.request;

import app.util.SinkLogger;
import requestcenter.RequestCenter;
import network.body.FormParam;
import network.body.NameValuePair;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

public class GetRequest extends HttpRequest {
    private final static String LOG_TAG3 = "BaseGetRequest";

    public GetRequest(String url) {
        super(url);
    }
    @Override
    public GetRequest addParam(String key, String value) {
        return (GetRequest)super.addParam(key, value);
    }

    @Override
    public GetRequest addParams(ArrayList<FormParam> params) {
        return (GetRequest)super.addParams(params);
    }

    @Override
    public GetRequest addParam(String key, JSONObject value) {
        return (GetRequest)super.addParam(key, value);
    }

    @Override
    public GetRequest addHeader(String key, String value) {
        return (GetRequest)super.addHeader(key, value);
    }

    @Override
    public GetRequest addHeaders(ArrayList<NameValuePair> headers) {
        return (GetRequest)super.addHeaders(headers);
    }

    @Override
    public GetRequest setTimeoutType(TimeoutType type) {
        return (GetRequest)super.setTimeoutType(type);
    }

    @Override
    public Request buildRequest(String charset) {
        // GET has no body, so every param travels in the URL's query string.
        String requestUrl = buildUrl(charset);

        Request.Builder requestBuilder = new Request.Builder().url(requestUrl);
        // headers stays null until addHeader or addHeaders is called, hence the check.
        if (headers != null){
            for(NameValuePair keyValue:headers) {
                requestBuilder = requestBuilder.addHeader(keyValue.key, keyValue.value);
                // Header values are logged only in debug mode; otherwise only the key is written
                // to the log.
                if (RequestCenter.debugEnabled) {
                    SinkLogger.d(LOG_TAG3, "getRequest: --> addHeader: " + keyValue.toString());
                } else {
                    SinkLogger.d(LOG_TAG3, "getRequest: --> addHeader: " + keyValue.key);
                }
            }
        }
        return requestBuilder.build();
    }
}
