/*
 * Base for GET and POST requests. Chaining adders collect URL params as FormParam entries and
 * headers as NameValuePair entries, alongside a method and a timeout type, and subclasses turn
 * this state into an okhttp Request in buildRequest. buildUrl is the shared helper that appends
 * the params as a query string, and an optional finish callback lets a subclass hook cleanup onto
 * the request.
 */
package network.request;

import app.util.EmptyUtil;
import app.util.SinkLogger;
import requestcenter.RequestCenter;
import network.body.FormParam;
import network.body.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

public abstract class HttpRequest {
    private final static String LOG_TAG = "BaseRequest";
    public enum HttpMethod{
        GET,
        POST,
    }
    public enum TimeoutType {
        DEFAULT,

        FILE,

        JCE

    }
    public String url;
    public HttpMethod method;
    /**
     * Created eagerly, unlike headers, which is allocated on the first add.
     */
    public ArrayList<FormParam> params = new ArrayList<FormParam>();
    public ArrayList<NameValuePair> headers;

    public TimeoutType timeoutType = TimeoutType.DEFAULT;


    public HttpRequest(String url) {
        this.url = url;
        // The URL-only constructor defaults to GET; PostRequest uses the two-argument form.
        this.method = HttpMethod.GET;
    }

    public HttpRequest(HttpMethod method, String url) {
        this.url = url;
        this.method = method;
    }

    public HttpRequest addParam(String name, JSONObject value){
        params.add(new FormParam(name, value));
        return this;
    }

    public HttpRequest addParam(String name, String value){
        params.add(new FormParam(name, value));
        return this;
    }

    public HttpRequest addHeader(String name, String value){
        if (this.headers == null){
            this.headers = new ArrayList<NameValuePair>();
        }
        // A pair with a null name or value is silently dropped, but the list is still created.
        if (name != null && value != null){
            this.headers.add(new NameValuePair(name, value));
        }
        return this;
    }

    public HttpRequest addParams(ArrayList<FormParam> params){
        // Appends and keeps earlier params; a null list throws NullPointerException.
        this.params.addAll(params);
        return this;
    }

    public HttpRequest addHeaders(ArrayList<NameValuePair> headers){
        if (this.headers == null){
            this.headers = new ArrayList<NameValuePair>();
        }
        if (!EmptyUtil.isEmpty(headers)){
            this.headers.addAll(headers);
        }
        return this;
    }

    protected String buildUrl(String charset) {
        if (RequestCenter.debugEnabled) {
            SinkLogger.d(LOG_TAG, "getUrlWithParams: --> mUrl: " + url + ", mUrlParams: " + params);
        } else {
            SinkLogger.d(LOG_TAG, "getUrlWithParams: --> mUrl: " + url);
        }
        // With no params the URL is returned untouched, so no trailing "?" appears.
        if (params != null && params.size() >= 1) {
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            try {
                sb.append(params.get(0).encode(charset));
                if (params.size() > 1) {
                    for (int i = 1; i < params.size(); i++) {
                        sb.append("&"); // 加一个 & 号
                        sb.append(params.get(i).encode(charset));
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // An unknown charset stops encoding at the failing pair, and the URL built so far
                // is still returned.
                SinkLogger.e(LOG_TAG, "getUrlWithParams: Error --> " + e.getMessage());
                e.printStackTrace();
            }
            if (RequestCenter.debugEnabled) {
                SinkLogger.d(LOG_TAG, "getUrlWithParams: --> final mUrl: " + sb.toString());
            }
            return sb.toString();
        }
        return url;
    }


    public interface RequestCallback {
        void onFinish();
    }
    /**
     * Only subclasses in this package can set it; PostRequest uses it to run a body's cleanup.
     */
    private RequestCallback callback;

    void setCallback(RequestCallback callback){
        this.callback = callback;
    }

    public RequestCallback getCallback() {
        return this.callback;
    }

    public HttpRequest setTimeoutType(TimeoutType type){
        SinkLogger.d(LOG_TAG, "setTimeoutType: --> timeoutType: " + type);
        this.timeoutType = type;
        return this;
    }

    public abstract Request buildRequest(String charSet) throws requestcenter.RequestException;
}
