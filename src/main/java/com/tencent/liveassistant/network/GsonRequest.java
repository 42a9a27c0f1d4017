/*
 * Volley request that decodes a response body into an object of a caller-given type with Gson and
 * hands it to a listener. The constructor picks POST or GET by whether body parameters exist and
 * fixes the retry policy. Volley then calls getHeaders and getParams to build the request,
 * parseNetworkResponse on a worker thread to turn bytes into a result or a ParseError, and
 * deliverResponse with the decoded object. Headers, parameters, the charset override and the
 * priority are held per instance and read by those callbacks.
 */
package com.tencent.liveassistant.network;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class GsonRequest<T> extends Request<T> {

    private final Gson mGson = new Gson();
    private final Type mType;
    private final Response.Listener<T> mListener;
    private final Map<String, String> mHeaders;
    private final Map<String, String> mBodyParams;
    private Priority mPriority = Priority.NORMAL;
    private String mCharset;

    @SuppressWarnings("unused")
    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // A Class is a Type, so this delegates with no body parameters and the request ends up as
        // a GET.
        this(url, (Type) clazz, headers, listener, errorListener);
    }

    public GsonRequest(String url, Type type, Map<String, String> headers, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        this(url, type, headers, null, listener, errorListener);
    }

    /**
     * Uses POST when body parameters are given, GET otherwise.
     */
    @SuppressWarnings("unused")
    public GsonRequest(String url, Type type, Map<String, String> headers, Map<String, String> bodyParams,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Any non-null map, even an empty one, selects POST.
        super(bodyParams != null ? Method.POST : Method.GET, url, errorListener);
        mType = type;
        mHeaders = headers;
        mListener = listener;
        mBodyParams = bodyParams;
        // Volley policy: a first timeout of 2500 ms, two retries, and a multiplier of 1.0 that
        // doubles the timeout on each retry, so the attempts wait 2500, 5000 and 10000 ms.
        setRetryPolicy(new DefaultRetryPolicy(2500, 2, 1.0F));
    }

    @SuppressWarnings("unused")
    public void setDefaultCharset(String charset) {
        mCharset = charset;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mBodyParams != null ? mBodyParams : super.getParams();
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    mCharset == null ? HttpHeaderParser.parseCharset(response.headers) : mCharset);
            return Response.success(
                    mGson.fromJson(json, mType),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setPriority(Priority priority) {
        mPriority = priority;
    }

    @Override
    public Priority getPriority() {
        return mPriority;
    }
}
